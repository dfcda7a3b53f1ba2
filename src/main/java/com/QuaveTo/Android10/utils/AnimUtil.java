/*
 * Runs activity-to-activity transitions through a chained builder on one shared instance, and also
 * plays a bounce animation on a view. setFirstActivity or setCustomAnimationOnBackPressed records
 * the current activity. A Transitions or CustomEnterScreenDrawable step then picks the enter and
 * exit animations, and IntentBundle collects extras and flags until build starts or finishes the
 * activity and applies the pair through overridePendingTransition. Every step writes to fields of
 * the outer instance, so one chain should reach build before the next chain begins. With
 * back-stack tracking on, build pushes the enter animation used, and onBackPressed pops it to
 * choose the reverse exit animation.
 */
package com.QuaveTo.Android10.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.QuaveTo.Android10.R;

import java.util.Stack;

public class AnimUtil {

    /**
     * Shared instance; cleanUpMemory nulls it, so the next getInstance call builds a fresh object
     * with an empty activityStack and default flags.
     */
    private static AnimUtil mInstance = null;
    /**
     * An animation id of 0 passed to overridePendingTransition means no animation for that side.
     */
    private static final int EMPTY_DRAWABLE = 0;
    private Activity activity;
    /**
     * When true, build finishes the current activity instead of starting a new one; cleanUpMemory
     * resets it.
     */
    private boolean isCustomAnimationBackPress = false;
    private boolean shouldAddToStack;
    private boolean activityResult;
    private int activityRequestCode;
    /**
     * Each entry is a one-key map from the launching activity to the enter animation it used;
     * onBackPressed reads only the key at index 0.
     */
    private Stack<ArrayMap<Activity, Integer>> activityStack = new Stack<>();
    private ArrayMap<Activity, Integer> activityAnimationMap;
    private Intent intent;

    private int enterScreenDrawableId;
    private int exitScreenDrawableId;
    /**
     * Defaults for the one-argument startBubbleAnimation; with frequency 0 the cosine term is
     * always 1, so the curve is 1 - e^(-t/0.01), which rises almost at once with no wobble.
     */
    private double mAmplitude = 0.01;
    private double mFrequency = 0;

    AnimUtil() {}

    /**
     * Synchronized so that two first calls racing each other still create only one instance.
     */
    public static synchronized AnimUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AnimUtil();
        }
        return mInstance;
    }

    public Transitions setFirstActivity(Activity activity) {
        this.activity = activity;
        return new Transitions();
    }

    public void startBubbleAnimation(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
        BounceEffectInterpolator interpolator = new BounceEffectInterpolator(mAmplitude, mFrequency);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    /**
     * The duration replaces the one in R.anim.bounce.
     */
    public void startBubbleAnimation(View view, double amplitude, double frequency, long animDuration) {
        Animation myAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
        myAnim.setDuration(animDuration);
        BounceEffectInterpolator interpolator = new BounceEffectInterpolator(amplitude, frequency);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    private void setAnimations(int enterAnim, int exitAnim) {
        enterScreenDrawableId = enterAnim;
        exitScreenDrawableId = exitAnim;
    }

    private int getEnterScreenDrawableId() {
        return enterScreenDrawableId;
    }

    private int getExitScreenDrawableId() {
        return exitScreenDrawableId;
    }

    private void setEnterScreenDrawableId(int enterScreenDrawableId) {
        this.enterScreenDrawableId = enterScreenDrawableId;
    }

    private void setExitScreenDrawableId(int exitScreenDrawableId) {
        this.exitScreenDrawableId = exitScreenDrawableId;
    }

    /**
     * The returned chain runs CustomEnterScreenDrawable, then CustomExitScreenDrawable, then
     * IntentBundle.build, which finishes this activity with the chosen pair instead of starting an
     * Intent.
     */
    public CustomEnterScreenDrawable setCustomAnimationOnBackPressed(Activity activity) {
        isCustomAnimationBackPress = true;
        this.activity = activity;
        return new CustomEnterScreenDrawable();
    }

    /**
     * If a result launch was flagged, the flag is cleared and nothing is popped, so the last enter
     * id stays in use. Otherwise the newest stack entry supplies it. On an empty stack the current
     * enter id is kept.
     */
    public void onBackPressed(Activity activity) {
        activity.finish();
        if (activityResult) {
            activityResult = false;
        } else if (!activityStack.isEmpty()) {
            ArrayMap<Activity, Integer> activityArrayMap = activityStack.pop();
            enterScreenDrawableId = activityArrayMap.get(activityArrayMap.keyAt(0));
        }
        checkPreviousTransition();
        // The screen being revealed stays still while the finishing one plays the reverse of its
        // own entry.
        activity.overridePendingTransition(R.anim.stay, getExitScreenDrawableId());
    }

    /**
     * Maps each built-in enter animation to its reverse, e.g. slide_in_right gives
     * slide_out_right; any other id, including custom ones, gives 0 and so no exit animation.
     */
    private void checkPreviousTransition() {
        switch (getEnterScreenDrawableId()) {
            case R.anim.slide_in_right:
                setExitScreenDrawableId(R.anim.slide_out_right);
                break;
            case R.anim.fade_in:
                setExitScreenDrawableId(R.anim.fade_out);
                break;
            case R.anim.slide_down:
                setExitScreenDrawableId(R.anim.slide_up);
                break;
            case R.anim.push_down_in:
                setExitScreenDrawableId(R.anim.push_up_out);
                break;
            case R.anim.slide_in_zoom:
                setExitScreenDrawableId(R.anim.slide_out_zoom);
                break;
            default:
                setExitScreenDrawableId(EMPTY_DRAWABLE);
        }
    }

    /**
     * Because mInstance is nulled, activityStack and the other fields are discarded along with
     * this object on the next getInstance call.
     */
    private void cleanUpMemory() {
        isCustomAnimationBackPress = false;
        mInstance = null;
        exitScreenDrawableId = EMPTY_DRAWABLE;
        enterScreenDrawableId = EMPTY_DRAWABLE;
    }

    /**
     * Each method builds the Intent from the activity given to setFirstActivity; the fixed ones
     * pair their enter animation with R.anim.stay for the current screen.
     */
    public class Transitions {

        /**
         * Sets no animations; the caller supplies both through the CustomEnterScreenDrawable
         * chain.
         */
        public <T> CustomEnterScreenDrawable customDrawableTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            return new CustomEnterScreenDrawable();
        }

        public <T> IntentBundle enterActivityTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            setAnimations(R.anim.slide_in_right, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle fadeInActivityTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            setAnimations(R.anim.fade_in, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle topRevealActivityTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            setAnimations(R.anim.slide_down, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle topFadeRevealActivityTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            setAnimations(R.anim.push_down_in, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle zoomInActivityTransition(Class<T> cls) {
            intent = new Intent(activity, cls);
            setAnimations(R.anim.slide_in_zoom, R.anim.stay);
            return new IntentBundle();
        }
    }

    public class CustomEnterScreenDrawable {
        public CustomExitScreenDrawable setEnterScreenAnimation(int enterAnim) {
            enterScreenDrawableId = enterAnim;
            return new CustomExitScreenDrawable();
        }
    }

    public class CustomExitScreenDrawable {
        public IntentBundle setExitScreenAnimation(int exitAnim) {
            exitScreenDrawableId = exitAnim;
            setAnimations(getEnterScreenDrawableId(), getExitScreenDrawableId());
            return new IntentBundle();
        }
    }

    public class IntentBundle {

        public IntentBundle setBundle(Bundle args) {
            // Requires intent to have been created by a Transitions method earlier in this chain.
            intent.putExtras(args);
            return this;
        }

        public IntentBundle addToBackStack(boolean shouldAddToStack) {
            AnimUtil.this.shouldAddToStack = shouldAddToStack;
            return this;
        }

        /**
         * Also read by onBackPressed, which clears it instead of popping the stack.
         */
        public IntentBundle startActivityForResult(boolean activityResult) {
            AnimUtil.this.activityResult = activityResult;
            return this;
        }

        public IntentBundle setRequestCode(int activityRequestCode) {
            AnimUtil.this.activityRequestCode = activityRequestCode;
            return this;
        }

        public void build() {
            if (isCustomAnimationBackPress) {
                activity.finish();
                activity.overridePendingTransition(getEnterScreenDrawableId(), getExitScreenDrawableId());
                cleanUpMemory();
            } else {
                // Records the enter animation of this launch so onBackPressed in the opened
                // activity can play its reverse.
                if (shouldAddToStack) {
                    activityAnimationMap = new ArrayMap<>();
                    activityAnimationMap.put(activity, getEnterScreenDrawableId());
                    activityStack.push(activityAnimationMap);
                }
                if (activityResult) {
                    activity.startActivityForResult(intent, activityRequestCode);
                } else {
                    activity.startActivity(intent);
                }
                // Applied right after the start call so the pair takes effect for this transition.
                activity.overridePendingTransition(getEnterScreenDrawableId(), getExitScreenDrawableId());
            }
        }
    }

    /**
     * Damped-cosine easing: output starts at 0 and settles at 1, overshooting when the cosine
     * turns negative.
     */
    public class BounceEffectInterpolator implements Interpolator {
        double mAmplitude = 0.02;
        double mFrequency = 0.5;

        public BounceEffectInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // Computes 1 - e^(-t/A)*cos(F*t); e.g. A=0.2, F=20, t=0.1 gives e^-0.5≈0.607 and
            // cos(2)≈-0.416, so 1+0.252≈1.25, an overshoot past the end scale.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
        }
    }
}

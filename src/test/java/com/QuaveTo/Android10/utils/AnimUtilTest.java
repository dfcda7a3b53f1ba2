/*
 * Robolectric tests for AnimUtil's builder chain and back handling, judged only by what
 * ShadowActivity records on the calling activity. Each forward build is expected to start Target
 * and leave an enter/exit animation pair pending on the activity given to setFirstActivity.
 * Back-press tests rely on state one AnimUtil keeps between calls, so builds must run before
 * onBackPressed, and presses are expected to replay reversed pairs, most recent first. The last
 * test checks the bubble animation and its interpolator at two points.
 */
package com.QuaveTo.Android10.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.QuaveTo.Android10.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AnimUtilTest {

    /**
     * Only its class name matters: Robolectric records the start intent instead of launching it,
     * and assertStarted compares the component against this name.
     */
    public static class Target extends Activity {
    }

    /**
     * JUnit makes a new test instance per test method, so this AnimUtil's back stack never carries
     * over between tests; the custom back-press test uses the shared getInstance() instead.
     */
    private final AnimUtil animUtil = new AnimUtil();

    private static Activity newActivity() {
        // A fresh activity per call keeps each one's recorded starts and pending transition apart.
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    private static void assertTransition(Activity activity, int enterAnim, int exitAnim) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(enterAnim, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(exitAnim, shadow.getPendingTransitionExitAnimationResourceId());
    }

    private static void assertStarted(Activity activity, int enterAnim, int exitAnim) {
        // Removes and returns the oldest recorded start, so several builds on one activity are
        // checked in the order they ran.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Target.class.getName(), started.getComponent().getClassName());
        assertTransition(activity, enterAnim, exitAnim);
    }

    @Test
    public void forwardTransitionsStartTheTargetWithTheirPair() {
        Activity a = newActivity();
        animUtil.setFirstActivity(a).enterActivityTransition(Target.class).build();
        assertStarted(a, R.anim.slide_in_right, R.anim.stay);
        animUtil.setFirstActivity(a).fadeInActivityTransition(Target.class).build();
        assertStarted(a, R.anim.fade_in, R.anim.stay);
        animUtil.setFirstActivity(a).topRevealActivityTransition(Target.class).build();
        assertStarted(a, R.anim.slide_down, R.anim.stay);
        animUtil.setFirstActivity(a).topFadeRevealActivityTransition(Target.class).build();
        assertStarted(a, R.anim.push_down_in, R.anim.stay);
        animUtil.setFirstActivity(a).zoomInActivityTransition(Target.class).build();
        assertStarted(a, R.anim.slide_in_zoom, R.anim.stay);
        // The custom pair sets both sides, so the exit here is slide_up instead of the stay the
        // preset transitions use.
        animUtil.setFirstActivity(a).customDrawableTransition(Target.class)
                .setEnterScreenAnimation(R.anim.fade_in).setExitScreenAnimation(R.anim.slide_up).build();
        assertStarted(a, R.anim.fade_in, R.anim.slide_up);
        assertFalse(a.isFinishing());
    }

    @Test
    public void bundleAndRequestCodeReachTheStartedActivity() {
        Activity a = newActivity();
        Bundle args = new Bundle();
        args.putString("key", "value");
        animUtil.setFirstActivity(a).fadeInActivityTransition(Target.class).setBundle(args)
                .startActivityForResult(true).setRequestCode(7).build();
        // For-result starts are recorded apart from plain starts, together with their request
        // code.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("value", started.intent.getStringExtra("key"));
    }

    @Test
    public void backPressPlaysTheReverseOfThePoppedEntry() {
        Activity a = newActivity();
        Activity b = newActivity();
        animUtil.setFirstActivity(a).zoomInActivityTransition(Target.class).addToBackStack(true).build();
        animUtil.setFirstActivity(b).customDrawableTransition(Target.class)
                .setEnterScreenAnimation(R.anim.stay).setExitScreenAnimation(R.anim.stay).build();
        // Expected order: the first press plays the custom entry's pair (stay, exit 0) on c, the
        // second the zoom-in's reverse, slide_out_zoom, on b.
        Activity c = newActivity();
        animUtil.onBackPressed(c);
        assertTrue(c.isFinishing());
        assertTransition(c, R.anim.stay, 0);
        animUtil.onBackPressed(b);
        assertTransition(b, R.anim.stay, R.anim.slide_out_zoom);
    }

    @Test
    public void backPressAfterForResultStartLeavesTheStackAlone() {
        Activity a = newActivity();
        Activity b = newActivity();
        Activity c = newActivity();
        animUtil.setFirstActivity(a).topRevealActivityTransition(Target.class).addToBackStack(true).build();
        animUtil.setFirstActivity(b).fadeInActivityTransition(Target.class).addToBackStack(false)
                .startActivityForResult(true).build();
        // Although the fade-in build passed addToBackStack(false), the first press is still
        // expected to play fade_out, then the top reveal's reverse, slide_up.
        animUtil.onBackPressed(c);
        assertTransition(c, R.anim.stay, R.anim.fade_out);
        animUtil.onBackPressed(b);
        assertTransition(b, R.anim.stay, R.anim.slide_up);
    }

    @Test
    public void customBackPressFinishesWithItsPairThenForwardTransitionsStartAgain() {
        Activity a = newActivity();
        Activity b = newActivity();
        // getInstance() is shared, so this test also checks that after a custom back press a
        // forward build starts Target without finishing its caller.
        AnimUtil.getInstance().setCustomAnimationOnBackPressed(b)
                .setEnterScreenAnimation(R.anim.fade_in).setExitScreenAnimation(R.anim.slide_out_zoom).build();
        assertTrue(b.isFinishing());
        assertTransition(b, R.anim.fade_in, R.anim.slide_out_zoom);
        AnimUtil.getInstance().setFirstActivity(a).fadeInActivityTransition(Target.class).build();
        assertFalse(a.isFinishing());
        assertStarted(a, R.anim.fade_in, R.anim.stay);
    }

    @Test
    public void bubbleAnimationUsesTheBounceInterpolator() {
        View view = new View(newActivity());
        animUtil.startBubbleAnimation(view);
        assertTrue(view.getAnimation().getInterpolator() instanceof AnimUtil.BounceEffectInterpolator);
        animUtil.startBubbleAnimation(view, 0.02, 0.5, 250);
        assertEquals(250, view.getAnimation().getDuration());
        // BounceEffectInterpolator is an inner class, so it needs an enclosing AnimUtil, supplied
        // through animUtil.new.
        AnimUtil.BounceEffectInterpolator interpolator = animUtil.new BounceEffectInterpolator(0.01, 0);
        assertEquals(0, interpolator.getInterpolation(0), 1e-6);
        // With arguments 0.01 and 0 the curve is expected to start at 0 and reach about 0.993 by
        // input 0.05.
        assertEquals(0.993, interpolator.getInterpolation(0.05f), 1e-3);
    }
}

/*
 * Builds fade, resize and slide animations in two forms: plain ValueAnimators with fixed durations
 * (100 ms for alpha, 250 ms for int values) that are returned unstarted with their update listener
 * attached, and spring transitions built by SpringAnimationFactory that return a Releasable. Each
 * spring transition describes one named MotionState. Finishing work goes to callbacks such as
 * HideViewCallback2, ShowViewCallback and RunnableResultCallback, and per-frame values go to
 * updaters such as MarginStartUpdater and HeightUpdater.
 */
package app.ui;

import Y.FadeUpdateListener;
import Y.PanelIntUpdateListener;
import Y.ViewSizeUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Collections;

public final class AnimUtils2 {

	/**
	 * Zero serves both as a float alpha endpoint and as an int argument passed to
	 * SpringAnimationFactory.
	 */
	public static final int DEFAULT_VALUE = 0;

	public static final Animator createFadeAnimator(View view) {
		ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, DEFAULT_VALUE);
		ofFloat.setInterpolator(new LinearInterpolator());
		ofFloat.setDuration(100L);
		ofFloat.addUpdateListener(new FadeUpdateListener(ofFloat, view, 4));
		return ofFloat;
	}

	public static final Releasable createHideViewTransition(View view) {
		// The view is made VISIBLE (0) before the hide runs, so the alpha change from 1 to 0 is
		// shown; HideViewCallback2 sets it GONE afterwards.
		ViewUtils2.setVisibility(0, view);
		return SpringAnimationFactory.createSpringAnimation(SpringAnimationFactory.INSTANCE, view.getContext(), view, Collections.singletonList(new MotionState("hide_view_anim", new AlphaValue(1.0f, DEFAULT_VALUE))), DEFAULT_VALUE, "hide_view_anim", null, new HideViewCallback2(view), 88);
	}

	public static final Animator createAlphaAnimator(View view, float f) {
		// Alpha rises from 0 to f. AlphaUpdateListener3 receives the animator itself, so it can
		// attach its extra listeners on the first frame.
		ValueAnimator ofFloat = ValueAnimator.ofFloat(DEFAULT_VALUE, f);
		ofFloat.setInterpolator(new LinearInterpolator());
		ofFloat.setDuration(100L);
		ofFloat.addUpdateListener(new AlphaUpdateListener3(ofFloat, view, f));
		return ofFloat;
	}

	public static final Releasable createShowViewTransition(View view, float f) {
		// ShowViewCallback applies the end alpha f and VISIBLE again once the spring reports its
		// result.
		ViewUtils2.setVisibility(0, view);
		return SpringAnimationFactory.createSpringAnimation(SpringAnimationFactory.INSTANCE, view.getContext(), view, Collections.singletonList(new MotionState("show_view_anim", new AlphaValue(DEFAULT_VALUE, f))), DEFAULT_VALUE, "show_view_anim", null, new ShowViewCallback(view, f), 88);
	}

	public static final Animator createViewIntAnimator(int i, int i2, View view) {
		ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
		ofInt.setInterpolator(Interpolators.getDefaultInterpolator());
		ofInt.setDuration(250L);
		ofInt.addUpdateListener(new ViewSizeUpdateListener(view, 20));
		return ofInt;
	}

	public static final Releasable createHorizontalTransition(int i, int i2, View view) {
		// The spring drives a new, detached View instead of the target. TranslationXState carries
		// the values from i to i2, and MarginStartUpdater, given the real view, receives the
		// updates.
		return SpringAnimationFactory.createSpringAnimation(SpringAnimationFactory.INSTANCE, view.getContext(), new View(view.getContext()), Collections.singletonList(new MotionState("horizontal_anim", new TranslationXState(i, i2))), DEFAULT_VALUE, "horizontal_anim", new MarginStartUpdater(view), null, 152);
	}

	public static final Animator createIntAnimatorForPanel(int i, int i2, EditorHandle editorHandle) {
		ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
		ofInt.setInterpolator(Interpolators.getDefaultInterpolator());
		ofInt.setDuration(250L);
		ofInt.addUpdateListener(new PanelIntUpdateListener(editorHandle, 83));
		return ofInt;
	}

	public static final Releasable createVerticalTransition(EditorHandle editorHandle, int i, int i2, Runnable runnable) {
		// Follows the same pattern as the horizontal transition, but updates go to HeightUpdater
		// on the editor handle, and the runnable is passed as the result callback wrapped in
		// RunnableResultCallback.
		return SpringAnimationFactory.createSpringAnimation(SpringAnimationFactory.INSTANCE, editorHandle.getContext(), new View(editorHandle.getContext()), Collections.singletonList(new MotionState("vertical_anim", new TranslationXState(i, i2))), DEFAULT_VALUE, "vertical_anim", new HeightUpdater(editorHandle), new RunnableResultCallback(runnable), 24);
	}
}

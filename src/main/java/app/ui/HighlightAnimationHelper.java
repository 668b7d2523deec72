/*
 * Builds a background highlight pulse for a view. The background fades from transparent up to the
 * highlight color at low alpha, holds, then fades back. The constructor prepares both animators as
 * one sequential set. onAppear starts the set unless it is already running. release detaches the
 * view and cancels the set, after which onAppear does nothing.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightAnimationHelper implements HighlightAnimator {
	public View view;
	public AnimatorSet animatorSet;

	public HighlightAnimationHelper(View view) {
		this.view = view;
		Class<Integer> cls = Integer.TYPE;
		BackgroundColorProperty backgroundColorProperty = new BackgroundColorProperty(cls);
		int resolveHighlightColor = resolveHighlightColor();
		// Alphas use a 0-255 scale. For the highlight, 0.08 * 255 = 20.4 truncates to 20, and the
		// transparent end gets 0. The clamp keeps each value in byte range before it is shifted
		// into the top 8 bits, and the mask keeps the low 24 RGB bits.
		float f = 255;
		// Highlight color at 8% alpha and the same color fully transparent
		int highlightColor = (resolveHighlightColor & 16777215) | ClampUtils.clamp((int) (0.08f * f), 0, 255) << 24;
		int transparentColor = ClampUtils.clamp((int) (f * 0.0f), 0, 255) << 24 | (resolveHighlightColor() & 16777215);
		ObjectAnimator fadeOutAnimator = ObjectAnimator.ofInt(this.view, backgroundColorProperty, highlightColor, transparentColor);
		fadeOutAnimator.setEvaluator(new ArgbEvaluator());
		fadeOutAnimator.setStartDelay(3000);
		fadeOutAnimator.setDuration(300);
		AnimatorUtils.attachAnimator(fadeOutAnimator);
		ObjectAnimator fadeInAnimator = ObjectAnimator.ofInt(this.view, backgroundColorProperty, transparentColor, highlightColor);
		fadeInAnimator.setEvaluator(new ArgbEvaluator());
		fadeInAnimator.setStartDelay(500);
		fadeInAnimator.setDuration(300);
		AnimatorUtils.attachAnimator(fadeInAnimator);
		AnimatorSet mAnimatorSet = new AnimatorSet();
		// Start delays apply within the sequence. The set waits 500 ms, fades in over 300 ms,
		// waits 3000 ms, then fades out over 300 ms, about 4.1 s in all.
		mAnimatorSet.playSequentially(fadeInAnimator, fadeOutAnimator);
		this.animatorSet = mAnimatorSet;
	}

	/**
	 * Resolves c70 in dark theme and enh otherwise. It falls back to 0xFF20D5EC when the view or
	 * context is missing or the attribute resolves to null.
	 */
	public final int resolveHighlightColor() {
		int i = 0xFF20D5EC;
		View view = this.view;
		if (view != null) {
			Context context = view.getContext();
			if (context != null) {
				Integer color;
				if (ThemeUtils.isDarkTheme(context)) {
					color = ThemeAttrResolver.resolveColor(R.attr.c70, context);
				} else {
					Integer lightColor = ThemeAttrResolver.resolveColor(R.attr.enh, context);
					color = lightColor != null ? lightColor.intValue() : 0xFF20D5EC;
				}
				if (color != null) {
					i = color;
				}
			}
		}
		return i;
	}

	@Override
	public final void onAppear() {
		AnimatorSet animatorSet = this.animatorSet;
		if (animatorSet != null) {
			// Returns early while the set is already started, so repeated calls do not restart the
			// pulse.
			if (animatorSet.isStarted() == true) {
				return;
			}
		}
		LiveLogger.log("MultiGuestHighLightAnimationHelper", "onAppear");
		AnimatorSet mAnimatorSet7 = this.animatorSet;
		if (mAnimatorSet7 != null) {
			mAnimatorSet7.start();
		}
	}

	@Override
	public final void release() {
		// Clearing both fields turns later onAppear calls into no-ops. setTarget(null) drops the
		// animators' reference to the view before the cancel.
		this.view = null;
		AnimatorSet animatorSet = this.animatorSet;
		if (animatorSet != null) {
			animatorSet.setTarget(null);
		}
		AnimatorSet animatorSet2 = this.animatorSet;
		if (animatorSet2 != null) {
			animatorSet2.cancel();
		}
		this.animatorSet = null;
	}
}

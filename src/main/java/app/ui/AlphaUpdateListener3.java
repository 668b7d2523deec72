/*
 * Applies each Float value from a ValueAnimator to a view's alpha, and on the first update
 * attaches three more listeners, built from the same view and end alpha, to that animator.
 * AnimUtils2.createAlphaAnimator creates it for a fade from 0 up to a target alpha.
 */
package app.ui;

import Y.AlphaAnimatorListener;
import Y.ViewAnimatorListener;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
	public final ValueAnimator $animator;

	public final float $endAlpha;
	public final View view;
	private boolean listenersAdded;

	@Override // android.animation.ValueAnimator.AnimatorUpdateListener
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		Object animatedValue = valueAnimator.getAnimatedValue();
		if (animatedValue instanceof Float) {
			Float f = (Float) animatedValue;
			if (f != null) {
				ViewUtils2.setAlpha(this.view, f.floatValue());
			}
		}
		// The flag keeps the three listeners from being added again on every frame; it is never
		// reset, so they are attached only once per listener object.
		if (!this.listenersAdded) {
			this.listenersAdded = true;
			this.$animator.addListener(new ViewAnimatorListener(this.view, 36));
			this.$animator.addListener(new AlphaAnimatorListener(this.view, this.$endAlpha, 1));
			this.$animator.addListener(new AlphaAnimatorListener(this.view, this.$endAlpha, 0));
		}
	}

	public AlphaUpdateListener3(ValueAnimator valueAnimator, View view, float f) {
		this.$animator = valueAnimator;
		this.view = view;
		this.$endAlpha = f;
	}
}

/*
 * Animator listener whose start and end callbacks only pass through to the adapter's default
 * handling and add no behavior of their own.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DrawerAnimatorListener extends AnimatorListenerAdapter {
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}
}

/*
 * Animator listener that takes a container's start margin away while an animation runs and puts it
 * back when it ends. On start it zeroes the start and left margins, on end it sets both to the
 * stored margin, and each time it then requests a layout. A stored margin of 0 or less makes both
 * callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import java.util.concurrent.CancellationException;

public final class AnimatorMarginListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final int margin;

    public AnimatorMarginListener(int i, ViewGroup viewGroup) {
        this.margin = i;
        this.container = viewGroup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.margin;
        ViewGroup viewGroup = this.container;
        // A margin of 0 or less skips all work, so the margins the layout already has are left
        // alone.
        if (i > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // Layout params without margins give null here; the margin writes are skipped but
                // requestLayout still runs.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(i);
                    // Start and left are both set, so with margin 16 the value lands on the start
                    // side in either layout direction and on the left edge as well.
                    marginLayoutParams.leftMargin = i;
                }
                viewGroup.requestLayout();
            } catch (CancellationException e) {
                // Cancellation is passed on to the caller, while any other Throwable is swallowed
                // and the animation carries on.
                throw e;
            } catch (Throwable unused) {
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.margin;
        ViewGroup viewGroup = this.container;
        if (i > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(0);
                    marginLayoutParams.leftMargin = 0;
                }
                viewGroup.requestLayout();
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable unused) {
            }
        }
    }
}

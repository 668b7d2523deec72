/*
 * Animator update listener that sends each frame's animated value, as an alpha, to
 * CellCleanComponent.applyCleanAlpha, together with the mask, clean and animated values fixed at
 * construction.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.feed.platform.cell.clean.CellCleanComponent;

public final class CellCleanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CellCleanComponent cellCleanComponent;
    public final boolean clean;
    public final boolean animated;
    public final String mask;

    public CellCleanAnimationListener(CellCleanComponent cellCleanComponent, boolean clean, boolean animated, String mask) {
        this.cellCleanComponent = cellCleanComponent;
        this.clean = clean;
        this.animated = animated;
        this.mask = mask;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other value type fails this cast with a
        // ClassCastException on the first frame.
        this.cellCleanComponent.applyCleanAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.mask, this.clean, this.animated);
    }
}

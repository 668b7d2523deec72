/*
 * Frame layout that defines two ring widths in pixels, 7 dp and 3 dp, and derives values from
 * them. Its drawing methods only delegate to the framework.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RingLayout extends FrameLayout {
    /**
     * Each width is cast to int, so both values are truncated to whole pixels once, when the class
     * loads.
     */
    public static final int ringWidthLarge = (int) DimenUtils.dpToPx(7);
    public static final int ringWidthSmall = (int) DimenUtils.dpToPx(3);

    public RingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final int getInnerRingInitialColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Returns the large width minus the small width. That is about 4 dp, but it is computed from
     * the two truncated pixel values.
     */
    public final int getRingModeWidthDiff() {
        return ringWidthLarge - ringWidthSmall;
    }

    /**
     * The inner ring colour is transparent, so this alpha is always 0.
     */
    public final int getShadowLayerAlpha() {
        return Color.alpha(getInnerRingInitialColor());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }
}

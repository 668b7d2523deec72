/*
 * Scalable text view that draws a glow around its text in a chosen color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public final class MaskBlurTextView extends ScalableTextView {

    public MaskBlurTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Uses a 10 px shadow radius with zero offset, so the color spreads evenly on all sides of the
     * glyphs.
     */
    public final void setMaskBlurColor(int i) {
        setShadowLayer(10.0f, 0.0f, 0.0f, i);
    }
}

/*
 * A text span that takes up a fixed width and draws nothing, so the text it covers shows as blank
 * space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class FixedWidthSpan4 extends ReplacementSpan {
    private final int width;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }

    public FixedWidthSpan4(int width) {
        this.width = width;
    }

    /**
     * The width ignores the paint and the text range, so any covered range measures exactly width
     * pixels.
     */
    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        return this.width;
    }
}

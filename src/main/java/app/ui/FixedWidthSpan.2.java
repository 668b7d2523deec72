package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

// Draws nothing and only reserves a fixed horizontal width
public final class FixedWidthSpan extends ReplacementSpan {
    public final int width;

    public FixedWidthSpan(int i) {
        this.width = i;
    }

    /**
     * Drawing nothing leaves the covered character invisible.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }

    /**
     * The width ignores paint and text, so font size never changes it.
     */
    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        return this.width;
    }
}

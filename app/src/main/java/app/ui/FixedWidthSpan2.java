/*
 * Occupies a fixed number of pixels of horizontal space in laid-out text while drawing nothing
 * over the covered characters.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class FixedWidthSpan2 extends ReplacementSpan {

    public final int width;

    public FixedWidthSpan2(final int number) {
        this.width = number;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The constructor argument is returned unchanged, so zero gives the covered text no width
        // at all.
        return this.width;
    }
}

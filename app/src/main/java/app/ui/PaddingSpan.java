/*
 * Inserts blank horizontal padding of a fixed width into text, drawing nothing in place of the
 * covered characters.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PaddingSpan extends ReplacementSpan {

    public final int width;

    public PaddingSpan(final int width) {
        this.width = width;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Independent of the paint's text size, so the padding does not scale with the font.
        return this.width;
    }
}

/*
 * Replaces the covered characters with an invisible gap whose width is fixed at construction.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class GapSpan extends ReplacementSpan {

    public final int width;

    public GapSpan(final int number) {
        this.width = number;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The same value for every range and paint, so the layout width never depends on the text
        // it hides.
        return this.width;
    }
}

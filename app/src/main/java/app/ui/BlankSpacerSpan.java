/*
 * Reserves a fixed-width blank gap in laid-out text: getSize reports the stored width for the
 * covered characters and draw paints nothing.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class BlankSpacerSpan extends ReplacementSpan {

    public final int width;

    public BlankSpacerSpan(final int width) {
        this.width = width;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Text, range and paint are ignored, so the gap is the same however many characters are
        // covered.
        return this.width;
    }
}

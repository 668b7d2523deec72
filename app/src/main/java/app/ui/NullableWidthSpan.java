/*
 * Takes up either a given width or, when that is null, the measured width of the covered text. It
 * draws nothing, so the characters leave only blank space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class NullableWidthSpan extends ReplacementSpan {
    public final Integer width;

    public NullableWidthSpan(Integer width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Integer widthValue = this.width;
        if (widthValue != null) {
            return widthValue;
        }
        
        // Null text yields zero width instead of being measured.
        if (text == null) {
            return 0;
        }
        
        return (int) paint.measureText(text, start, end);
    }
}

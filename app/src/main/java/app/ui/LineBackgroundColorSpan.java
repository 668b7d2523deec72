/*
 * A text span that fills each line it covers with one solid color by drawing a rectangle over the
 * line's full bounds behind the text.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public final class LineBackgroundColorSpan implements LineBackgroundSpan {
    public final int color;

    public LineBackgroundColorSpan(int color) {
        this.color = color;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        // The paint is shared with text drawing, so its color is saved and restored afterwards and
        // later glyphs keep their own color.
        int originalColor = paint.getColor();
        paint.setColor(this.color);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(originalColor);
    }
}

/*
 * Shows an icon inline with an optional gap before it, centred on the text's middle: getSize
 * widens the span by the margins and recentres the line metrics, and draw shifts right by
 * leftMargin.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class MarginIconSpan extends ImageSpan {

    public final int leftMargin;
    public final int rightMargin;

    public MarginIconSpan(TuxIconDrawable b, int margin, int flag) {
        super(b, ALIGN_BASELINE);
        // Any flag with the 2 bit set drops the margin; rightMargin is always 0.
        int margin2 = (flag & 2) == 0 ? margin : 0;
        leftMargin = margin2;
        rightMargin = 0;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        int x;
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            // Reads the incoming metrics, so the result builds on what the caller put there;
            // ascent -40, descent 10 and a 20-tall icon give ascent -25 and descent -5.
            int fh = fontMetricsInt.descent - fontMetricsInt.ascent;
            int centerY = fontMetricsInt.ascent + fh / 2;
            int iconH = rect.height();
            x = centerY - (iconH / 2);
            fontMetricsInt.ascent = x;
            fontMetricsInt.top = x;
            x = centerY + (iconH / 2);
            fontMetricsInt.descent = x;
            fontMetricsInt.bottom = x;

        }
        return rect.right + leftMargin + rightMargin;

    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Midpoint of baseline plus descent and baseline plus ascent: y 100, ascent -40 and
        // descent 10 give 85.
        int transY = y + fmPaint.descent
                + y + fmPaint.ascent;
        transY = transY / 2

                - getDrawable().getBounds().height() / 2;
        float imgX = x + leftMargin;

        int saveCount = canvas.save();

        canvas.translate(imgX, (float) transY);
        try {
            getDrawable().draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }
}

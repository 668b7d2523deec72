/*
 * Draws the covered text in white over a filled rounded rectangle of a fixed color, with
 * horizontalPadding on each side. The box is as tall as the font's top-to-bottom extent and
 * centered between the line's top and bottom. The baseline is derived from the box top, so text
 * and box stay aligned whatever the line height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class HighlightSpan extends ReplacementSpan {
    public final int horizontalPadding;
    public final int radius;

    public HighlightSpan() {
        this.horizontalPadding = (int) DisplayUtils3.dpToPx(4.0f);
        this.radius = (int) DisplayUtils3.dpToPx(4.0f);
    }

    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        float measureText = paint.measureText(text, start, end);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float centerY = (float) ((top + bottom) / 2);
        float fontBottom = fontMetrics.bottom;
        float fontTop = fontMetrics.top;
        // Example: top 0, bottom 40, font top -24 and font bottom 8 give a 32 px box running from
        // 4 to 36.
        float boxTop = centerY - ((fontBottom - fontTop) / 2.0f);
        float boxBottom = (fontBottom - fontTop) + boxTop;
        RectF rectF = new RectF(x, boxTop, (x + measureText) + ((float) (this.horizontalPadding * 2)), boxBottom);
        // Copying the paint lets the background paint carry the text paint's settings without
        // changing the shared paint.
        Paint backgroundPaint = new Paint(paint);
        backgroundPaint.setColor(ColorProtector.parseColor("#734300"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        int cornerRadius = this.radius;
        canvas.drawRoundRect(rectF, (float) cornerRadius, (float) cornerRadius, backgroundPaint);
        int color = paint.getColor();
        paint.setColor(ColorProtector.parseColor("#FFFFFF"));
        // Subtracting the negative font top turns the box top into a baseline. With box top 4 and
        // font top -24, the baseline is 28.
        canvas.drawText(text, start, end, x + ((float) this.horizontalPadding), boxTop - fontMetrics.top,
                paint);
        paint.setColor(color);
    }

    public final int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt) {
        return ((int) paint.measureText(text, start, end)) + (this.horizontalPadding * 2);
    }
}

/*
 * Draws a label from SpanParams as a badge of fixed width: width plus padding on both sides. An
 * optional rounded background spans the full line height. getSize returns that precomputed width
 * whatever the covered characters are.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class BadgeSpan extends ReplacementSpan {
    public final SpanParams style;
    public final int totalWidth;

    public BadgeSpan(SpanParams spanParams) {
        this.style = spanParams;
        this.totalWidth = spanParams.width + (spanParams.padding * 2);
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        int color = paint.getColor();
        Integer num = this.style.backgroundColor;
        // With no background color, only the text is drawn. Otherwise the paint's color is
        // restored after the fill, so the label keeps its original color.
        if (num != null) {
            paint.setColor(num.intValue());
            RectF rectF = new RectF(f, (float) i3, ((float) this.totalWidth) + f, (float) i5);
            float f2 = this.style.cornerRadius;
            canvas.drawRoundRect(rectF, f2, f2, paint);
            paint.setColor(color);
        }
        SpanParams spanParams = this.style;
        // The label starts at the left padding on the line's baseline; the covered characters are
        // not drawn.
        canvas.drawText(spanParams.text, spanParams.padding + f, (float) i4, paint);
    }

    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        return this.totalWidth;
    }
}

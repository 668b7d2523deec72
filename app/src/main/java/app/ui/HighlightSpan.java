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

    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4,
            int i5, Paint paint) {
        float measureText = paint.measureText(charSequence, i, i2);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // This is the line's vertical centre, using integer division.
        float f2 = (float) ((i3 + i5) / 2);
        float f3 = fontMetrics.bottom;
        float f4 = fontMetrics.top;
        // The box is as tall as the font's top-to-bottom height and is centred on the line.
        float f5 = f2 - ((f3 - f4) / 2.0f);
        float f6 = (f3 - f4) + f5;
        // The width is the text plus padding on both sides, which matches getSize.
        RectF rectF = new RectF(f, f5, (f + measureText) + ((float) (this.horizontalPadding * 2)), f6);
        Paint paint2 = new Paint(paint);
        paint2.setColor(ColorProtector.parseColor("#734300"));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        int i6 = this.radius;
        canvas.drawRoundRect(rectF, (float) i6, (float) i6, paint2);
        int color = paint.getColor();
        // The text is drawn in white on the shared paint, and its colour is restored afterwards.
        paint.setColor(ColorProtector.parseColor("#FFFFFF"));
        // Subtracting the (negative) top puts the glyph tops at the box's top edge.
        canvas.drawText(charSequence, i, i2, f + ((float) this.horizontalPadding), f5 - fontMetrics.top,
                paint);
        paint.setColor(color);
    }

    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2,
            Paint.FontMetricsInt fontMetricsInt) {
        return ((int) paint.measureText(charSequence, i, i2)) + (this.horizontalPadding * 2);
    }
}

package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import kotlin.math.MathKt;

public final class DrawableSpan extends ReplacementSpan {
    public int drawableWidth;
    public int drawableHeight;
    public Rect bounds;
    public int cachedTextWidth;
    public final int gap;
    public final Drawable drawable;
    public final int number;
    public final int textColor;

    public DrawableSpan(Drawable drawable2, int number, int textColor) {
        this.drawable = drawable2;
        this.number = number;
        this.textColor = textColor;
        this.gap = MathKt.roundToInt(DpConverter2.toPx(0));
        updateBounds();
    }

    public final void updateBounds() {
        // The size comes from the drawable's bounds, so the bounds must be set before measuring.
        // getSize re-reads them each time.
        this.bounds = drawable.getBounds();
        this.drawableWidth = this.bounds != null ? this.bounds.width() : 0;
        this.drawableHeight = this.bounds != null ? this.bounds.height() : 0;
    }

    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3,
                     int i4, int i5, Paint paint) {
        float f2 = f;
        // This centres the drawable in the line; for example, top 0, bottom 60 and height 40 give
        // 10.
        float f3 = (float) ((i5 + i3 - this.drawableHeight) / 2);
        canvas.translate(f2, f3);
        this.drawable.draw(canvas);
        // Translating back keeps the text below from being offset.
        canvas.translate(-f2, -f3);
        float f4 = f2 + ((float) this.drawableWidth) + ((float) this.gap);
        int color = paint.getColor();
        paint.setColor(this.textColor);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Baseline that centers the number vertically in the line.
        float f5 = ((float) i4) - ((((float) (fontMetricsInt.descent + i4 + i4 + fontMetricsInt.ascent)) / 2.0f) - ((float) (i5 + i3)) / 2.0f);
        canvas.drawText(String.valueOf(this.number), f4, f5, paint);
        // The shared paint's colour is restored.
        paint.setColor(color);
    }

    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        updateBounds();
        int i3 = this.drawableWidth + this.gap;
        // The number's width is measured once and kept, so a later change in paint size is not
        // picked up. A width of 0 is measured again.
        if (this.cachedTextWidth <= 0) {
            this.cachedTextWidth = MathKt.roundToInt(paint.measureText(String.valueOf(this.number)));
        }
        return i3 + this.cachedTextWidth;
    }
}

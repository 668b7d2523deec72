/*
 * Replaces a text range with a rounded rectangle in one colour and draws the text over it in
 * another. The pill is as wide as the text plus a horizontal padding on each side, and getSize
 * reports that same width, so the layout reserves room for the whole pill.
 */
package app.ui;

import kotlin.Lazy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import kotlin.LazyKt;

public final class PillBackgroundSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final float cornerRadius;
    public final Lazy horizontalPadding;
    public final int textColor;
    public final float verticalPadding;

    public PillBackgroundSpan(float cornerRadius, int backgroundColor, int textColor) {
        Integer horizontalPaddingDp = 2;
        this.verticalPadding = 0.0f;
        // The padding is 2 dp converted to whole pixels; the Kotlin lazy holder computes it on
        // first use and reuses it afterwards.
        Lazy paddingLazy = LazyKt.lazy(() ->
                Integer.valueOf(DimenUtils3.toInt(DpConverter.dpToPx(horizontalPaddingDp)))
        );

        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = paddingLazy;
    }

    public int getHorizontalPadding() {
        return ((Number) horizontalPadding.getValue()).intValue();
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        float textWidth = paint.measureText(text, start, end);

        float left = x;
        // With verticalPadding fixed at 0, the pill fills the line from top to bottom.
        float rectTop = top + verticalPadding;
        float right = x + textWidth + getHorizontalPadding() * 2;
        float rectBottom = bottom - verticalPadding;
        RectF bgRect = new RectF(left, rectTop, right, rectBottom);

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Center the text vertically inside the pill.
        float verticalOffset = (bgRect.top + bgRect.bottom) / 2.0f -
                (paint.descent() + paint.ascent()) / 2.0f;
        float textX = x + getHorizontalPadding();

        // The baseline comes from the centering above, not from y: with top 0, bottom 40, ascent
        // -30 and descent 8 it is 20 - (-11) = 31.
        canvas.drawText(text, start, end, textX, verticalOffset, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + getHorizontalPadding() * 2;
    }
}

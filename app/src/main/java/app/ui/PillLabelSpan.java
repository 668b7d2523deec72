/*
 * Draws the covered text as a label on a rounded, filled rectangle of fixed height centred on the
 * line box, padded on the side chosen by rightAligned. The text is drawn with a copied paint at
 * its own size and colour, while the background fill uses the layout's paint. getSize measures the
 * text at textSize on another copy.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class PillLabelSpan extends ReplacementSpan {

    public final float cornerRadius;
    public final boolean rightAligned;

    public final int backgroundColor;

    public final float paddingH;

    public final int textColor;

    public final float textSize;

    public final float height;

    public PillLabelSpan(final int backgroundColor, final int textColor, final float textSize, final float height, final float paddingH, final float cornerRadius, final boolean rightAligned) {

        this.backgroundColor = backgroundColor;

        this.textColor = textColor;

        this.textSize = textSize;
        this.height = height;
        this.paddingH = paddingH;

        this.cornerRadius = cornerRadius;

        this.rightAligned = rightAligned;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {

        final RectF rectF;

        final float centerY;
        final float rectTop;
        final float rectBottom;

        final float baseline;

        final TextPaint textPaint;

        // The copy keeps the layout paint's colour and size unchanged by the text settings.
        textPaint = new TextPaint(paint);

        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);

        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        centerY = ((float) (bottom + top)) / 2.0F;

        rectTop = centerY - this.height / 2.0F;
        rectBottom = this.height / 2.0F + centerY;

        final float right = textPaint.measureText(text, start, end) + x;

        // Left-aligned, the rectangle runs from x to 2×paddingH past the text end; right-aligned,
        // it starts 2×paddingH before x. Drawing the text at x±paddingH then leaves paddingH on
        // both sides.
        rectF = this.rightAligned ? new RectF(x - this.paddingH * 2, rectTop, right, rectBottom) : new RectF(x, rectTop, right + this.paddingH * 2, rectBottom);

        // This sets the layout's own paint, so it keeps the background colour after draw.
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);

        // Centres the glyph box on centerY; ascent -20, descent 5 and centerY 30 give 30+12.5-5 =
        // 37.5, so the glyphs span 17.5 to 42.5.
        baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) * 0.5F - fontMetrics.descent;

        if (this.rightAligned)
            canvas.drawText(text, start, end, x - this.paddingH, baseline + fontMetrics.leading * 0.5F, textPaint);

        else
            canvas.drawText(text, start, end, x + this.paddingH, baseline + fontMetrics.leading * 0.5F, textPaint);


    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {

        final TextPaint textPaint;

        textPaint = new TextPaint(paint);

        textPaint.setTextSize(this.textSize);

        return (int) textPaint.measureText(text, start, end);
    }
}

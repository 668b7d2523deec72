/*
 * Renders the covered text as a rounded, filled label of fixed height centred on the line box,
 * padded by paddingH on each side; rightAligned decides whether the padding is placed left or
 * right of x. The text uses a copied paint set to textColor and textSize, and the background
 * reuses the layout's paint. getSize reports the padded width.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class RoundedLabelSpan extends ReplacementSpan {

    public final float cornerRadius;
    public final boolean rightAligned;

    public final int backgroundColor;

    public final float paddingH;

    public final int textColor;

    public final float textSize;

    public final float height;

    public RoundedLabelSpan(final int backgroundColor, final int textColor, final float textSize, final float height, final float paddingH, final float cornerRadius, final boolean rightAligned) {

        this.backgroundColor = backgroundColor;

        this.textColor = textColor;

        this.textSize = textSize;
        this.height = height;
        this.paddingH = paddingH;

        this.cornerRadius = cornerRadius;

        this.rightAligned = rightAligned;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, float x, final int top, final int y, final int bottom, final Paint paint) {

        final RectF rectF;

        final float halfHeight;
        final float centerY;
        final float rectTop;
        final float rectBottom;

        final TextPaint textPaint;

        // A copy, so the text colour and size do not leak into the layout paint.
        textPaint = new TextPaint(paint);

        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);

        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // Midpoint of the line box; the label and the text are both centred on it rather than on
        // the baseline y.
        centerY = ((float) (bottom + top)) / 2.0F;

        halfHeight = this.height / 2.0F;

        rectTop = centerY - halfHeight;
        rectBottom = halfHeight + centerY;

        final float right = textPaint.measureText(text, start, end) + x;

        // With x 10, text width 50 and paddingH 6, left-aligned gives 10..72 with text from 16;
        // right-aligned gives -2..60 with text from 4.
        rectF = this.rightAligned ? new RectF(x - this.paddingH * 2, rectTop, right, rectBottom) : new RectF(x, rectTop, right + this.paddingH * 2, rectBottom);

        // The layout's paint keeps backgroundColor after this call.
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);

        // Puts the midpoint of ascent..descent at centerY; half the font leading is then added
        // below when drawing.
        float baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) * 0.5F - fontMetrics.descent;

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

        // Measured at textSize, so the width follows the label's size rather than the layout
        // paint's, plus paddingH on both sides.
        return (int) (textPaint.measureText(text, start, end) + this.paddingH * 2);
    }
}

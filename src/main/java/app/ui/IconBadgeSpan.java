/*
 * Draws the covered text as a badge: a filled and stroked rounded rectangle spanning the line's
 * full height, an optional tinted icon at its left, then the text. draw and getSize compute the
 * same width from textSize, cornerRadius, iconSize and strokeWidth, so the layout reserves what is
 * painted. Both set textSize on the layout's paint itself; draw also changes its style and stroke
 * width and restores only its colour.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class IconBadgeSpan extends ReplacementSpan {

    public final float cornerRadius;
    public final Drawable icon;
    public final int iconSize;
    public final int iconTint;
    public final int backgroundColor;
    public final int textColor;
    public final int strokeColor;

    public final float textSize;

    public final float strokeWidth;

    public IconBadgeSpan(final int backgroundColor, final int textColor, final int strokeColor, final float cornerRadius, final float strokeWidth, final float textSize, final StatefulShapeDrawable statefulShapeDrawable, final int iconSize, final int iconTint) {

        this.backgroundColor = backgroundColor;

        this.textColor = textColor;

        this.strokeColor = strokeColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;

        this.textSize = textSize;

        this.icon = statefulShapeDrawable;
        this.iconSize = iconSize;
        this.iconTint = iconTint;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {

        final RectF rectF;

        final int color;

        paint.setTextSize(this.textSize);

        final float measureText = paint.measureText(String.valueOf(text != null ? text.subSequence(start, end) : null));

        final int iconSize = this.iconSize;
        // The cast binds before the multiply, so strokeWidth 1.5 gives 1×2 = 2. The value is zero
        // without an icon, although iconSize is still counted.
        final int iconPadding = this.icon != null ? (int) this.strokeWidth * 2 : 0;

        // Text 40, cornerRadius 8, iconSize 12 and strokeWidth 1.5 give 40+16+12+2+1.5 = 71.5;
        // getSize truncates the same sum to 71.
        rectF = new RectF(x, (float) top, measureText + x + this.cornerRadius * 2.0f + iconSize + iconPadding + this.strokeWidth, (float) bottom);

        // Saved so the layout paint's colour is restored at the end.
        color = paint.getColor();

        paint.setColor(this.backgroundColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);

        // The same rectangle is drawn again as an outline, so the stroke straddles the fill edge
        // by half strokeWidth on each side.
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);

        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);

        if (this.icon != null) {

            DrawableTint.tint(this.icon, this.iconTint);

            // The icon begins past the corner radius and half the stroke; the text later starts a
            // further iconSize + iconPadding to the right.
            final float iconLeft = this.cornerRadius + x + this.strokeWidth / 2.0f;

            // Centre the icon vertically within the line
            final int iconTop = top + (bottom - top - iconSize) / 2;

            final int left = (int) iconLeft;

            this.icon.setBounds(left, iconTop, left + iconSize, iconSize + iconTop);
            this.icon.draw(canvas);
        }

        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);

        // The baseline places the midpoint of ascent and descent at the rectangle's vertical
        // centre.
        canvas.drawText(text == null ? "" : text, start, end, x + this.cornerRadius + this.strokeWidth / 2.0f + (float) iconSize + (float) iconPadding, ((rectF.top + rectF.bottom) / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f), paint);

        paint.setColor(color);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {

        paint.setTextSize(this.textSize);

        return (int) (paint.measureText(String.valueOf(text != null ? text.subSequence(start, end) : null)) + (this.cornerRadius * 2.0f) + this.iconSize + (this.icon == null ? 0 : (int) this.strokeWidth * 2) + this.strokeWidth);
    }
}

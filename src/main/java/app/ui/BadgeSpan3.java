/*
 * Draws a badge as a replacement span: a filled rounded rectangle holding an optional icon or
 * bitmap followed by optional text, all faded by the owning ImageClickSpan's alpha. getSize
 * measures the text, stores spanWidth and spanHeight, and may reshape the line's font metrics.
 * draw then reuses those fields, so it relies on getSize having run first, as text layout does
 * when measuring. Content and colors are read from the BadgeConfig2 on every call; text size and
 * typeface are fixed when the span is built.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class BadgeSpan3 extends ReplacementSpan {
    /**
     * Measured badge width in pixels, set by getSize and used by draw for the background's right
     * edge.
     */
    public float spanWidth;
    public float spanHeight;
    public final ImageClickSpan imageSpan;
    /**
     * Tight text bounds filled by getSize; top is negative because it lies above the baseline.
     */
    public final Rect textBounds = new Rect();
    public final RectF backgroundRect = new RectF();
    public final Paint backgroundPaint;
    public final TextPaint textPaint;

    public BadgeSpan3(ImageClickSpan imageClickSpan) {
        this.imageSpan = imageClickSpan;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(imageClickSpan.config.backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = paint;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(imageClickSpan.config.textColor);
        textPaint.setTextSize(imageClickSpan.config.textSize);
        TextStyleHelper.applyPaintTypeface(imageClickSpan.context, textPaint, 500);
        this.textPaint = textPaint;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        ImageClickSpan imageClickSpan = this.imageSpan;
        // The span alpha is used as a fraction: 0.5 gives an icon alpha of 127.
        int iconAlpha = (int) (imageClickSpan.alpha * 255);
        BadgeConfig2 badgeConfig2 = imageClickSpan.config;
        if (badgeConfig2.marginEnabled) {
            // The background is always spanWidth minus horizontalMargin wide; marginEnabled only
            // decides whether that reserved margin sits before the badge or after it.
            x += (float) badgeConfig2.horizontalMargin;
        }
        // Scales the configured background alpha rather than replacing it: alpha 200 at fade 0.5
        // becomes 100.
        int alpha = (int) (Color.alpha(badgeConfig2.backgroundColor) * imageClickSpan.alpha);
        this.backgroundPaint.setAlpha(alpha);
        // Example: top 0, bottom 40 and spanHeight 24 give rectTop 8, so the badge covers 8 to 32.
        float height = this.spanHeight;
        float half = 2;
        // Vertically center the badge between the line's top and bottom.
        float rectTop = top + (bottom - top - height) / half;
        this.backgroundRect.set(x, rectTop, this.spanWidth + x - imageClickSpan.config.horizontalMargin, height + rectTop);
        float cornerRadius = badgeConfig2.cornerRadius;
        canvas.drawRoundRect(this.backgroundRect, cornerRadius, cornerRadius, this.backgroundPaint);
        // The icon or bitmap starts paddingStart to the right of the badge's left edge.
        float contentX = x + badgeConfig2.paddingStart;
        StatefulShapeDrawable statefulShapeDrawable = badgeConfig2.icon;
        // The icon drawable takes precedence; the bitmap is drawn only when there is no icon.
        if (statefulShapeDrawable != null) {
            // Centers the icon inside the badge: spanHeight 24 and icon height 16 give iconTop =
            // rectTop + 4.
            float iconTop = (this.spanHeight - statefulShapeDrawable.getIntrinsicHeight()) / half + rectTop;
            statefulShapeDrawable.setBounds((int) contentX, (int) iconTop, (int) (statefulShapeDrawable.getIntrinsicWidth() + contentX), (int) (iconTop + statefulShapeDrawable.getIntrinsicHeight()));
            statefulShapeDrawable.setAlpha(iconAlpha);
            statefulShapeDrawable.draw(canvas);
        } else {
            Bitmap bitmap = badgeConfig2.bitmap;
            // A recycled bitmap cannot be drawn, so it is skipped.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The passed paint belongs to the caller, so its alpha is scaled for the bitmap
                // and restored right after.
                int paintAlpha = paint.getAlpha();
                paint.setAlpha((int) (paintAlpha * imageClickSpan.alpha));
                canvas.drawBitmap(bitmap, contentX, (this.spanHeight - bitmap.getHeight()) / half + rectTop, paint);
                paint.setAlpha(paintAlpha);
            }
        }
        String str = badgeConfig2.text;
        // Text is drawn only when non-null and non-empty; its color keeps the RGB and scales only
        // the alpha by the fade.
        if (str != null) {
            int length = str.length();
            int iconWidth = 0;
            if (length > 0) {
                int argb = Color.argb((int) (Color.alpha(badgeConfig2.textColor) * imageClickSpan.alpha), Color.red(badgeConfig2.textColor), Color.green(badgeConfig2.textColor), Color.blue(badgeConfig2.textColor));
                this.textPaint.setColor(argb);
                // Icon width is found with the same precedence as above so the text starts after
                // the icon plus textSpacing.
                StatefulShapeDrawable statefulShapeDrawable2 = badgeConfig2.icon;
                if (statefulShapeDrawable2 != null) {
                    iconWidth = statefulShapeDrawable2.getIntrinsicWidth();
                } else {
                    Bitmap bitmap2 = badgeConfig2.bitmap;
                    if (bitmap2 != null) {
                        iconWidth = bitmap2.getWidth();
                    }
                }
                // Baseline = rectTop + (spanHeight - textHeight)/2 - bounds.top centers the glyph
                // box: spanHeight 24 with bounds top -10 and bottom 2 gives rectTop + 6 + 10.
                canvas.drawText(str, contentX + iconWidth + badgeConfig2.textSpacing, rectTop + (this.spanHeight - this.textBounds.height()) / half - this.textBounds.top, this.textPaint);
            }
        }
    }

    /**
     * Measures the badge, stores spanWidth and spanHeight for draw, and returns the width rounded
     * up; when fontMetricsInt is non-null it also sets the line's ascent, descent, top and bottom.
     */
    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        String str = this.imageSpan.config.text;
        int iconHeight = 0;
        if (str != null && str.length() > 0) {
            this.textPaint.getTextBounds(str, 0, str.length(), this.textBounds);
        }
        ImageClickSpan imageClickSpan = this.imageSpan;
        BadgeConfig2 badgeConfig2 = imageClickSpan.config;
        StatefulShapeDrawable icon = badgeConfig2.icon;
        int width;
        if (icon != null) {
            width = icon.getIntrinsicWidth();
        } else {
            Bitmap bitmap = badgeConfig2.bitmap;
            width = bitmap != null ? bitmap.getWidth() : 0;
        }
        StatefulShapeDrawable icon2 = badgeConfig2.icon;
        if (icon2 != null) {
            iconHeight = icon2.getIntrinsicHeight();
        } else {
            Bitmap bitmap2 = badgeConfig2.bitmap;
            if (bitmap2 != null) {
                iconHeight = bitmap2.getHeight();
            }
        }
        // Sums every horizontal part: paddingStart 4, iconSpacing 2, icon 16, textSpacing 4, text
        // 30 and margin 6 give 62.
        this.spanWidth = badgeConfig2.paddingStart + badgeConfig2.iconSpacing + width + badgeConfig2.textSpacing + this.textBounds.width() + imageClickSpan.config.horizontalMargin;
        float max = Math.max((float) iconHeight, (float) this.textBounds.height());
        float fixedHeight = badgeConfig2.fixedHeight;
        // A positive fixedHeight overrides the measured height; otherwise verticalPadding 4 around
        // max(icon 16, text 12) gives 24.
        this.spanHeight = !(fixedHeight > 0.0f) ? badgeConfig2.verticalPadding * 2 + max : fixedHeight;
        ImageClickSpan imageClickSpan2 = this.imageSpan;
        Drawable drawable = imageClickSpan2.config.icon;
        double d;
        // Only a badge with an icon drawable reshapes the line metrics; bitmap-only and text-only
        // badges copy the text paint's metrics unchanged.
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt textMetrics = this.textPaint.getFontMetricsInt();
                BadgeConfig2 badgeConfig22 = imageClickSpan2.config;
                float fixedHeight2 = badgeConfig22.fixedHeight;
                int height;
                if (fixedHeight2 > 0.0f) {
                    height = (int) fixedHeight2;
                } else {
                    // Without a fixed height, the drawable's current bounds are used, which draw
                    // sets, not its intrinsic height.
                    int boundsHeight = bounds.bottom - bounds.top;
                    height = (int) (badgeConfig22.verticalPadding * 2) + boundsHeight;
                }
                int halfHeight = height / 2;
                int bottom = textMetrics.bottom;
                int top = textMetrics.top;
                // Centers the line box on the badge, shifted up by a quarter of the text paint's
                // line height: height 24 with metrics top -14 and bottom 4 gives ascent and top
                // -16, descent and bottom 8.
                int descent = halfHeight - (bottom - top) / 4;
                fontMetricsInt.top = fontMetricsInt.ascent = -(halfHeight + (bottom - top) / 4);
                fontMetricsInt.bottom = descent;
                fontMetricsInt.descent = descent;
            }
            d = Math.ceil(this.spanWidth);
        } else {
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt textMetrics2 = this.textPaint.getFontMetricsInt();
                fontMetricsInt.ascent = textMetrics2.ascent;
                fontMetricsInt.descent = textMetrics2.descent;
                fontMetricsInt.top = textMetrics2.top;
                fontMetricsInt.bottom = textMetrics2.bottom;
            }
            d = Math.ceil(this.spanWidth);
        }
        // Rounding up keeps a fractional width from being cut off: 61.2 becomes 62.
        return (int) (float) d;
    }
}

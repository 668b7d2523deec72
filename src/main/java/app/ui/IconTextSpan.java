/*
 * Replaces a span of text with a fixed label and a chevron icon drawn before or after it,
 * depending on chevronLeft. getSize measures the label with the line's paint and returns its width
 * plus the icon's LIZJ() and a converted 0.5 gap. draw puts the text on the baseline and centers
 * the icon between the line's top and bottom. The font metrics are left untouched, so the line
 * height comes from the text alone.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.view.ContextThemeWrapper;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextSpan extends ReplacementSpan {
    public final String text;
    public final boolean chevronLeft;
    public final TuxIconDrawable chevronIcon;
    public int textWidth;
    public final Rect textBounds;
    public final Paint.FontMetricsInt fontMetrics;

    public IconTextSpan(Context context, String text, boolean chevronLeft) {
        this.text = text;
        this.chevronLeft = chevronLeft;
        Paint tempPaint = new Paint();
        this.textBounds = new Rect();
        tempPaint.setTextSize(13.0f * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);

        Integer color = ThemeAttrResolver2.resolveAttr(
            R.attr.a0t,
            new ContextThemeWrapper(context, R.style.x2)
        );

        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = R.raw.icon_chevron_right_fill_ltr;
        builder.width = DimenUtils3.dpToPxInt(DpConverter2.dp(12));
        builder.height = DimenUtils3.dpToPxInt(DpConverter2.dp(12));
        builder.tintColor = color;
        
        TuxIconDrawable drawable = builder.build(context);
        // The bounds start at the origin, so the canvas translation in draw alone positions the
        // icon.
        drawable.setBounds(0, 0, drawable.LIZJ(), drawable.LIZIZ());
        this.chevronIcon = drawable;
        this.fontMetrics = new Paint.FontMetricsInt();
    }

    public final int measureWidth(Paint paint) {
        // The bounds are cleared first so that an earlier measurement cannot carry over. The text
        // width is cached for draw.
        this.textBounds.setEmpty();
        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        this.textWidth = this.textBounds.width();
        return this.textBounds.width() + this.chevronIcon.LIZJ() + DimenUtils3.dpToPxInt(DpConverter2.dp(0.5));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, 
                           float x, int top, int y, int bottom, Paint paint) {
        // The label is measured here when draw runs before getSize has stored a width.
        if (this.textWidth == 0) {
            measureWidth(paint);
        }

        int widthToUse = this.textWidth;
        // With the chevron first, the text starts after the icon's LIZJ() and the icon is drawn
        // back at x. Otherwise the icon follows the text at x plus the cached width.
        float leftOffset = this.chevronLeft ? x + this.chevronIcon.LIZJ() : x;
        canvas.drawText(this.text, leftOffset, y, paint);

        // restoreToCount in the finally block undoes the translation even if drawing throws.
        int savedLayers = canvas.save();
        try {
            paint.getFontMetricsInt(this.fontMetrics);
            int iconTop = (bottom + top - this.chevronIcon.LIZIZ()) / 2;
            float transX = this.chevronLeft ? 
                leftOffset - this.chevronIcon.LIZJ() : 
                leftOffset + widthToUse;
            canvas.translate(transX, iconTop);
            this.chevronIcon.draw(canvas);
        } finally {
            canvas.restoreToCount(savedLayers);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, 
                            Paint.FontMetricsInt fontMetricsInt) {
        return measureWidth(paint);
    }
}

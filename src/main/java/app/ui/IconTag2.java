/*
 * Draws a rounded tag holding an icon and a text label onto a canvas for a track, and reports the
 * width it needs. The constructor measures the label once and sums margin, icon, gap, text and end
 * padding into totalWidth. draw may overwrite the spacing fields under FeatureFlags49, recomputes
 * totalWidth, and mirrors the layout in RTL contexts. Because draw writes these fields, getWidth
 * reflects the most recent draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTag2 implements TrackDrawer {
    public float cornerRadius;
    public int height;
    public int totalWidth;
    public final String text;
    public final int iconSize;
    public int iconMarginStart;
    public int iconTop;
    public int textGap;
    public final int paddingEnd;
    public int textOffsetY;
    public final Paint backgroundPaint;
    public final TypefaceBuilder textPaint;
    public final Rect textBounds;
    public final Path clipPath;
    public final TuxIconDrawable icon;
    public final boolean isRtl;

    public IconTag2(HostActivity activity) {
        this.isRtl = RtlUtils6.isRtlContext(activity);
        this.backgroundPaint = new Paint();
        TypefaceBuilder builder = new TypefaceBuilder();
        // With right alignment, the x passed to drawText in RTL marks the text's right edge.
        if (this.isRtl) builder.setTextAlign(Paint.Align.RIGHT);
        this.textPaint = builder;
        this.cornerRadius = DpConverter2.dp(8);

        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.resId = R.raw.icon_effect_rectangle_alt_fill;
        iconBuilder.tintAttr = R.attr.e5;
        iconBuilder.autoMirror = true;
        this.icon = iconBuilder.build(activity);

        this.text = activity.getString(R.string.i1g);
        this.textBounds = new Rect();
        this.clipPath = new Path();
        this.iconMarginStart = DensityUtils6.dpToPx(8.0f);
        this.height = BaseTrackAdapter.DEFAULT_TRACK_HEIGHT;
        this.iconTop = DensityUtils6.dpToPx(9.0f);
        this.textGap = DensityUtils6.dpToPx(4.0f);
        this.textOffsetY = DensityUtils6.dpToPx(8.0f);
        this.iconSize = DensityUtils6.dpToPx(16.0f);
        this.paddingEnd = DensityUtils6.dpToPx(8.0f);
        
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(activity.getResources().getColor(R.color.b3));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setWeight(FeatureFlags49.isEnabled() ? 62 : 51);
        this.textPaint.setStrokeWidth(1.0f);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setColor(activity.getResources().getColor(R.color.bc));
        // The label is measured only once, here. Neither the text nor the paint changes
        // afterwards, so draw reuses this width.
        this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
        
        // Example: margin 16, icon 32, gap 8, text 100 and end padding 16 px give a totalWidth of
        // 172.
        this.totalWidth = iconMarginStart + iconSize + textGap + textBounds.width() + paddingEnd;
    }

    @Override
    public final void draw(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.save();

        if (FeatureFlags49.isEnabled()) {
            // Under the flag, the tag takes the height of the given rectangle and centers a block
            // of the converted 18 inside it for both icon and text. These writes persist into
            // later draws and into getWidth.
            this.height = (int) Math.abs(bottom - top);
            this.textOffsetY = (this.height - DimenUtils3.dpToPxInt(DpConverter2.dp(18))) / 2;
            this.iconTop = (this.height - DimenUtils3.dpToPxInt(DpConverter2.dp(18))) / 2;
            this.iconMarginStart = DimenUtils3.dpToPxInt(DpConverter2.dp(12));
            this.textGap = DimenUtils3.dpToPxInt(DpConverter2.dp(10));
            this.cornerRadius = DpConverter2.dp(8);
        }

        // This is recomputed on each draw because the flag branch may have changed the margin and
        // gap.
        this.totalWidth = iconMarginStart + iconSize + textGap + textBounds.width() + paddingEnd;
        float width = Math.abs(left - right);

        // When the given rectangle is narrower than the content, drawing is clipped to its rounded
        // outline. The save and restore limit this clip to the current call.
        if (width < totalWidth) {
            clipPath.reset();
            clipPath.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }

        TuxIconDrawable drawable = this.icon;
        if (drawable != null) {
            int iconLeft;
            if (this.isRtl) {
                iconLeft = ((int) right) - iconMarginStart;
                // In RTL the icon is anchored iconMarginStart in from the right edge and extends
                // leftwards.
                drawable.setBounds(iconLeft - iconSize, ((int) top) + iconTop, iconLeft, ((int) top) + iconTop + iconSize);
            } else {
                iconLeft = ((int) left) + iconMarginStart;
                drawable.setBounds(iconLeft, ((int) top) + iconTop, iconLeft + iconSize, ((int) top) + iconTop + iconSize);
            }
            drawable.draw(canvas);

            // The label is drawn only when the icon exists. Its baseline sits one text size below
            // top plus textOffsetY.
            if (this.isRtl) {
                canvas.drawText(this.text,
                        right - iconMarginStart - iconSize - textGap,
                        top + textOffsetY + textPaint.getTextSize(),
                        textPaint);
            } else {
                canvas.drawText(this.text,
                        left + iconMarginStart + iconSize + textGap,
                        top + textOffsetY + textPaint.getTextSize(),
                        textPaint);
            }
        }

        if (this.isRtl) {
            // The background covers at least totalWidth and grows away from the anchored edge: the
            // left edge in LTR, the right edge in RTL. Example: in LTR with left 0, right 100 and
            // totalWidth 172, it is drawn out to 172.
            float adjustedLeft = right - Math.max(right - left, totalWidth);
            canvas.drawRoundRect(adjustedLeft, top, right, bottom, cornerRadius, cornerRadius, backgroundPaint);
        } else {
            float adjustedRight = left + Math.max(right - left, totalWidth);
            canvas.drawRoundRect(left, top, adjustedRight, bottom, cornerRadius, cornerRadius, backgroundPaint);
        }

        canvas.restore();
    }

    @Override
    public final int getWidth() {
        return totalWidth;
    }
}

/*
 * Draws a seek bar track as two rounded bars centred on the vertical middle of the bounds: a
 * full-width background bar and, over it, a filled bar sized by progress. The filled bar grows
 * from the left, or from the right when reversed. An icon sits near the start side of the fill.
 * Colours, bar height, corner radius and icon size come from styled attributes, with converted
 * defaults of 46, 8 and 20. setAlpha and setColorFilter do nothing. A level change only causes a
 * redraw, because draw reads the progress field and not the level.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressSeekBarDrawable extends Drawable {
    public final float iconSize;
    public final TuxIconDrawable icon;
    public final Paint paint;
    public final float progressHeight;
    public final float progressRadius;
    public final RectF rect;
    public boolean showIcon;
    public int progressColor;
    public int progressBackgroundColor;
    /**
     * Treated as a fraction: 0 and 1 give the shortest and the full fill.
     */
    public float progress;
    public boolean reversed;

    public ProgressSeekBarDrawable(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.NewProgressSeekBar);
        this.progressColor = a.getColor(R$styleable.NewProgressSeekBar_np_progressColor, ThemeAttrResolver2.resolveThemeAttribute(R.attr.c1, context));
        // If the attribute is missing, the background colour falls back to a theme lookup.
        this.progressBackgroundColor = a.getColor(R$styleable.NewProgressSeekBar_np_progressBackgroundColor, ThemeAttrResolver2.resolveThemeAttribute(2131099742, context));
        this.progressHeight = a.getDimension(R$styleable.NewProgressSeekBar_np_progressHeight, DimensionUtils.toPixels(DpConverter.toDp(46)));
        this.progressRadius = a.getDimension(R$styleable.NewProgressSeekBar_np_progressRadius, DimensionUtils.toPixels(DpConverter.toDp(8)));
        this.iconSize = a.getDimension(R$styleable.NewProgressSeekBar_np_iconSize, DimensionUtils.toPixels(DpConverter.toDp(20)));

        IconDrawableBuilder builder = new IconDrawableBuilder();
        // Resource id 0 is used when no icon image is given.
        builder.imageResId = a.getResourceId(R$styleable.NewProgressSeekBar_np_iconImage, 0);
        builder.tintAttr = R.attr.e8;
        // The float size is cut down to whole pixels for the icon.
        builder.width = (int) this.iconSize;
        builder.height = (int) this.iconSize;
        TuxIconDrawable drawable = builder.build(context);
        this.icon = drawable;

        this.showIcon = true;
        this.paint = new Paint();
        this.rect = new RectF();

        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        // The bar is progressHeight tall and centred on the bounds, with half of it above the
        // centre and half below.
        float top = getBounds().centerY() - (this.progressHeight / 2f);
        float bottom = getBounds().centerY() + (this.progressHeight / 2f);
        this.paint.setColor(this.progressBackgroundColor);
        // Horizontally the bar runs from x 0 to the bounds width, not from bounds.left.
        this.rect.set(0f, top, width, bottom);
        canvas.drawRoundRect(this.rect, this.progressRadius, this.progressRadius, this.paint);
        this.paint.setColor(this.progressColor);
        float progressStart;
        float progressEnd;
        if (this.reversed) {
            // The fill is never narrower than two radii, so a full rounded cap always shows. For
            // example, with width 300, radius 16 and progress 0.5, the forward fill ends at 268 ×
            // 0.5 + 32, which is 166. The reversed fill at 0.5 starts at 134.
            progressStart = (width - (this.progressRadius * 2f)) * (1 - this.progress);
            progressEnd = width;
        } else {
            progressStart = 0.0f;
            progressEnd = (width - (this.progressRadius * 2f)) * this.progress + (this.progressRadius * 2f);
        }
        this.rect.set(progressStart, top, progressEnd, bottom);
        canvas.drawRoundRect(this.rect, this.progressRadius, this.progressRadius, this.paint);

        float iconStartX = DpConverter.toDp(16);
        float iconTop = this.iconSize / 2f;
        if (this.showIcon) {
            // The bounds and a fixed alpha of 100 out of 255 are applied again on every draw. This
            // overrides any alpha set on the icon elsewhere.
            this.icon.setBounds(0, 0, (int) this.iconSize, (int) this.iconSize);
            this.icon.setAlpha(100);
        }
        if (this.reversed) {
            // Mirrors the icon so that it keeps the same gap from the right edge.
            iconStartX = width - iconStartX - this.iconSize;
        }
        float iconY = getBounds().centerY() - iconTop;
        canvas.translate(iconStartX, iconY);
        if (this.showIcon) {
            this.icon.draw(canvas);
        }
        // Undoing the translation leaves the canvas as it was for anything drawn after this
        // drawable.
        canvas.translate(-iconStartX, -iconY);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final boolean onLevelChange(int level) {
        boolean result = super.onLevelChange(level);
        // Requests a redraw on every level change, even when the superclass reports that nothing
        // changed.
        invalidateSelf();
        return result;
    }
}

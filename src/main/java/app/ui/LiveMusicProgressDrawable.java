/*
 * Drawable for a music progress bar: a rounded background track across the full bounds, a rounded
 * filled part whose width follows the public progress field, and a small icon near the leading
 * edge. Colors, track height, corner radius, icon size and icon image come from
 * LiveMusicProgressSeekBar style attributes, falling back to theme attributes and 46, 8 and 20 dp.
 * Callers set progress and rtl directly; nothing here invalidates on those field changes, only a
 * level change does.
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

public final class LiveMusicProgressDrawable extends Drawable {
    public final TuxIconDrawable icon;
    public final float iconSize;
    public boolean rtl;
    public final boolean showIcon;
    public float progress = 0.0f;
    public int progressBackgroundColor;
    public int progressColor;
    public final float progressHeight;
    public final float progressRadius;
    public final Paint trackPaint;
    public final RectF trackRect;

    public final int getOpacity() {
        return -3;
    }

    public final void setAlpha(int i) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public LiveMusicProgressDrawable(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.LiveMusicProgressSeekBar);
        this.progressColor = obtainStyledAttributes.getColor(R$styleable.LiveMusicProgressSeekBar_np_progressColor, ThemeAttrResolver2.resolveThemeAttribute(R.attr.c1, context));
        this.progressBackgroundColor = obtainStyledAttributes.getColor(R$styleable.LiveMusicProgressSeekBar_np_progressBackgroundColor, ThemeAttrResolver2.resolveThemeAttribute(2131099742, context));
        this.progressHeight = obtainStyledAttributes.getDimension(R$styleable.LiveMusicProgressSeekBar_np_progressHeight, DimenUtils3.toFloat(DpConverter.dpToPx(46)));
        this.progressRadius = obtainStyledAttributes.getDimension(R$styleable.LiveMusicProgressSeekBar_np_progressRadius, DimenUtils3.toFloat(DpConverter.dpToPx(8)));
        this.iconSize = obtainStyledAttributes.getDimension(R$styleable.LiveMusicProgressSeekBar_np_iconSize, DimenUtils3.toFloat(DpConverter.dpToPx(20)));
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = obtainStyledAttributes.getResourceId(R$styleable.LiveMusicProgressSeekBar_np_iconImage, 0);
        builder.tintColorAttr = R.attr.yq;
        // The icon is built square at iconSize, truncated to whole pixels, and tinted from a theme
        // attribute.
        builder.height = builder.width = (int) this.iconSize;
        this.icon = builder.build(context);
        this.showIcon = true;
        this.trackPaint = new Paint();
        this.trackRect = new RectF();
        this.trackPaint.setAntiAlias(true);
    }

    public final void draw(Canvas canvas) {
        float width = (float) getBounds().width();
        float centerY = (float) getBounds().centerY();
        // The track is progressHeight tall and centered vertically in the bounds; it always spans
        // the full width.
        float f = this.progressHeight / 2.0f;
        float f2 = centerY - f;
        float centerY2 = ((float) getBounds().centerY()) + f;
        this.trackPaint.setColor(this.progressBackgroundColor);
        this.trackRect.set(0.0f, f2, width, centerY2);
        RectF rectF = this.trackRect;
        float f3 = this.progressRadius;
        canvas.drawRoundRect(rectF, f3, f3, this.trackPaint);
        this.trackPaint.setColor(this.progressColor);
        // The filled part is never narrower than two corner radii; in RTL it grows from the right edge.
        this.trackRect.set(this.rtl ? (width - (this.progressRadius * 2.0f)) * (1.0f - this.progress) : 0.0f, f2, this.rtl ? width : (((width - (2.0f * this.progressRadius)) * this.progress) + (this.progressRadius * 2.0f)), centerY2);
        RectF rectF2 = this.trackRect;
        float f4 = this.progressRadius;
        canvas.drawRoundRect(rectF2, f4, f4, this.trackPaint);
        float iconLeft = (float) DpConverter.dpToPx(16);
        float f5 = this.iconSize / 2.0f;
        if (this.showIcon) {
            this.icon.setBounds(0, 0, (int) this.iconSize, (int) this.iconSize);
            // Alpha 100 of 255 is reapplied on every draw.
            this.icon.setAlpha(100);
        }
        if (this.rtl) {
            // In RTL the icon keeps the same 16 dp gap, measured from the right edge instead.
            iconLeft = (width - iconLeft) - this.iconSize;
        }
        float centerY3 = ((float) getBounds().centerY()) - f5;
        // The icon's bounds start at 0,0, so translating the canvas places it; the second
        // translate undoes the shift for later drawing on the same canvas.
        canvas.translate(iconLeft, centerY3);
        if (this.showIcon) {
            this.icon.draw(canvas);
        }
        canvas.translate(-iconLeft, -centerY3);
    }

    /**
     * Returns whatever the base class reports but always requests a redraw.
     */
    public final boolean onLevelChange(int i) {
        boolean onLevelChange = super.onLevelChange(i);
        invalidateSelf();
        return onLevelChange;
    }
}

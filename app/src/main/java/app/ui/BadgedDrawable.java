/*
 * Combines an icon and a smaller badge overlapping its top corner into one Drawable, with the
 * badge on the right, or on the left when RtlUtils.isRtl() is true. The constructor settles both
 * sizes, setBounds records a horizontal offset and an overall height, and draw lays out both
 * layers from those values. Alpha and color filter go to both layers, but the getters report only
 * the icon's.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import kotlin.math.MathKt;

/**
 * 双图层绘制的 Drawable：在图标的右上角（RTL 时左上角）叠加绘制 badge。
 */
public final class BadgedDrawable extends Drawable {

    public final Drawable iconDrawable;
    public final Drawable badgeDrawable;
    public final int iconWidth;
    public final int iconHeight;
    public int badgeWidth;
    public int badgeHeight;
    public int totalWidth;
    public int totalHeight;
    public int offsetX;

    public BadgedDrawable(Drawable iconDrawable, Drawable badgeDrawable) {
        this.iconDrawable = iconDrawable;
        this.badgeDrawable = badgeDrawable;
        // Each size falls back from intrinsic size to current bounds; if both are non-positive,
        // the icon defaults to 16 dp and the badge to 8 dp.
        int originalWidth = iconDrawable.getIntrinsicWidth() > 0
                ? iconDrawable.getIntrinsicWidth()
                : iconDrawable.getBounds().width();
        int originalHeight = iconDrawable.getIntrinsicHeight() > 0
                ? iconDrawable.getIntrinsicHeight()
                : iconDrawable.getBounds().height();
        badgeWidth = badgeDrawable.getIntrinsicWidth() > 0
                ? badgeDrawable.getIntrinsicWidth()
                : badgeDrawable.getBounds().width();
        badgeHeight = badgeDrawable.getIntrinsicHeight() > 0
                ? badgeDrawable.getIntrinsicHeight()
                : badgeDrawable.getBounds().height();
        Logger.info("Profile_CustomCompoundDrawable", "createBadgedDrawable, badgeWidth: " + badgeWidth + ", badgeHeight: " + badgeHeight + ", originalWidth: " + originalWidth + ", originalHeight: " + originalHeight + ", boundWidth: " + iconDrawable.getBounds().width() + ", boundHeight: " + iconDrawable.getBounds().height());
        iconWidth = originalWidth > 0 ? originalWidth : MathKt.roundToInt(DpConverter2.toPixels(16));
        iconHeight = originalHeight > 0 ? originalHeight : MathKt.roundToInt(DpConverter2.toPixels(16));
        badgeWidth = badgeWidth > 0 ? badgeWidth : MathKt.roundToInt(DpConverter2.toPixels(8));
        badgeHeight = badgeHeight > 0 ? badgeHeight : MathKt.roundToInt(DpConverter2.toPixels(8));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Half the badge extends past the icon, so a 16 px icon with an 8 px badge reports 20.
        return iconWidth + badgeWidth / 2;
    }

    @Override
    public final int getIntrinsicHeight() {
        return iconHeight + badgeHeight / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        int left = offsetX;
        // Centres the icon in totalHeight: a height of 20 and an icon of 16 give top 2. The top
        // passed to setBounds is not used here.
        int top = (totalHeight / 2) - (iconHeight / 2);
        iconDrawable.setBounds(left, top, left + iconWidth, top + iconHeight);
        iconDrawable.draw(canvas);
        boolean rtl = RtlUtils.isRtl();
        // Without RTL, with left 4, icon 16 and badge 8, the badge starts at 16, straddling the
        // icon's right edge; with RTL it is centred on the left edge, clamped to 0, and badgeTop
        // is clamped the same way.
        int badgeLeft = rtl ? Math.max(0, left - badgeWidth / 2) : left + iconWidth - badgeWidth / 2;
        int badgeTop = Math.max(0, top - badgeHeight / 2);
        Logger.info("Profile_CustomCompoundDrawable", "draw, iconLeft: " + left + ", iconTop: " + top + ", badgeLeft: " + badgeLeft + ", badgeTop: " + badgeTop);
        // The badge is drawn at the origin of a translated canvas; save and restore undo the
        // translation for later drawing.
        canvas.translate(badgeLeft, badgeTop);
        badgeDrawable.setBounds(0, 0, badgeWidth, badgeHeight);
        badgeDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        iconDrawable.setAlpha(alpha);
        badgeDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        iconDrawable.setColorFilter(colorFilter);
        badgeDrawable.setColorFilter(colorFilter);
    }

    @StrategyMarker
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final ColorFilter getColorFilter() {
        return iconDrawable.getColorFilter();
    }

    @Override
    public final int getAlpha() {
        return iconDrawable.getAlpha();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // right and bottom are taken as width and height, not edges: setBounds(4, 0, 24, 20)
        // stores width 24 and height 20 and sets super bounds to (4, 0, 28, 20).
        offsetX = left;
        totalWidth = right;
        totalHeight = bottom;
        super.setBounds(left, top, left + right, top + bottom);
        Logger.info("Profile_CustomCompoundDrawable", "setBounds, left: " + left + ", top: " + top + ", right: " + right + ", bottom: " + bottom + ", totalWidth: " + totalWidth + ", totalHeight: " + totalHeight);
    }
}

/*
 * Immutable value object with the pixel sizes and theme attribute ids used to lay out a cell with
 * an icon and a title. The caller supplies six sizes, and the constructor converts fixed dp
 * amounts into the remaining sizes and fills in attribute ids, so only those six arguments vary
 * between instances. equals, hashCode and toString each cover all fourteen fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CellUIConfig {

    /**
     * Dp amount converted into insetPadding, so the inset padding is zero dp.
     */
    public static final int DEFAULT_VALUE = 0;

    public final int containerHeight;

    public final int containerPaddingStartEnd;

    /**
     * Icon drawable width in pixels, fixed at 20 dp by the constructor whatever the arguments.
     */
    public final int iconWidth;

    public final int iconHeight;

    /**
     * Size of the view hosting the icon, taken from the caller, unlike iconWidth and iconHeight,
     * which are fixed.
     */
    public final int iconViewHeight;

    public final int iconViewWidth;

    public final int navbarMargin;

    public final int cellIconMarginRight;

    public final int iconRadius;

    /**
     * An R.attr id, not a resolved color or drawable; it needs a themed context to resolve.
     */
    public final int iconViewBackground;

    /**
     * Attribute id shared with iconTintColorRes, so the title and the icon tint resolve to the
     * same theme value.
     */
    public final int titleColor;
    public final int insetPadding;

    public final int cellMargin;

    public final int iconTintColorRes;

    public CellUIConfig(int containerHeight, int containerPaddingStartEnd, int iconViewHeight, int iconViewWidth,
                        int cellIconMarginRight, int cellMargin) {
        // Each fixed size goes through DpConverter2 and then DimensionUtils2, the same chain
        // CellUIConfigFactory uses for the caller's sizes; for example, 8 dp here becomes
        // iconRadius.
        int iconWidth = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(20));
        int iconHeight = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(20));
        int navbarMargin = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(12));
        int iconRadius = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(8));
        int insetPadding = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(DEFAULT_VALUE));

        this.containerHeight = containerHeight;
        this.containerPaddingStartEnd = containerPaddingStartEnd;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.iconViewHeight = iconViewHeight;
        this.iconViewWidth = iconViewWidth;
        this.navbarMargin = navbarMargin;
        this.cellIconMarginRight = cellIconMarginRight;
        this.iconRadius = iconRadius;
        // Attribute ids are set directly and are not among the constructor arguments.
        this.iconViewBackground = R.attr.nr;
        this.titleColor = R.attr.a0r;
        this.insetPadding = insetPadding;
        this.cellMargin = cellMargin;
        this.iconTintColorRes = R.attr.a0r;
    }

    @Override
    public boolean equals(Object OpElse) {
        // Identity short-circuits first; null and any non-CellUIConfig fail the instanceof test
        // and return false, then all fourteen ints are compared.
        if (this == OpElse) return true;
        if (!(OpElse instanceof  CellUIConfig)) return false;

        CellUIConfig that = (CellUIConfig) OpElse;

        if (this.containerHeight != that.containerHeight) return false;
        if (this.containerPaddingStartEnd != that.containerPaddingStartEnd) return false;
        if (this.iconWidth != that.iconWidth) return false;
        if (this.iconHeight != that.iconHeight) return false;
        if (this.iconViewHeight != that.iconViewHeight) return false;
        if (this.iconViewWidth != that.iconViewWidth) return false;
        if (this.navbarMargin != that.navbarMargin) return false;
        if (this.cellIconMarginRight != that.cellIconMarginRight) return false;
        if (this.iconRadius != that.iconRadius) return false;
        if (this.iconViewBackground != that.iconViewBackground) return false;
        if (this.titleColor != that.titleColor) return false;
        if (this.insetPadding != that.insetPadding) return false;
        if (this.cellMargin != that.cellMargin) return false;
        if (this.iconTintColorRes != that.iconTintColorRes) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field as 31 * result + field, in the order equals compares
        // them, so equal objects hash equally; int overflow wraps. Example: with containerHeight 1
        // and every other field 0, the result is 31 to the power 13, wrapped to int.
        int result = 0;
        result = 31 * result + this.containerHeight;
        result = 31 * result + this.containerPaddingStartEnd;
        result = 31 * result + this.iconWidth;
        result = 31 * result + this.iconHeight;
        result = 31 * result + this.iconViewHeight;
        result = 31 * result + this.iconViewWidth;
        result = 31 * result + this.navbarMargin;
        result = 31 * result + this.cellIconMarginRight;
        result = 31 * result + this.iconRadius;
        result = 31 * result + this.iconViewBackground;
        result = 31 * result + this.titleColor;
        result = 31 * result + this.insetPadding;
        result = 31 * result + this.cellMargin;
        result = 31 * result + this.iconTintColorRes;
        return result;
    }

    @Override
    public String toString() {
        // Every field appears as name=value in declaration order, for logging layout values.
        return "CellUIConfig(containerHeight=" + this.containerHeight + ", containerPaddingStartEnd=" + this.containerPaddingStartEnd + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", iconViewHeight=" + this.iconViewHeight + ", iconViewWidth=" + this.iconViewWidth + ", navbarMargin=" + this.navbarMargin + ", cellIconMarginRight=" + this.cellIconMarginRight + ", iconRadius=" + this.iconRadius + ", iconViewBackground=" + this.iconViewBackground + ", titleColor=" + this.titleColor + ", insetPadding=" + this.insetPadding + ", cellMargin=" + this.cellMargin + ", iconTintColorRes=" + this.iconTintColorRes + ')';
    }
}

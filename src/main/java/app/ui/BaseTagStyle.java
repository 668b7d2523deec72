/*
 * Supplies an empty PriceStyle3 tag style. The badge type is BgColorType.NONE, and every other
 * getter returns null, so callers get no color, alpha, padding, font, background or top margin.
 * ColorBgTagStyle keeps its own fields and overrides every getter. In such a subclass instance
 * these public fields therefore still hold NONE and null, and only the getters report the real
 * values.
 */
package app.ui;

public class BaseTagStyle implements PriceStyle3 {
    public final BgColorType badgeType;
    public final Integer colorAttr;
    public final Float alpha;
    public final Integer paddingStart;
    public final Integer paddingVertical;
    public final Integer backgroundRes;
    public final Integer fontRes;
    public final Integer topMargin;

    public BaseTagStyle() {
        BgColorType bgColorType = BgColorType.NONE;
        this.badgeType = bgColorType;
        this.colorAttr = null;
        this.alpha = null;
        this.paddingStart = null;
        this.paddingVertical = null;
        this.backgroundRes = null;
        this.fontRes = null;
        this.topMargin = null;
    }

    @Override
    public Integer getTopMargin() {
        return this.topMargin;
    }

    @Override
    public Integer getColorAttr() {
        return this.colorAttr;
    }

    @Override
    public Float getAlpha() {
        return this.alpha;
    }

    @Override
    public Integer getPaddingStart() {
        return this.paddingStart;
    }

    @Override
    public BgColorType getBadgeType() {
        return this.badgeType;
    }

    @Override
    public Integer getFontRes() {
        return this.fontRes;
    }

    @Override
    public Integer getBackgroundRes() {
        return this.backgroundRes;
    }

    @Override
    public Integer getPaddingVertical() {
        return this.paddingVertical;
    }
}

/*
 * Supplies the empty PriceStyleV2 tag style: getBadgeTypeV2 reports TagBackgroundMode.NONE and
 * every other getter returns null. TagLayoutBase installs one as its starting discount tag.
 * PaddedColorBgTagStyle and ShadowColorBgTagStyle extend it and override all eight getters with
 * their own final fields, so in those subclasses the fields declared here keep these empty values.
 */
package app.ui;

public class DefaultTagStyle implements PriceStyleV2 {
    public final TagBackgroundMode badgeType;
    public final Integer colorAttr;
    public final Float alpha;
    public final Integer paddingStart;
    public final Integer paddingVertical;
    public final Integer backgroundRes;
    public final Integer fontRes;
    public final Integer topMargin;

    public DefaultTagStyle() {
        TagBackgroundMode tagBackgroundMode = TagBackgroundMode.NONE;
        this.badgeType = tagBackgroundMode;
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

    /**
     * Named getBadgeTypeV2 rather than getBadgeType because the V2 style reports a
     * TagBackgroundMode instead of a BgColorType.
     */
    @Override
    public TagBackgroundMode getBadgeTypeV2() {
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

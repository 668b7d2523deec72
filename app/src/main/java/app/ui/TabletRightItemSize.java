/*
 * An immutable value object holding ten float layout dimensions for a tablet item that has an icon
 * view, a content view and an info area. It has value equality across all ten fields in
 * declaration order, a matching hash code and a readable string form, so two instances built from
 * the same numbers are interchangeable as map keys or in comparisons.
 */
package app.ui;

public final class TabletRightItemSize {
    public final float iconViewSize;
    public final float iconSize;
    public final float contentViewStartMargin;
    public final float contentViewEndMargin;
    public final float infoPaddingBottom;
    public final float infoMarginIcon;
    public final float contentViewMarginBottom;
    public final float iconViewPaddingStart;
    public final float iconViewPaddingEnd;
    public final float iconViewPaddingBottom;

    /**
     * Arguments are stored in the same order as the parameters; every parameter is a float, so
     * swapped arguments compile silently and only show up as wrong sizes.
     */
    public TabletRightItemSize(float iconViewSize, float iconSize, float contentViewStartMargin, float contentViewEndMargin, float infoPaddingBottom, float infoMarginIcon, float contentViewMarginBottom, float iconViewPaddingStart, float iconViewPaddingEnd, float iconViewPaddingBottom) {
        this.iconViewSize = iconViewSize;
        this.iconSize = iconSize;
        this.contentViewStartMargin = contentViewStartMargin;
        this.contentViewEndMargin = contentViewEndMargin;
        this.infoPaddingBottom = infoPaddingBottom;
        this.infoMarginIcon = infoMarginIcon;
        this.contentViewMarginBottom = contentViewMarginBottom;
        this.iconViewPaddingStart = iconViewPaddingStart;
        this.iconViewPaddingEnd = iconViewPaddingEnd;
        this.iconViewPaddingBottom = iconViewPaddingBottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabletRightItemSize)) {
            return false;
        }
        TabletRightItemSize other = (TabletRightItemSize) o;
        if (Float.compare(iconViewSize, other.iconViewSize) != 0) {
            return false;
        }
        if (Float.compare(iconSize, other.iconSize) != 0) {
            return false;
        }
        if (Float.compare(contentViewStartMargin, other.contentViewStartMargin) != 0) {
            return false;
        }
        if (Float.compare(contentViewEndMargin, other.contentViewEndMargin) != 0) {
            return false;
        }
        if (Float.compare(infoPaddingBottom, other.infoPaddingBottom) != 0) {
            return false;
        }
        if (Float.compare(infoMarginIcon, other.infoMarginIcon) != 0) {
            return false;
        }
        if (Float.compare(contentViewMarginBottom, other.contentViewMarginBottom) != 0) {
            return false;
        }
        if (Float.compare(iconViewPaddingStart, other.iconViewPaddingStart) != 0) {
            return false;
        }
        if (Float.compare(iconViewPaddingEnd, other.iconViewPaddingEnd) != 0) {
            return false;
        }
        return Float.compare(iconViewPaddingBottom, other.iconViewPaddingBottom) == 0;
    }

    @Override
    public final int hashCode() {
        // A base-31 polynomial over the raw float bits in field order, with silent int overflow;
        // floatToIntBits folds every NaN to one bit pattern, which keeps the hash consistent with
        // the Float.compare rules used in equals.
        return ((((((((Float.floatToIntBits(iconViewSize) * 31 + Float.floatToIntBits(iconSize)) * 31 + Float.floatToIntBits(contentViewStartMargin))
                * 31 + Float.floatToIntBits(contentViewEndMargin)) * 31 + Float.floatToIntBits(infoPaddingBottom)) * 31 + Float.floatToIntBits(infoMarginIcon))
                * 31 + Float.floatToIntBits(contentViewMarginBottom)) * 31 + Float.floatToIntBits(iconViewPaddingStart)) * 31
                + Float.floatToIntBits(iconViewPaddingEnd)) * 31 + Float.floatToIntBits(iconViewPaddingBottom);
    }

    @Override
    public final String toString() {
        // Produces text of the form TabletRightItemSize(iconViewSize=45.0, iconSize=...,
        // iconViewPaddingBottom=...), listing all ten fields in declaration order.
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("TabletRightItemSize(iconViewSize=").append(iconViewSize).append(", iconSize=")
                .append(iconSize).append(", contentViewStartMargin=").append(contentViewStartMargin).append(", contentViewEndMargin=")
                .append(contentViewEndMargin).append(", infoPaddingBottom=").append(infoPaddingBottom).append(", infoMarginIcon=").append(infoMarginIcon)
                .append(", contentViewMarginBottom=").append(contentViewMarginBottom).append(", iconViewPaddingStart=").append(iconViewPaddingStart)
                .append(", iconViewPaddingEnd=").append(iconViewPaddingEnd).append(", iconViewPaddingBottom=").append(iconViewPaddingBottom)
                .append(')'));
    }
}

/*
 * Immutable layout settings for a sliding progress bar: item margin, height and minimum width,
 * outer paddings, and display and offset counts. equals, hashCode and toString all work over the
 * eight fields. gradientCount is not a constructor argument and is fixed at 2, so it is equal in
 * every instance even though it is compared and hashed.
 */
package app.ui;

public final class OverLengthSlidingProgressBarConfig {

    public final float itemMargin;

    public final float itemHeight;

    public final float itemMinWidth;

    public final float outerPaddingVertical;

    public final float outerPaddingHorizontal;

    public final int gradientCount;

    public final int maxDisplayCount;

    public final int maxOffsetCount;

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 fold over the five float bit patterns and then the three ints,
        // in field order; any field change, including a float's zero sign, changes the hash input.
        return (((((((((((((Float.floatToIntBits(this.itemMargin) * 31) + Float.floatToIntBits(this.itemHeight)) * 31) + Float.floatToIntBits(this.itemMinWidth)) * 31) + Float.floatToIntBits(this.outerPaddingVertical)) * 31) + Float.floatToIntBits(this.outerPaddingHorizontal)) * 31) + this.gradientCount) * 31) + this.maxDisplayCount) * 31) + this.maxOffsetCount;
    }

    public OverLengthSlidingProgressBarConfig(float itemMargin, float itemHeight, float itemMinWidth, float outerPaddingVertical, float outerPaddingHorizontal, int maxDisplayCount, int maxOffsetCount) {

        this.itemMargin = itemMargin;
        this.itemHeight = itemHeight;
        this.itemMinWidth = itemMinWidth;
        this.outerPaddingVertical = outerPaddingVertical;
        this.outerPaddingHorizontal = outerPaddingHorizontal;
        // The constructor takes seven values for eight fields; this one is always 2.
        this.gradientCount = 2;
        this.maxDisplayCount = maxDisplayCount;
        this.maxOffsetCount = maxOffsetCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverLengthSlidingProgressBarConfig)) {
            return false;
        }
        OverLengthSlidingProgressBarConfig that = (OverLengthSlidingProgressBarConfig) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.itemMargin, that.itemMargin) != 0) {
            return false;
        }
        if (Float.compare(this.itemHeight, that.itemHeight) != 0) {
            return false;
        }
        if (Float.compare(this.itemMinWidth, that.itemMinWidth) != 0) {
            return false;
        }
        if (Float.compare(this.outerPaddingVertical, that.outerPaddingVertical) != 0) {
            return false;
        }
        if (Float.compare(this.outerPaddingHorizontal, that.outerPaddingHorizontal) != 0) {
            return false;
        }
        if (this.gradientCount != that.gradientCount) {
            return false;
        }
        if (this.maxDisplayCount != that.maxDisplayCount) {
            return false;
        }
        if (this.maxOffsetCount != that.maxOffsetCount) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists all eight fields in declaration order, ending for example with "gradientCount=2,
        // maxDisplayCount=5, maxOffsetCount=1)".
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("OverLengthSlidingProgressBarConfig(itemMargin=");
        sb.append(this.itemMargin);
        sb.append(", itemHeight=");
        sb.append(this.itemHeight);
        sb.append(", itemMinWidth=");
        sb.append(this.itemMinWidth);
        sb.append(", outerPaddingVertical=");
        sb.append(this.outerPaddingVertical);
        sb.append(", outerPaddingHorizontal=");
        sb.append(this.outerPaddingHorizontal);
        sb.append(", gradientCount=");
        sb.append(this.gradientCount);
        sb.append(", maxDisplayCount=");
        sb.append(this.maxDisplayCount);
        sb.append(", maxOffsetCount=");
        sb.append(this.maxOffsetCount);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}

/*
 * Holds the result of BoardLayoutUtils.computeLayoutBounds: the bounding box of a set of item
 * rectangles plus the square canvas sizing derived from it. The snapshot code makes a bitmap of
 * side contentDimension + 2 * contentMargin. It then shifts each item by its offset from minX or
 * minY, plus contentMargin and the extra margin for that axis.
 */
package app.ui;

public final class LayoutBounds {
    /**
     * Larger of the box width (maxX - minX) and the box height (maxY - minY), so the box fits
     * inside a square of this side.
     */
    public final float contentDimension;
    /**
     * Border on every side; computeLayoutBounds sets it to a tenth of contentDimension.
     */
    public final float contentMargin;
    /**
     * Half the gap between contentDimension and the box width, which centers the box horizontally;
     * it is zero on the longer axis.
     */
    public final float extraXMargin;
    /**
     * Same for the height; for a 100 by 200 box, contentDimension is 200, extraXMargin is 50 and
     * extraYMargin is 0.
     */
    public final float extraYMargin;
    public final float maxX;
    public final float maxY;
    public final float minX;
    public final float minY;

    /**
     * Float.compare makes NaN fields equal and 0.0f unequal to -0.0f, which matches the
     * floatToIntBits hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutBounds)) {
            return false;
        }
        LayoutBounds layoutBounds = (LayoutBounds) obj;
        return Float.compare(this.minX, layoutBounds.minX) == 0 && Float.compare(this.minY, layoutBounds.minY) == 0 && Float.compare(this.maxX, layoutBounds.maxX) == 0 && Float.compare(this.maxY, layoutBounds.maxY) == 0 && Float.compare(this.contentDimension, layoutBounds.contentDimension) == 0 && Float.compare(this.contentMargin, layoutBounds.contentMargin) == 0 && Float.compare(this.extraXMargin, layoutBounds.extraXMargin) == 0 && Float.compare(this.extraYMargin, layoutBounds.extraYMargin) == 0;
    }

    @Override
    public int hashCode() {
        return (((((((((((((Float.floatToIntBits(this.minX) * 31) + Float.floatToIntBits(this.minY)) * 31) + Float.floatToIntBits(this.maxX)) * 31) + Float.floatToIntBits(this.maxY)) * 31) + Float.floatToIntBits(this.contentDimension)) * 31) + Float.floatToIntBits(this.contentMargin)) * 31) + Float.floatToIntBits(this.extraXMargin)) * 31) + Float.floatToIntBits(this.extraYMargin);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LayoutBounds(minX=").append(this.minX).append(", minY=").append(this.minY).append(", maxX=").append(this.maxX).append(", maxY=").append(this.maxY).append(", contentDimension=").append(this.contentDimension).append(", contentMargin=").append(this.contentMargin).append(", extraXMargin=").append(this.extraXMargin).append(", extraYMargin=").append(this.extraYMargin).append(')'));
    }

    public LayoutBounds(float minX, float minY, float maxX, float maxY, float contentDimension, float contentMargin, float extraXMargin, float extraYMargin) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.contentDimension = contentDimension;
        this.contentMargin = contentMargin;
        this.extraXMargin = extraXMargin;
        this.extraYMargin = extraYMargin;
    }
}

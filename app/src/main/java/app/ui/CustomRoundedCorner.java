/*
 * Immutable CornerRadius value that holds a separate float radius for each of the four corners.
 * Equality, hashing and toString all cover the four radii. Two instances with the same radii
 * therefore behave the same as map keys and in comparisons.
 */
package app.ui;

public final class CustomRoundedCorner implements CornerRadius {
    public final float bottomLeftRadius;
    public final float bottomRightRadius;
    public final float topLeftRadius;
    public final float topRightRadius;

    /**
     * Arguments run clockwise from the top left: top left, top right, bottom right, bottom left.
     * This differs from the field declaration order, so passing values in field order swaps
     * corners.
     */
    public CustomRoundedCorner(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRoundedCorner)) {
            return false;
        }
        CustomRoundedCorner customRoundedCorner = (CustomRoundedCorner) obj;
        // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different, which
        // matches the bit-based hashCode.
        return Float.compare(this.topLeftRadius, customRoundedCorner.topLeftRadius) == 0 && Float.compare(this.topRightRadius, customRoundedCorner.topRightRadius) == 0 && Float.compare(this.bottomRightRadius, customRoundedCorner.bottomRightRadius) == 0 && Float.compare(this.bottomLeftRadius, customRoundedCorner.bottomLeftRadius) == 0;
    }

    public int hashCode() {
        // A 31-multiplier fold over the raw float bits, in the same corner order that equals
        // checks.
        return ((Float.floatToIntBits(this.topLeftRadius) * 31 + Float.floatToIntBits(this.topRightRadius)) * 31 + Float.floatToIntBits(this.bottomRightRadius)) * 31 + Float.floatToIntBits(this.bottomLeftRadius);
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("CustomRoundedCorner(topLeftRadius=").append(this.topLeftRadius).append(", topRightRadius=").append(this.topRightRadius).append(", bottomRightRadius=").append(this.bottomRightRadius).append(", bottomLeftRadius=").append(this.bottomLeftRadius).append(')'));
    }
}

/*
 * Immutable value of four corner radii, in the order top-left, top-right, bottom-right,
 * bottom-left. Equality, hashing and the string form all cover all four.
 */
package app.ui;

public final class TakoPreviewCornerRadii {
    public static final int STABILITY = 0;
    public final float topLeftDp;
    public final float topRightDp;
    public final float bottomRightDp;
    public final float bottomLeftDp;

    public TakoPreviewCornerRadii(float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
        this.topLeftDp = topLeftDp;
        this.topRightDp = topRightDp;
        this.bottomRightDp = bottomRightDp;
        this.bottomLeftDp = bottomLeftDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakoPreviewCornerRadii)) {
            return false;
        }
        TakoPreviewCornerRadii takoPreviewCornerRadii = (TakoPreviewCornerRadii) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so radii
        // of 0.0f and -0.0f make two instances unequal.
        if (Float.compare(this.topLeftDp, takoPreviewCornerRadii.topLeftDp) != 0) {
            return false;
        }
        if (Float.compare(this.topRightDp, takoPreviewCornerRadii.topRightDp) != 0) {
            return false;
        }
        return Float.compare(this.bottomRightDp, takoPreviewCornerRadii.bottomRightDp) == 0 && Float.compare(this.bottomLeftDp, takoPreviewCornerRadii.bottomLeftDp) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds each radius's bit pattern with multiplier 31 in field order. floatToIntBits maps
        // every NaN to one value and keeps 0.0f and -0.0f apart, which matches equals.
        return (((((Float.floatToIntBits(this.topLeftDp) * 31) + Float.floatToIntBits(this.topRightDp)) * 31) + Float.floatToIntBits(this.bottomRightDp)) * 31) + Float.floatToIntBits(this.bottomLeftDp);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TakoPreviewCornerRadii(topLeftDp=").append(this.topLeftDp).append(", topRightDp=").append(this.topRightDp).append(", bottomRightDp=").append(this.bottomRightDp).append(", bottomLeftDp=").append(this.bottomLeftDp).append(')'));
    }
}

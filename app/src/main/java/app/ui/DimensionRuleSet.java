/*
 * Immutable value holding width and height bounds plus an aspect ratio; equality, hash and text
 * form all use all five fields.
 */
package app.ui;

public final class DimensionRuleSet {
    public final int maxHeight;
    public final int maxWidth;
    public final int minHeight;
    public final int minWidth;
    public final float aspectRatio;

    /**
     * Arguments run maxWidth, minWidth, maxHeight, minHeight, aspectRatio, which differs from the
     * field declaration order, so callers must follow this order.
     */
    public DimensionRuleSet(int maxWidth, int minWidth, int maxHeight, int minHeight, float aspectRatio) {
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DimensionRuleSet)) {
            return false;
        }
        DimensionRuleSet ruleSet = (DimensionRuleSet) other;
        // Float.compare treats two NaN ratios as equal and tells 0.0f from -0.0f, which matches
        // the bit-based hash below.
        if (!(this.maxWidth == ruleSet.maxWidth) || !(this.minWidth == ruleSet.minWidth) || !(this.maxHeight == ruleSet.maxHeight) || !(this.minHeight == ruleSet.minHeight) || Float.compare(this.aspectRatio, ruleSet.aspectRatio) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in argument order; int overflow wraps silently,
        // which does no harm to a hash.
        return (((((((this.maxWidth * 31) + this.minWidth) * 31) + this.maxHeight) * 31) + this.minHeight) * 31) + Float.floatToIntBits(this.aspectRatio);
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and release produces the returned
        // string, so sb is not touched afterwards.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("DimensionRuleSet(maxW=");
        sb.append(this.maxWidth);
        sb.append(", minW=");
        sb.append(this.minWidth);
        sb.append(", maxH=");
        sb.append(this.maxHeight);
        sb.append(", minH=");
        sb.append(this.minHeight);
        sb.append(", aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}

/*
 * Immutable value with the same three fields, equality, hash and string form as PanelHeightConfig,
 * kept as a separate type. Both shorter constructors end at the defaults false, 0.0F and 0.0F.
 */
package app.ui;

/**
 * Height configuration for a panel
 */
public final class PanelHeightConfigCopy {
    public final boolean useDynamicHeight;
    public final float minPeekHeight;
    public final float maxPeekHeight;

    public PanelHeightConfigCopy() {
        this(0);
    }

    public PanelHeightConfigCopy(int mask) {
        this(false, 0.0F, 0.0F);
    }

    public PanelHeightConfigCopy(boolean useDynamicHeight, float minPeekHeight, float maxPeekHeight) {
        this.useDynamicHeight = useDynamicHeight;
        this.minPeekHeight = minPeekHeight;
        this.maxPeekHeight = maxPeekHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test uses this class, so an instance never equals a PanelHeightConfig
        // even when all three fields match.
        if (!(other instanceof PanelHeightConfigCopy)) {
            return false;
        }

        PanelHeightConfigCopy lhs = (PanelHeightConfigCopy) other;

        if (this.useDynamicHeight != lhs.useDynamicHeight) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with the float bits used in hashCode.
        if (Float.compare(this.minPeekHeight, lhs.minPeekHeight) != 0) {
            return false;
        }

        return Float.compare(this.maxPeekHeight, lhs.maxPeekHeight) == 0;
    }

    @Override
    public int hashCode() {
        // Same 31-based fold as the sibling class, so two instances with matching fields produce
        // equal hashes across both types.
        return ((ViewUtils5.hashBoolean(this.useDynamicHeight) * 31
                + Float.floatToIntBits(this.minPeekHeight)) * 31
                + Float.floatToIntBits(this.maxPeekHeight));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // The printed label is PanelHeightConfig(, so text output looks the same as the sibling
        // class's.
        stringBuilder.append("PanelHeightConfig(");
        stringBuilder.append("useDynamicHeight=").append(this.useDynamicHeight);
        stringBuilder.append(", minPeekHeight=").append(this.minPeekHeight);
        stringBuilder.append(", maxPeekHeight=").append(this.maxPeekHeight);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}

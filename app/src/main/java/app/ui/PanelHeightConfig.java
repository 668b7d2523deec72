/*
 * Immutable value holding a dynamic-height flag and two peek-height floats, with value equality, a
 * matching hash and a readable string built from those three fields. Both shorter constructors end
 * at the defaults false, 0.0F and 0.0F.
 */
package app.ui;

/**
 * Height configuration for a panel
 */
public final class PanelHeightConfig {
    public final boolean useDynamicHeight;
    public final float minPeekHeight;
    public final float maxPeekHeight;

    public PanelHeightConfig() {
        this(0);
    }

    public PanelHeightConfig(int mask) {
        this(false, 0.0F, 0.0F);
    }

    public PanelHeightConfig(boolean useDynamicHeight, float minPeekHeight, float maxPeekHeight) {
        this.useDynamicHeight = useDynamicHeight;
        this.minPeekHeight = minPeekHeight;
        this.maxPeekHeight = maxPeekHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanelHeightConfig)) {
            return false;
        }

        PanelHeightConfig rhs = (PanelHeightConfig) other;

        if (this.useDynamicHeight != rhs.useDynamicHeight) {
            return false;
        }
        // Float.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with floatToIntBits in hashCode.
        if (Float.compare(this.minPeekHeight, rhs.minPeekHeight) != 0) {
            return false;
        }

        return Float.compare(this.maxPeekHeight, rhs.maxPeekHeight) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31. For false, 0.0 and 0.0 both float bit
        // patterns are 0, so the result is hashBoolean(false) * 961.
        return ((ViewUtils5.hashBoolean(this.useDynamicHeight) * 31
                + Float.floatToIntBits(this.minPeekHeight)) * 31
                + Float.floatToIntBits(this.maxPeekHeight));
    }

    @Override
    public String toString() {
        // For the defaults this prints PanelHeightConfig(useDynamicHeight=false,
        // minPeekHeight=0.0, maxPeekHeight=0.0).
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("PanelHeightConfig(");
        stringBuilder.append("useDynamicHeight=").append(this.useDynamicHeight);
        stringBuilder.append(", minPeekHeight=").append(this.minPeekHeight);
        stringBuilder.append(", maxPeekHeight=").append(this.maxPeekHeight);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}

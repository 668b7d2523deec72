/*
 * Immutable value pair of an int threshold and a boolean mode switch, compared, hashed and printed
 * by both fields. The no-argument constructor delegates to the main one with 0 and false.
 */
package app.ui;

public final class AdaptiveConfig {
    public final int downPerfScoreThreshold;
    public final boolean enableAnchorStableMode;

    public AdaptiveConfig(int downPerfScoreThreshold, boolean enableAnchorStableMode) {
        this.downPerfScoreThreshold = downPerfScoreThreshold;
        this.enableAnchorStableMode = enableAnchorStableMode;
    }

    @Override
    public final boolean equals(Object other) {
        AdaptiveConfig config;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptiveConfig)) {
            return false;
        }
        config = (AdaptiveConfig) other;
        if (this.downPerfScoreThreshold != config.downPerfScoreThreshold) {
            return false;
        }
        if (this.enableAnchorStableMode != config.enableAnchorStableMode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the threshold times 31, plus 1 when the mode is on. For example, threshold 5
        // with the mode on gives 156, so equal configs always hash alike.
        int base = this.downPerfScoreThreshold;
        base *= 31;
        return base + (this.enableAnchorStableMode ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text is built through the shared builder helpers and shows both fields in
        // declaration order.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TTLHExternalAdaptiveConfig(downPerfScoreThreshold=");
        builder.append(this.downPerfScoreThreshold);
        builder.append(", enableAnchorStableMode=");
        builder.append(this.enableAnchorStableMode);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    public AdaptiveConfig() {
        this(0, false);
    }
}

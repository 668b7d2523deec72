/*
 * Value object pairing a layout id with a relay count, which the only constructor always sets to
 * zero.
 */
package app.ui;

public final class PreloadConfig8 {
    public final int layoutId;
    public final int relayCount;

    public PreloadConfig8(int i) {
        this.relayCount = 0;
        this.layoutId = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadConfig8)) {
            return false;
        }
        PreloadConfig8 preloadConfig = (PreloadConfig8) other;
        // Two configs are equal only when both fields match.
        if (this.relayCount != preloadConfig.relayCount) {
            return false;
        }
        return this.layoutId == preloadConfig.layoutId;
    }

    @Override
    public final int hashCode() {
        // With relayCount fixed at 0 the hash reduces to layoutId, e.g. layoutId 7 gives 0*31+7 =
        // 7.
        return (this.relayCount * 31) + this.layoutId;
    }

    @Override
    public final String toString() {
        // Produces text such as "PreloadConfig(relayCount=0, layoutId=7)".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PreloadConfig(relayCount=").append(this.relayCount).append(", layoutId=").append(this.layoutId).append(')'));
    }
}

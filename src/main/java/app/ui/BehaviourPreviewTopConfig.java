/*
 * Immutable pair of a duration in milliseconds and a tooltip type, with value equality over both
 * fields. The no-argument constructor goes through the int constructor, which ignores its argument
 * and applies the defaults of -1001 ms and landing guidance.
 */
package app.ui;

public final class BehaviourPreviewTopConfig {
    public final long durationMs;
    public final TooltipType tooltipType;

    @Override // java.lang.Object
    public final int hashCode() {
        // tooltipType must not be null, because its hashCode is called directly and a null value
        // would throw a NullPointerException.
        return (HashUtils.hashLong(this.durationMs) * 31) + this.tooltipType.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("BehaviourPreviewTopConfig(durationMs=");
        builder.append(this.durationMs);
        builder.append(", tooltipType=");
        builder.append(this.tooltipType);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    public BehaviourPreviewTopConfig(long durationMs2, TooltipType tooltipType2) {
        this.durationMs = durationMs2;
        this.tooltipType = tooltipType2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BehaviourPreviewTopConfig) {
                BehaviourPreviewTopConfig behaviourPreviewTopConfig = (BehaviourPreviewTopConfig) obj;
                // Tooltip types are compared by reference with !=, not with equals.
                if (this.durationMs != behaviourPreviewTopConfig.durationMs || this.tooltipType != behaviourPreviewTopConfig.tooltipType) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public BehaviourPreviewTopConfig() {
        this(0);
    }

    public BehaviourPreviewTopConfig(int i) {
        // The int argument is ignored, so every call gives the same defaults; for example, new
        // BehaviourPreviewTopConfig(5) equals new BehaviourPreviewTopConfig().
        this(-1001L, TooltipType.LANDING_GUIDANCE);
    }
}

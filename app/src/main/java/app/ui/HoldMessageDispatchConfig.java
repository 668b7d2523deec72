/*
 * Immutable value that pairs an enabled flag with a maxHoldCount, compared and hashed by both
 * fields. The no-argument constructor and the int constructor both fall back to enabled false and
 * maxHoldCount 100.
 */
package app.ui;

public final class HoldMessageDispatchConfig {
    public final boolean enabled;

    public final int maxHoldCount;

    // The argument is ignored; the defaults are always used.
    public HoldMessageDispatchConfig(int defaultsMask) {
        this(false, 100);
    }

    public HoldMessageDispatchConfig(boolean enabled, int maxHoldCount) {
        this.enabled = enabled;
        this.maxHoldCount = maxHoldCount;
    }

    /**
     * Goes through the int constructor, so the defaults stay in one place.
     */
    public HoldMessageDispatchConfig() {
        this(0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("HoldMessageDispatchConfig(enabled=").append(enabled).append(", ");
        builder.append("maxHoldCount=").append(maxHoldCount);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // The flag's hash is multiplied by 31, then maxHoldCount is added as its own int value
        // with no helper. The result covers the same two fields that equals compares.
        return HashUtils.hashBoolean(this.enabled) * 31 + this.maxHoldCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HoldMessageDispatchConfig)) {
            return false;
        }
        HoldMessageDispatchConfig that = (HoldMessageDispatchConfig) other;
        // The flag is checked first, then the count, and either difference makes the result false.
        if (this.enabled != that.enabled) {
            return false;
        }
        return this.maxHoldCount == that.maxHoldCount;
    }
}

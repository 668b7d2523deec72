/*
 * Immutable config holding one downgrade flag for low-end devices. Equality and hash use only that
 * flag.
 */
package app.ui;

public final class LynxTemplateBundleCacheConfig {
    public final boolean isLowDeviceDowngrade;

    /**
     * There is no default constructor, so each config must choose the downgrade flag explicitly;
     * configs with the same flag are equal.
     */
    public LynxTemplateBundleCacheConfig(boolean isLowDeviceDowngrade) {
        this.isLowDeviceDowngrade = isLowDeviceDowngrade;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LynxTemplateBundleCacheConfig)) {
            return false;
        }
        return this.isLowDeviceDowngrade == ((LynxTemplateBundleCacheConfig) other).isLowDeviceDowngrade;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isLowDeviceDowngrade);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LynxTemplateBundleCacheConfig(isLowDeviceDowngrade=").append(this.isLowDeviceDowngrade).append(')'));
    }
}

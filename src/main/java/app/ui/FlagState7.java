/*
 * Purchase gate built from two flags: isEnabled depends only on enabled, while isReady needs both
 * flags. For example, (true, false) is enabled but not ready.
 */
package app.ui;

public final class FlagState7 implements PurchaseGate {

    public static final int DEFAULT_VALUE = 0;
    public final boolean enabled;
    public final boolean available;

    public FlagState7(boolean z, boolean z2) {
        this.enabled = z;
        this.available = z2;
    }

    @Override
    public boolean isReady() {
        return this.enabled && this.available;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}

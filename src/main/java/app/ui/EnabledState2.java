/*
 * Purchase gate that is always ready; only enabled varies, and it is fixed at construction.
 */
package app.ui;

public final class EnabledState2 implements PurchaseGate {
    public static final int DEFAULT_VALUE = 0;
    public final boolean enabled;

    @Override
    public boolean isReady() {
        return true;
    }

    public EnabledState2(boolean z) {
        this.enabled = z;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}

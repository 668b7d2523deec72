/*
 * Exposes boolean toggles: isEnabled reads one lazy toggle, while isEnabledFor reads one of two
 * lazy toggles, chosen by the recurringAd argument.
 */
package app.ui;

public final class FeatureGate {
    public static final int DEFAULT_MODE = 0;

    public static final boolean isEnabled() {
        return FeatureGateToggle.value.getValue().booleanValue();
    }

    public static boolean isEnabledFor(boolean recurringAd) {
        if (recurringAd) {
            return RecurringAdToggle.value.getValue().booleanValue();
        }
        return DefaultToggle.value.getValue().booleanValue();
    }
}

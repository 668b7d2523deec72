/*
 * Gates cold-boot optimization on a feature flag, the eligibility lazy and the strategy's
 * permission. The extended variant requires a second flag on top of all of these.
 */
package app.ui;

public final class ColdBootOptEligibility {
    public static final LazyValue eligibility;

    static {
        eligibility = LazyFactory.create(new ColdBootOptEligibilityCheck());
    }

    public static final boolean isEnabled() {

        return (Boolean) BootFeatureFlags.optEnabled.getValue() && (Boolean) eligibility.getValue() &&
                StrategyApiHolder.get().isOptimizationAllowed();
    }

    public static final boolean isExtendedEnabled() {

        // The extended flag is checked first, so when it is false isEnabled is never evaluated.
        return (Boolean) BootFeatureFlags.extendedOptEnabled.getValue() && isEnabled();
    }
}

/*
 * Resolves RechargeFeatureFlags from the lazily created locator, passing a fresh
 * DefaultRechargeFeatureFlags as the fallback on each call.
 */
package app.ui;

public final class RechargeFeatureRegistry {

    public static final int defaultValue = 0;

    public static RechargeFeatureFlags getFeatureFlags() {
        return (RechargeFeatureFlags) ((ServiceLocator34) ServiceLocatorCompanion.lazyInstance.getValue())
                .resolve(RechargeFeatureFlags.class, new DefaultRechargeFeatureFlags());
    }
}

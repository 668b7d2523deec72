/*
 * Reports enabled when one-click beauty is on, beauty isn't forbidden and ShootFeatureCounter's
 * count is positive. The secondary check gives the same answer.
 */
package app.ui;

public final class FallbackShootFeatureChecker implements ToggleCapability {
    @Override
    public final boolean isEnabled() {
        return GatekeeperEligibility.isOneClickBeautyEnabled() && !BeautyHoldoutForbidden.isBeautyForbidden() && ShootFeatureCounter.getCount() > 0;
    }

    @Override
    public final boolean isEnabledSecondary() {
        return isEnabled();
    }
}

/*
 * Combines the beauty panel gate with the studio forbid setting; both checks require that setting
 * to be off.
 */
package app.ui;

public final class BeautyHoldoutPolicy {
    public static final BeautyHoldoutPolicy INSTANCE = new BeautyHoldoutPolicy();

    public static boolean defaultHoldoutEnabled() {
        return !MBeautyPanelGate.getMBeautyPanelDisabled()
            && !BeautyHoldoutForbidden.isStudioForbidBeautyEnabled();
    }

    public static boolean oneClickEnabled() {
        GatekeeperEligibility.INSTANCE.getClass();
        // Unlike defaultHoldoutEnabled, this needs the panel gate to report disabled, plus
        // one-click eligibility.
        return GatekeeperEligibility.getOneClick()
            && !BeautyHoldoutForbidden.isStudioForbidBeautyEnabled()
            && MBeautyPanelGate.getMBeautyPanelDisabled();
    }
}

/*
 * True when studio_add_draft_loss_monitor reads exactly 1 and the account is not restricted.
 */
package app.ui;

public final class DraftLossMonitorGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "studio_add_draft_loss_monitor", true) == 1
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}

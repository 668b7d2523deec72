/*
 * Reads the boolean setting dismiss_awaiting_payment from the primary settings provider.
 */
package app.ui;

public final class AwaitingPaymentDismissConfig {
    public static boolean shouldDismissAwaitingPayment() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "dismiss_awaiting_payment", true, false);
    }
}

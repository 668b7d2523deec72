/*
 * Reads the boolean setting ec_order_pay_send_schema_param from the primary settings provider.
 */
package app.ui;

public final class OrderPaySchemaSettings {
    public static boolean isOrderPaySendSchemaParam() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "ec_order_pay_send_schema_param", true, true);
    }
}

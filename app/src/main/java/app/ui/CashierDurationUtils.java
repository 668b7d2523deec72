/*
 * Reads the cashier_show_duration string from a params map, or empty when absent.
 */
package app.ui;

import java.util.Map;

public final class CashierDurationUtils {
    public static String getCashierShowDuration(Map payStatusParams) {
        String duration = (String) payStatusParams.get("cashier_show_duration");
        return duration == null ? "" : duration;
    }
}

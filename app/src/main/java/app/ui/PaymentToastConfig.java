/*
 * Looks up the "ecom_payment_toast_config" setting as a map of toast keys to texts, with the
 * static toastConfigMap as the default and as the result when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentToastConfig {

    public static final Map<String, String> toastConfigMap = new LinkedHashMap<>();

    public static final Map<String, String> getToastConfig() {
        Map<String, String> settingsMap = (Map<String, String>) SettingsManager.getInstance().getValue(
                "ecom_payment_toast_config",
                Map.class,
                toastConfigMap
        );
        return settingsMap != null ? settingsMap : toastConfigMap;
    }
}

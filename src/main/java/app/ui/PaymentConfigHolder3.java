/*
 * Supplies the payment config model stored under the key minis_payment_config in the settings
 * manager. When that lookup yields nothing, it falls back to a fixed default that is built once
 * when the class loads.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.payment.MinisPaymentConfigModel;

public final class PaymentConfigHolder3 {
    public static final MinisPaymentConfigModel DEFAULT_CONFIG;

    static {
        // The default is one shared instance, so every caller that falls back to it receives the
        // same object.
        MinisPaymentConfigModel minisPaymentConfigModel = new MinisPaymentConfigModel(30000, 200, null, null, null, null, null, null, null, null, null, 2044, null);
        DEFAULT_CONFIG = minisPaymentConfigModel;
    }

    public PaymentConfigHolder3() {
        super();
    }

    public static final MinisPaymentConfigModel getPaymentConfig() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        Class<MinisPaymentConfigModel> configClass = MinisPaymentConfigModel.class;
        MinisPaymentConfigModel defaultConfig = PaymentConfigHolder3.DEFAULT_CONFIG;
        MinisPaymentConfigModel config = (MinisPaymentConfigModel) settingsManager.LJIIIIZZ("minis_payment_config", configClass, defaultConfig);
        // A null from the settings lookup still yields the default, so getPaymentConfig never
        // returns null.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}

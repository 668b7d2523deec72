/*
 * Looks up the payment-method icon config from SettingsManager on each call, using one shared
 * default as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentMethodIconConfigModel;

public final class PipoPaymentIconConfigHolder {
    public static final PipoPaymentMethodIconConfigModel defaultIconConfig = new PipoPaymentMethodIconConfigModel(0, 0);

    public static final PipoPaymentMethodIconConfigModel getIconConfig() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<PipoPaymentMethodIconConfigModel> configClass = PipoPaymentMethodIconConfigModel.class;
        PipoPaymentMethodIconConfigModel fallback = defaultIconConfig;
        // Passes the key, the expected class and defaultIconConfig to LJIIIIZZ; nothing is cached
        // between calls.
        PipoPaymentMethodIconConfigModel config = (PipoPaymentMethodIconConfigModel)manager.LJIIIIZZ("pipo_payment_method_icon_config", configClass, fallback);
        // A null result is replaced by defaultIconConfig, so callers never receive null.
        if (config != null) {
            return config;
        }
        return fallback;
    }
}

/*
 * Answers payment deeplink feature checks by combining a settings-backed config model with
 * PayBeforeRealOrderExp.isEnabled(); each check needs its config conditions and the experiment to
 * be true. getConfig reads the setting on each call and falls back to a statically built default
 * whose supported-method list has one entry.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentNeedFinishPaymentDeeplinkConfigModel;

import java.util.Collections;

public final class EcPaymentDeeplinkConfigs {
    public static final EcPaymentNeedFinishPaymentDeeplinkConfigModel defaultConfig;

    static {
        defaultConfig = new EcPaymentNeedFinishPaymentDeeplinkConfigModel(null, false, false, 0, null, Collections.singletonList("pm_pi_ew_aupay_c_r"), "aweme://ec", 31, null);
    }

    public static final boolean isEnabled() {
        // Ignores the payment method; only the enable flag and the experiment count.
        if (EcPaymentDeeplinkConfigs.getConfig().enable) {
            PayBeforeRealOrderExp.INSTANCE.getClass();
            if (PayBeforeRealOrderExp.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPollingEnabled(String paymentMethod) {
        // Requires needPoll rather than enable, so polling can pass while isEnabled is false.
        // Config is read twice, and the experiment is checked only after the config conditions
        // pass.
        if (ListUtils17.contains(getConfig().supportedMethods, paymentMethod) && getConfig().needPoll) {
            PayBeforeRealOrderExp.INSTANCE.getClass();
            if (PayBeforeRealOrderExp.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isMethodEnabled(String paymentMethod) {
        // Needs the method listed in supportedMethods plus the enable flag.
        if (ListUtils17.contains(getConfig().supportedMethods, paymentMethod) && getConfig().enable) {
            PayBeforeRealOrderExp.INSTANCE.getClass();
            if (PayBeforeRealOrderExp.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static final EcPaymentNeedFinishPaymentDeeplinkConfigModel getConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<EcPaymentNeedFinishPaymentDeeplinkConfigModel> c = EcPaymentNeedFinishPaymentDeeplinkConfigModel.class;
        EcPaymentNeedFinishPaymentDeeplinkConfigModel model = defaultConfig;
        EcPaymentNeedFinishPaymentDeeplinkConfigModel model1 = (EcPaymentNeedFinishPaymentDeeplinkConfigModel) manager.getValue("ec_payment_need_finish_payment_deeplink_config", c, model);
        // A null setting value yields the shared default instance.
        if (model1 != null) {
            return model1;
        }
        return model;
    }
}

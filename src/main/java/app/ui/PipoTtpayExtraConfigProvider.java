/*
 * Returns the pipo_ttpay_extra_config settings model, read on each call, or DEFAULT_CONFIG when
 * the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.common.ab.PipoTtpayExtraConfigModel;

public final class PipoTtpayExtraConfigProvider {
    /**
     * One shared default instance; every caller that hits the fallback receives this same object.
     */
    public static final PipoTtpayExtraConfigModel DEFAULT_CONFIG = new PipoTtpayExtraConfigModel(null, null, null, 7, null);

    public static final PipoTtpayExtraConfigModel getConfig() {
        PipoTtpayExtraConfigModel pipoTtpayExtraConfigModel = DEFAULT_CONFIG;
        PipoTtpayExtraConfigModel pipoTtpayExtraConfigModel2 = (PipoTtpayExtraConfigModel) SettingsManager.getInstance().getValue("pipo_ttpay_extra_config", PipoTtpayExtraConfigModel.class, pipoTtpayExtraConfigModel);
        return pipoTtpayExtraConfigModel2 != null ? pipoTtpayExtraConfigModel2 : pipoTtpayExtraConfigModel;
    }
}

/*
 * Supplies the BNPL full-release settings model read under pipo_tts_us_bnpl_full_release_config,
 * with a fixed four-flag default passed to the lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsUsBnplFullReleaseConfigModel;

public final class BnplReleaseConfigProvider {

    public static final PipoTtsUsBnplFullReleaseConfigModel DEFAULT_CONFIG = new PipoTtsUsBnplFullReleaseConfigModel(true, false, true, true);

    public static final PipoTtsUsBnplFullReleaseConfigModel getConfig() {
        PipoTtsUsBnplFullReleaseConfigModel config = (PipoTtsUsBnplFullReleaseConfigModel) SettingsManager.LIZLLL().LJIIIIZZ("pipo_tts_us_bnpl_full_release_config", PipoTtsUsBnplFullReleaseConfigModel.class, DEFAULT_CONFIG);
        // A null lookup result falls back to DEFAULT_CONFIG, so getConfig never returns null.
        return config != null ? config : DEFAULT_CONFIG;
    }
}

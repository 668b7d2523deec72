/*
 * Supplies the OSP time-cost settings model read under pipo_android_tts_osp_time_cost_optimize,
 * passing a default built with two false flags to the lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PipoAndroidTtsOspTimeCostOptimizeModel;

public final class OspTimeCostConfigProvider {

    public final static OspTimeCostConfigProvider INSTANCE = new OspTimeCostConfigProvider();

    public final static PipoAndroidTtsOspTimeCostOptimizeModel DEFAULT_CONFIG = new PipoAndroidTtsOspTimeCostOptimizeModel(false, false);

    public static PipoAndroidTtsOspTimeCostOptimizeModel getConfig() {
       PipoAndroidTtsOspTimeCostOptimizeModel config = (PipoAndroidTtsOspTimeCostOptimizeModel) SettingsManager.LIZLLL().LJIIIIZZ("pipo_android_tts_osp_time_cost_optimize", PipoAndroidTtsOspTimeCostOptimizeModel.class, DEFAULT_CONFIG);
        // A null lookup result falls back to DEFAULT_CONFIG, so getConfig never returns null.
        return config != null ? config : DEFAULT_CONFIG;
    }
}

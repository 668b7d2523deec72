/*
 * Exposes fields of a PipoTtsOspBlikConfigModel read from SettingsManager under
 * "pipo_tts_osp_blik_config", falling back to DEFAULT on null. Each accessor calls getConfig
 * afresh, so two accessor calls in a row perform two separate fetches.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PipoTtsOspBlikConfigModel;

import java.util.List;

import kotlin.text.a0;

public final class PipoTtsOspBlikConfigHolder {
    public static final PipoTtsOspBlikConfigModel DEFAULT = new PipoTtsOspBlikConfigModel(0, 0, 0, false, null, null, false, 127, null);

    public static final int getPollingInterval() {
        return getConfig().pollingInterval;
    }

    public static final int getPollingTimes() {
        return getConfig().pollingTimes;
    }

    public static final boolean isErrorCode(String str) {
        // Null input returns false, and so does any string for which a0.LJJJ returns true; only
        // the remaining strings are looked up.
        if (str != null && !a0.LJJJ(str)) {
            List<String> list = getConfig().errorCodes;
            // A null errorCodes list means no string counts as an error code.
            return list != null && list.contains(str);
        }
        return false;
    }

    public static final boolean isParallelPollingEnabled() {
        return getConfig().enableParallelPolling;
    }

    public static PipoTtsOspBlikConfigModel getConfig() {
        PipoTtsOspBlikConfigModel model = (PipoTtsOspBlikConfigModel) SettingsManager.getInstance().getValueSafely("pipo_tts_osp_blik_config", PipoTtsOspBlikConfigModel.class, DEFAULT);
        return model != null ? model : DEFAULT;
    }
}

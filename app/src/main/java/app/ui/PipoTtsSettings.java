/*
 * Reads the pipo_tts_osp_direct_pay boolean from SettingsManager, passing false as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoTtsSettings {

    public static final boolean isPipoTtsOspDirectPayEnabled() {
        SettingsManager.getInstance();
        return SettingsManager.getBooleanValue("pipo_tts_osp_direct_pay", false);
    }

}

package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the "ec_live_card_show_manager_enable" setting; defaults to false.
 */
public final class EcLiveCardShowManagerFeature {

    public static boolean isEnabled() {
        SettingsManager mp = SettingsManager.LIZLLL();
        // Each call queries the manager again; there is no cached copy here.
        return mp.LIZ("ec_live_card_show_manager_enable", false);
    }
}

/*
 * Decides routing for the creator centre entrance from remote settings. routingStrategy is read
 * once when the class initialises, so later changes to that setting do not reach these methods,
 * while inapp_cc_reverse is re-read on every call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.CreatorCenterURLSetting;

public final class CreatorCenterRouting {
    public static final int routingStrategy;

    static {
        SettingsManager settingsManager = SettingsManager.getInstance();
        routingStrategy = settingsManager.getIntValue("cc_entrance_name_routing_strategy", 0);
    }

    /**
     * Returns true only when inapp_cc_reverse is 0, CreatorCenterURLSetting has a value and the
     * strategy is 1 or 3.
     */
    public static final boolean isReverseEntranceEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        if (settingsManager.getIntValue("inapp_cc_reverse", 0) == 0 && CreatorCenterURLSetting.getValue() != null) {
            settingsManager = SettingsManager.getInstance();
            if (settingsManager.getIntValue("inapp_cc_reverse", 0) == 0) {
                int i = routingStrategy;
                if (i == 1 || i == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when inapp_cc_reverse is 0 and the strategy is 2 or 3. With strategy 3 and a
     * URL setting present, both methods return true.
     */
    public static boolean isReverseRouting() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        if (settingsManager.getIntValue("inapp_cc_reverse", 0) != 0) {
            return false;
        }
        int i = routingStrategy;
        return i == 2 || i == 3;
    }
}

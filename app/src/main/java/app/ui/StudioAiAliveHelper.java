/*
 * Reports the new algorithm as enabled when the "studio_ai_alive_new_algo_req_key" string read
 * from the primary settings provider has at least one character; an empty result means disabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class StudioAiAliveHelper {

    public static final int DEFAULT_VALUE = 0;

    public static boolean isAiAliveNewAlgoEnabled() {
        if (SettingsManager.getPrimaryProvider().getString(31744, "studio_ai_alive_new_algo_req_key", "", true).length() > 0) {
            return true;
        }
        return false;
    }
}

/*
 * Reads the landing-page optimization setting, falling back to NONE_TYPE (0), and answers two
 * questions from its value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;

public final class LandingPageExperiment {

    public static final int NONE_TYPE = 0;

    /**
     * True only when the setting is 3.
     */
    public static final boolean isLandingPageOnly() {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        int result = provider.getInt(31744, NONE_TYPE, "landing_page_optimization_experiment", false);
        if (result == 3) {
            return true;
        }
        return false;
    }

    /**
     * A value of 3 enables every aweme. Values 1 and 2 enable only awemes whose status is present
     * with a private status of 0. Any other value, including the default 0, disables. For example,
     * value 2 with private status 1 returns false.
     */
    public static final boolean isLandingPageOptimized(Aweme aweme) {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        int result = provider.getInt(31744, NONE_TYPE, "landing_page_optimization_experiment", false);
        boolean hit = false;
        if (result != 3) {
            if (result != 1 && result != 2) {
                return hit;
            }
            AwemeStatus status = AwemeExtKt.getStatusSafety(aweme);
            if (status == null || status.getPrivateStatus() != 0) {
                return hit;
            }
        }
        return true;
    }
}

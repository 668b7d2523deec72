/*
 * Reads the "non_personalized_feeds" integer from the primary settings provider and treats any
 * positive value as enabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class NonPersonalizedFeedsHelper {
    public static final NonPersonalizedFeedsHelper INSTANCE = new NonPersonalizedFeedsHelper();

    public static boolean isNonPersonalizedFeedsEnabled() {
        // The default is 0, so a missing setting reads as disabled.
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "non_personalized_feeds", false) > 0;
    }
}

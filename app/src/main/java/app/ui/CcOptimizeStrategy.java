/*
 * Returns the integer setting cc_optimize_strategy, or 0 when unset; getClass() on the fetched
 * instance throws if it is null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CcOptimizeStrategy {
    public static final int getCcOptimizeStrategy() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getIntValue("cc_optimize_strategy", 0);
    }
}

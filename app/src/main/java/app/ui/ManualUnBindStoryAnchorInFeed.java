/*
 * Reads manualUnBindStoryAnchorInFeed through the abmock SettingsManager once at class
 * initialization; enabled starts false and becomes true only if the lookup returns true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ManualUnBindStoryAnchorInFeed {

    public static final ManualUnBindStoryAnchorInFeed INSTANCE = new ManualUnBindStoryAnchorInFeed();

    public static final boolean enabled;

    static {
        boolean isEnabled = false;
        if (SettingsManager.LIZLLL().LIZ("manualUnBindStoryAnchorInFeed", true)) {
            isEnabled = true;
        }
        enabled = isEnabled;
    }
}

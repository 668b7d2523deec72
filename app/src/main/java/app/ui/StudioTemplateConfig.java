package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the studio template tab list count from the primary settings provider, passing the key
 * string with the other arguments as they stand.
 */
public final class StudioTemplateConfig {
    public static final int tabListCount() {
        return SettingsManager.getPrimaryProvider().getInt(31744, 20, "studio_template_tab_list_count", true);
    }
}

/*
 * Reads the boolean setting fix_widget_container_show_on_bg_survey once, passing true; getClass()
 * throws NullPointerException only when getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FixWidgetContainerShowOnBgSurveyFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("fix_widget_container_show_on_bg_survey", true);
    }

    public static final boolean enabled;
}

/*
 * Reads the boolean setting report_cross_app_publish_event once, passing true; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ReportCrossAppPublishEventFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("report_cross_app_publish_event", true);
    }

    public static final boolean enabled;
}

/*
 * Stores the long that LJFF returns for search_widget_update_killed_interval, passing 1800000L,
 * read once at class load.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SearchWidgetUpdateKilledInterval {
    public static final long searchWidgetUpdateKilledInterval;

    static {
        searchWidgetUpdateKilledInterval =
                SettingsManager.LIZLLL().LJFF("search_widget_update_killed_interval", 1800000L);
    }
}

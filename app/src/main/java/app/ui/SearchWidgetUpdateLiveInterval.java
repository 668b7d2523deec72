/*
 * Holds the long from LJFF for search_widget_update_live_interval, called with 300000L, fixed when
 * the class initializes.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SearchWidgetUpdateLiveInterval {
    public static final long searchWidgetUpdateLiveInterval;

    static {
        searchWidgetUpdateLiveInterval =
                SettingsManager.LIZLLL().LJFF("search_widget_update_live_interval", 300000L);
    }
}

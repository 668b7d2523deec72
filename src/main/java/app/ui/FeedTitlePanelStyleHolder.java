/*
 * Reads the "feed_title_panel_style" integer from the primary settings provider once, during class
 * initialization. Because the field is static final, later setting changes are not picked up.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.TitlePanelStyle;

public final class FeedTitlePanelStyleHolder {
    /**
     * feed_title_panel_style
     */
    public static final int titlePanelStyle;

    static {
        TitlePanelStyle.DEFAULT.ordinal();
        titlePanelStyle = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_title_panel_style", true);
    }
}

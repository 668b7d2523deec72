/*
 * Reports whether the boolean setting series_limited_free_block_upsell_should_show is on, false by
 * default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SeriesLimitedFreeUpsell {
    static {
        new SeriesLimitedFreeUpsell();
    }

    public static final boolean shouldShowSeriesLimitedFreeUpsell() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("series_limited_free_block_upsell_should_show", false);
    }
}

/*
 * Gives the PrfTracker settings read from SettingsManager, and separately a fixed default model
 * listing five header and footer component names.
 */
package app.ui

import com.ss.android.ugc.aweme.tracker.PrfTrackerSettingsModel

object PrfTrackerConfig2 {

    /**
     * Fetched once on first access, then the same object is returned.
     */
    private val settings by lazy { SettingsManager.getInstance().getValueSafely(PrfTrackerSettingsModel::class.java) }

    val defaultSettings =
        PrfTrackerSettingsModel(
            30000L,
            5,
            3,
            0,
            listOf(
                "poi_head_info",
                "travel_head_info",
                "poi_footer",
                "not_region_poi_transparent_header",
                "region_poi_transparent_header"
            )
        )

    fun getSettings(): PrfTrackerSettingsModel {
        return settings
    }
}

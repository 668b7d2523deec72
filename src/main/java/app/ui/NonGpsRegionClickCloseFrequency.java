/*
 * Popup frequency policy for the notice outside GPS-supported regions: at most one show per
 * interval, with the interval in days read from the after-click interval of the
 * "NonGPSSupportedRegions" entry in the remote nearby settings.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class NonGpsRegionClickCloseFrequency extends TimedPopupPolicy {
    public static final NonGpsRegionClickCloseFrequency INSTANCE = new NonGpsRegionClickCloseFrequency();

    @Override
    public final int getFrequencyDays() {
        Map noticeTypeIntervalMap = NearbyClientSettings.getSettings().noticeTypeIntervalMap;
        // Defaults to 604800 seconds when the map, the entry or its after-click value is missing.
        long longValue = 604800;
        if (noticeTypeIntervalMap != null) {
            NearbyClientSettings.NoticeInterval noticeInterval = (NearbyClientSettings.NoticeInterval)
                    noticeTypeIntervalMap.get("NonGPSSupportedRegions");
            if (noticeInterval != null) {
                Long afterClickIntervalSeconds = noticeInterval.afterClickIntervalSeconds;
                longValue = afterClickIntervalSeconds != null ? afterClickIntervalSeconds.longValue() : 604800;
            }
        }
        // Only whole days count: 604800 / 86400 gives 7, and an interval below one day gives 0.
        return (int) (longValue / 86400);
    }

    @Override
    public final int getMaxShowCount() {
        return 1;
    }

    @Override
    public final String getControlKey() {
        return "non_gps_supported_regions_click_close_frequency_control";
    }
}

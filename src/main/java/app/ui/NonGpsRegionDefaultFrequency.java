/*
 * Popup frequency policy for the notice outside GPS-supported regions; it reads the same settings
 * entry as the click-close policy but uses the default interval field, and it allows one show per
 * interval.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class NonGpsRegionDefaultFrequency extends TimedPopupPolicy {
    public static final NonGpsRegionDefaultFrequency INSTANCE = new NonGpsRegionDefaultFrequency();

    @Override
    public final int getFrequencyDays() {
        Map noticeTypeIntervalMap = NearbyClientSettings.getSettings().noticeTypeIntervalMap;
        // 259200 seconds, which divides to 3 days, is used when the map, the entry or its default
        // interval is absent.
        long longValue = 259200;
        if (noticeTypeIntervalMap != null) {
            NearbyClientSettings.NoticeInterval noticeInterval = (NearbyClientSettings.NoticeInterval)
                    noticeTypeIntervalMap.get("NonGPSSupportedRegions");
            if (noticeInterval != null) {
                Long defaultIntervalSecond = noticeInterval.defaultIntervalSecond;
                longValue = defaultIntervalSecond != null ? defaultIntervalSecond.longValue() : 259200;
            }
        }
        // Truncating division turns 172800 seconds into 2 days and 90000 seconds into 1.
        return (int) (longValue / 86400);
    }

    @Override
    public final int getMaxShowCount() {
        return 1;
    }

    @Override
    public final String getControlKey() {
        return "non_gps_supported_regions_default_frequency_control";
    }
}

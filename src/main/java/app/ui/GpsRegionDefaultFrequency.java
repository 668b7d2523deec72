/*
 * Popup frequency policy for the GPS-supported-regions notice: at most one show per interval, with
 * the interval in days read from the default interval of the remote nearby settings entry and a
 * fixed control key.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class GpsRegionDefaultFrequency extends TimedPopupPolicy {
    public static final GpsRegionDefaultFrequency INSTANCE = new GpsRegionDefaultFrequency();

    @Override
    public final int getFrequencyDays() {
        Map noticeTypeIntervalMap = NearbyClientSettings.getSettings().noticeTypeIntervalMap;
        // The fallback of 259200 seconds applies when the map, the GPS entry or its default
        // interval is absent, and 259200 / 86400 gives 3 days.
        long longValue = 259200;
        if (noticeTypeIntervalMap != null) {
            NearbyClientSettings.NoticeInterval noticeInterval = (NearbyClientSettings.NoticeInterval)
                    noticeTypeIntervalMap.get("GPSSupportedRegions");
            if (noticeInterval != null) {
                Long defaultIntervalSecond = noticeInterval.defaultIntervalSecond;
                longValue = defaultIntervalSecond != null ? defaultIntervalSecond.longValue() : 259200;
            }
        }
        // Integer division truncates, so 100000 seconds yields 1 day and anything under 86400
        // yields 0.
        return (int) (longValue / 86400);
    }

    @Override
    public final int getMaxShowCount() {
        return 1;
    }

    @Override
    public final String getControlKey() {
        return "gps_supported_regions_default_frequency_control";
    }
}

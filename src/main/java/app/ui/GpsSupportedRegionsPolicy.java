/*
 * Singleton timed policy for the GPS supported regions notice, shown at most once. Its frequency
 * in whole days comes from the after-click interval seconds of the GPSSupportedRegions entry.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class GpsSupportedRegionsPolicy extends TimedPopupPolicy {
    public static final GpsSupportedRegionsPolicy INSTANCE = new GpsSupportedRegionsPolicy();

    @Override
    public final int getFrequencyDays() {
        NearbyClientSettings.NoticeInterval noticeInterval;
        Long l;
        Map<String, NearbyClientSettings.NoticeInterval> map = NearbyClientSettings.getDefaultModel().noticeTypeIntervalMap;
        // The default is 604800 seconds, which is seven days.
        long j = 604800;
        if (!(map == null || (noticeInterval = map.get("GPSSupportedRegions")) == null || (l = noticeInterval.afterClickIntervalSeconds) == null)) {
            j = l.longValue();
        }
        // The result truncates to whole days; for example, 172800 gives 2 and 100000 gives 1.
        return (int) (j / 86400);
    }

    @Override
    public final String getKeyPrefix() {
        return "gps_supported_regions_click_close_frequency_control";
    }

    @Override
    public final int getMaxShowCount() {
        return 1;
    }
}

/*
 * Singleton timed policy for the content-insufficient notice, shown at most once. Its frequency in
 * whole days comes from the default interval seconds of the ContentInsufficient notice entry.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class ContentInsufficientPolicy extends TimedPopupPolicy {
    public static final ContentInsufficientPolicy INSTANCE = new ContentInsufficientPolicy();

    @Override
    public final int getFrequencyDays() {
        NearbyClientSettings.NoticeInterval noticeInterval;
        Long l;
        Map<String, NearbyClientSettings.NoticeInterval> map = NearbyClientSettings.getDefaultModel().noticeTypeIntervalMap;
        // The default is 86400 seconds, which is one day.
        long j = 86400;
        if (!(map == null || (noticeInterval = map.get("ContentInsufficient")) == null || (l = noticeInterval.defaultIntervalSecond) == null)) {
            j = l.longValue();
        }
        // Integer division truncates, so 129600 seconds gives 1 day, and anything under 86400
        // gives 0.
        return (int) (j / 86400);
    }

    @Override
    public final String getKeyPrefix() {
        return "content_insufficient_default_frequency_control";
    }

    @Override
    public final int getMaxShowCount() {
        // A single show reaches the limit.
        return 1;
    }
}

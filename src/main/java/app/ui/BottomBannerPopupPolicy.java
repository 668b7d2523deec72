/*
 * Singleton frequency rules for the GPS bottom banner, stored under the ttkls_nearby_banner_popup
 * key prefix. The maximum count and both wait intervals come from the GPSBottomBannerType entry of
 * the nearby client settings. Each getter falls back to a fixed default when the map, the entry or
 * the field is absent. Settings hold seconds, and the getters return milliseconds to the inherited
 * canShow check.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class BottomBannerPopupPolicy extends BasePopupPolicy {
    public static final BottomBannerPopupPolicy INSTANCE = new BottomBannerPopupPolicy();

    @Override
    public final String getKeyPrefix() {
        return "ttkls_nearby_banner_popup";
    }

    @Override

    public final int getMaxShowCount() {
        NearbyClientSettings.BannerCardInterval bannerCardInterval;
        Integer num;
        Map<String, NearbyClientSettings.BannerCardInterval> map = NearbyClientSettings.getDefaultModel().bottomBannerTypeIntervalMap;
        // A null at any step of the chain, whether map, entry or field, drops through to the
        // default of 5.
        if (map != null && (bannerCardInterval = map.get("GPSBottomBannerType")) != null && (num = bannerCardInterval.authorizeShowFrequency) != null) {
            return num.intValue();
        }
        // 默认 5 次授权弹窗
        return 5;
    }

    @Override
    public final long getAfterClickIntervalMillis() {
        NearbyClientSettings.BannerCardInterval bannerCardInterval;
        Long l;
        Map<String, NearbyClientSettings.BannerCardInterval> map = NearbyClientSettings.getDefaultModel().bottomBannerTypeIntervalMap;
        if (map != null && (bannerCardInterval = map.get("GPSBottomBannerType")) != null && (l = bannerCardInterval.afterClickIntervalSeconds) != null) {
            long intValue = l.longValue();
            // The setting is in seconds, so for example 3600 becomes 3,600,000 ms.
            return intValue * 1000;
        }
        // 604800 seconds is seven days, giving 604,800,000 ms after a click.
        long j = 604800L;
        return j * 1000;
    }

    @Override
    public final long getDefaultIntervalMillis() {
        NearbyClientSettings.BannerCardInterval bannerCardInterval;
        Long l;
        Map<String, NearbyClientSettings.BannerCardInterval> map = NearbyClientSettings.getDefaultModel().bottomBannerTypeIntervalMap;
        // This reads defaultIntervalSecond, whereas the click interval reads
        // afterClickIntervalSeconds from the same entry.
        if (map != null && (bannerCardInterval = map.get("GPSBottomBannerType")) != null && (l = bannerCardInterval.defaultIntervalSecond) != null) {
            long intValue = l.longValue();
            return intValue * 1000;
        }
        // 259200 seconds is three days, giving 259,200,000 ms for the default type.
        long j = 259200L;
        return j * 1000;
    }
}

/*
 * Singleton cancelable policy for the low-interest GPS popup, stored under the
 * ttkls_nearby_gps_popup prefix. It allows 3 shows by default, or the count from the
 * LowInterestType setting. The click and default intervals both come from the same
 * NearbyClientSettings value, so the stored type does not change the wait. recordPopup always
 * counts the show, then stores the type.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class LowInterestGpsPopupPolicy extends CancelablePopupPolicy {
    public static final LowInterestGpsPopupPolicy INSTANCE = new LowInterestGpsPopupPolicy();

    @Override
    public final String getKeyPrefix() {
        return "ttkls_nearby_gps_popup";
    }

    @Override
    public final int getMaxShowCount() {
        NearbyClientSettings.NoInterestGpsPopupIntreval noInterestGpsPopupIntreval;
        Integer num;
        Map<String, NearbyClientSettings.NoInterestGpsPopupIntreval> map = NearbyClientSettings.getDefaultModel().noInterestGpsPopupIntrevalMap;
        // A null map, entry or field falls back to 3.
        if (map != null && (noInterestGpsPopupIntreval = map.get("LowInterestType")) != null && (num = noInterestGpsPopupIntreval.authorizeShowFrequency) != null) {
            return num.intValue();
        }
        // 默认 3 次提示
        return 3;
    }

    @Override
    public final long getAfterClickIntervalMillis() {
        // Same value as the default interval, so canShow treats click and default types alike.
        return NearbyClientSettings.getNoInterestPopupInterval();
    }

    @Override
    public final long getDefaultIntervalMillis() {
        return NearbyClientSettings.getNoInterestPopupInterval();
    }

    public final void recordPopup(PopupType2 popupType) {
        // Unlike BasePopupPolicy.recordPopup, this counts every call and catches no exceptions.
        recordShow(true);
        recordType(popupType);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("set frequency,");
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        String tsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_ts_").append(curUserId));
        // The values are read after the writes, so the log reflects the incremented count and the
        // new timestamp.
        int count = this.keva.getInt(countKey, 0);
        long lastTime = this.keva.getLong(tsKey, 0);
        sb.append("CanaelTime = " + lastTime + ",Count = " + count + ",type = " + popupType);
        StringBuilderUtils.build(sb);
    }
}

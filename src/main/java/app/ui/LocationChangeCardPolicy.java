/*
 * Singleton frequency control for the location change card, stored under the
 * ttkls_nearby_location_change_card_popup prefix. It overrides isSuppressed with its own reads of
 * the count and timestamp. Limits come from the location_change_card_type entry of the insert card
 * settings map, defaulting to 5 shows and 604,800,000 ms. It also records and reads a separate
 * enter-nearby timestamp under an _en_ key. recordCardShow goes through the inherited recordShow,
 * so it writes the same count and timestamp keys that isSuppressed reads.
 */
package app.ui;

import com.ss.android.ugc.nearby.settings.NearbyClientSettings;

import java.util.Map;

public final class LocationChangeCardPolicy extends KevaPopupPolicy {
    public static final LocationChangeCardPolicy INSTANCE = new LocationChangeCardPolicy();
    public static long cachedIntervalMillis;

    @Override
    public final String getKeyPrefix() {
        return "ttkls_nearby_location_change_card_popup";
    }

    @Override
    public final boolean isSuppressed() {
        // Unlike the base check, a missing timestamp reads as 0 here, so the gap equals the
        // current epoch millis and passes any realistic interval.
        String curUserId = ServiceLocator31.getAccountService().getCurUserId();
        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        // The timestamp key is built from the prefix directly; because getKeySuffix is not
        // overridden, this matches the key that recordShow writes.
        String timeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_ts_").append(curUserId));
        int count = this.keva.getInt(countKey, 0);
        long timeStamp = this.keva.getLong(timeKey, 0);
        long currentTime = System.currentTimeMillis();
        long timeGap = currentTime - timeStamp;
        // The count is checked first, so a maxed count blocks even after a long gap.
        if (count >= getMaxShowCount()) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("cannotshow,");
            sb.append("cancel times = " + count + ", >= " + getMaxShowCount() + " ");
            StringBuilderUtils.build(sb);
            return true;
        } else if (timeGap < getIntervalMillis()) {
            // The count is under the maximum but the gap is too short; for example, a gap of 2
            // days against the default 7 days blocks.
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            double gapDay = timeGap / 8.64E07;  // 时间差多少天了
            sb2.append("cannotshow,");
            sb2.append(gapDay + "days," + count + "counts < " + getMaxShowCount() + "count");
            StringBuilderUtils.build(sb2);
            return true;
        } else {
            // The count is below the maximum and the gap is at least the interval, so the card may
            // show and the method returns false.
            StringBuilder sb3 = StringBuilderUtils.newBuilder();
            double gapDay = timeGap / 8.64E07;  // 时间差多少天了
            sb3.append("canshow,");
            sb3.append(gapDay + "days," + count + "counts < " + getMaxShowCount() + "counts");
            StringBuilderUtils.build(sb3);
            return false;
        }
    }

    @Override
    public final int getMaxShowCount() {
        Map<String, NearbyClientSettings.LocationFeedbackCardInterval> map;
        NearbyClientSettings.LocationFeedbackCardInterval locationFeedbackCardInterval;
        Integer num;
        map = NearbyClientSettings.getDefaultModel().insertCardTypeIntervalMap;
        // A missing map or a missing entry leaves num null.
        if (map != null && (locationFeedbackCardInterval = map.get("location_change_card_type")) != null) {
            num = locationFeedbackCardInterval.authorizeShowFrequency;
        } else {
            num = null;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("getNoInterestAuthorizeShowFrequency ");
        sb.append("count = " + num);
        StringBuilderUtils.build(sb);
        // A null frequency, including an entry present without the field, falls back to 5.
        return num != null ? num.intValue() : 5;
    }

    @Override
    public final long getIntervalMillis() {
        Map<String, NearbyClientSettings.LocationFeedbackCardInterval> map;
        NearbyClientSettings.LocationFeedbackCardInterval locationFeedbackCardInterval;
        Long l;
        map = NearbyClientSettings.getDefaultModel().insertCardTypeIntervalMap;
        if (map != null && (locationFeedbackCardInterval = map.get("location_change_card_type")) != null) {
            // The setting is returned without any seconds-to-millis scaling, so it is taken as
            // milliseconds.
            l = locationFeedbackCardInterval.afterClickIntervalTime;
        } else {
            l = null;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("getNoInterestAuthorizeShowFrequency ");
        sb.append("time = " + l);
        StringBuilderUtils.build(sb);
        // The default of 604,800,000 ms is seven days.
        return l != null ? l.longValue() : 604800000L;
    }

    public final long getEnterNearbyTime() {
        String userId = ServiceLocator31.getAccountService().getCurUserId();
        String locateStateKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_en_").append(userId));
        // Returns 0 when no enter time has ever been recorded for the current user.
        long enterNearbyTime = this.keva.getLong(locateStateKey, 0L);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("getEnterNearbyTime = ");
        sb.append(enterNearbyTime);
        StringBuilderUtils.build(sb);
        return enterNearbyTime;
    }

    public final void recordEnterNearbyTime() {
        String userId = ServiceLocator31.getAccountService().getCurUserId();
        String enterNearbyTimeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_en_").append(userId));
        // Overwrites any earlier enter time with the current epoch millis.
        this.keva.storeLong(enterNearbyTimeKey, System.currentTimeMillis());
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LocationChangeCard setEnterNearbyTime,");
        // Reads the key back after the write, so the log shows the stored value.
        sb.append("now EnterNearbyTime = " + this.keva.getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_en_").append(userId)), 0L));
        StringBuilderUtils.build(sb);
    }

    public final void recordCardShow(boolean updateTimes) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LodationCnahgeCard set frequency,");
        sb.append("updateTimes = " + updateTimes);
        StringBuilderUtils.build(sb);
        // recordShow always refreshes the timestamp and adds one to the count only when
        // updateTimes is true.
        recordShow(updateTimes);
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        String timeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_ts_").append(curUserId));
        // The values are read after recordShow, so the log reflects the new count and timestamp.
        int count = this.keva.getInt(countKey, 0);
        long timeStamp = this.keva.getLong(timeKey, 0);
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("LodationCnahgeCard set frequency,");
        sb2.append("now CanaelTime = " + timeStamp + ",Count = " + count);
        StringBuilderUtils.build(sb2);
    }
}

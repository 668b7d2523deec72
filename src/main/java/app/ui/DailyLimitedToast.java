/*
 * Decides whether a toast may appear, allowing at most one show per local calendar day and at most
 * maxCount shows within the last windowDays days. It keeps a comma-joined list of show times in a
 * KeyValueStore. canShow only checks; tryShow repeats the same checks and, when they pass, appends
 * the current time and writes the list back. The version key includes toastId, but the timestamps
 * key is built from fixed text only, so instances that share a store also share one list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.text.a0;

public final class DailyLimitedToast extends ToastPolicy {
    public final int maxCount;
    public final String timestampsKey;
    public final int windowDays;
    public final String toastVersionKey;

    public DailyLimitedToast(KeyValueStore store, String toastId, int windowDays, int maxCount) {
        super(store, toastId);
        this.windowDays = windowDays;
        this.maxCount = maxCount;
        this.toastVersionKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire().append("toast_version_")
                .append("record_low_light_detected_hint").append('_').append(toastId));
        this.timestampsKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire().append("toast_timestamps_")
                .append("record_low_light_detected_hint"));
        init();
    }

    @Override
    public final String versionKey() {
        return this.toastVersionKey;
    }

    @Override
    public final boolean canShow() {
        long now = System.currentTimeMillis();
        // getRawOffset excludes daylight saving, so day boundaries follow the zone's standard
        // time.
        long offset = TimeZone.getDefault().getRawOffset();
        // Start of the current local day
        long todayStart = now - (now + offset) % 86400000L;
        // The multiplication widens windowDays to long, so large day counts do not overflow int;
        // e.g. 7 puts the window start 604800000 ms before now.
        long windowStart = now - this.windowDays * 86400000L;
        List<Long> timestamps = loadTimestamps();
        List<Long> validTimestamps = new ArrayList<>();
        for (Long timestamp : timestamps) {
            if (timestamp.longValue() >= windowStart) {
                validTimestamps.add(timestamp);
            }
        }
        List<Long> recentTimestamps = new ArrayList<>(validTimestamps);
        if (!recentTimestamps.isEmpty()) {
            for (Long timestamp : recentTimestamps) {
                long value = timestamp.longValue();
                // A stored time counts as today when its own local-day start equals todayStart.
                // E.g. with an offset of 3600000, now = 90000000 gives 90000000 - 93600000 %
                // 86400000 = 82800000, and a stored 86000000 maps to the same start, so it blocks
                // the show.
                if (value - (value + offset) % 86400000L == todayStart) {
                    return false;
                }
            }
        }
        // Only in-window times count toward maxCount; e.g. with maxCount 3 and three shows in the
        // window, the result is false even when none of them was today.
        if (recentTimestamps.size() < this.maxCount) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean tryShow() {
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getRawOffset();
        long todayStart = now - (now + offset) % 86400000L;
        long windowStart = now - this.windowDays * 86400000L;
        List<Long> timestamps = loadTimestamps();
        List<Long> validTimestamps = new ArrayList<>();
        for (Long timestamp : timestamps) {
            if (timestamp.longValue() >= windowStart) {
                validTimestamps.add(timestamp);
            }
        }
        List<Long> recentTimestamps = new ArrayList<>(validTimestamps);
        if (!recentTimestamps.isEmpty()) {
            for (Long timestamp : recentTimestamps) {
                long value = timestamp.longValue();
                if (value - (value + offset) % 86400000L == todayStart) {
                    return false;
                }
            }
        }
        if (recentTimestamps.size() >= this.maxCount) {
            return false;
        }
        // The list written back holds only the in-window times plus now, so entries older than the
        // window are dropped from storage here.
        recentTimestamps.add(Long.valueOf(now));
        this.store.putString(this.timestampsKey, CollectionUtils.joinToString(recentTimestamps, ",", null, null, null, 62));
        return true;
    }

    @Override
    public final void reset() {
        this.store.putString(this.timestampsKey, "");
    }

    public final List<Long> loadTimestamps() {
        String raw = this.store.getString(this.timestampsKey);
        // An empty stored string, which reset() writes, yields no timestamps. Parts that
        // LongParser.toLongOrNull cannot read are skipped rather than failing.
        if (raw.length() == 0) {
            return EmptyList.INSTANCE;
        }
        List parts = a0.LJJLI(raw, new String[]{","}, 0, 6);
        ArrayList<Long> timestamps = new ArrayList<>();
        for (String part : (List<String>) parts) {
            Long longOrNull = LongParser.toLongOrNull(part);
            if (longOrNull != null) {
                timestamps.add(longOrNull);
            }
        }
        return timestamps;
    }
}

/*
 * Limits a toast to maxDisplayCount shows in total and at most one show per local calendar day.
 * The count, the last show time and a completed flag are stored as strings in a KeyValueStore.
 * canShow only checks; tryShow repeats the checks and, on success, raises the count by one and
 * records now. Only the version key includes toastId; the other three keys use fixed text, so
 * instances that share a store also share them.
 */
package app.ui;

import java.util.TimeZone;

public final class OneShotToast extends ToastPolicy {
    public final String completedKey;
    public final String displayCountKey;
    public final String lastShowTimeKey;
    public final int maxDisplayCount;
    public final String toastVersionKey;

    public OneShotToast(KeyValueStore store, String toastId, int maxDisplayCount) {
        super(store, toastId);
        this.maxDisplayCount = maxDisplayCount;
        this.toastVersionKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("one_shot_toast_version_").append("record_low_light_detected_hint").append('_').append(toastId));
        this.displayCountKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("one_shot_toast_display_count_").append("record_low_light_detected_hint"));
        this.completedKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("one_shot_toast_completed_").append("record_low_light_detected_hint"));
        this.lastShowTimeKey = StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("one_shot_toast_last_show_time_").append("record_low_light_detected_hint"));
        init();
    }

    @Override
    public final String versionKey() {
        return this.toastVersionKey;
    }

    @Override
    public final boolean canShow() {
        // Boolean.parseBoolean is true only for "true" in any letter case; any other text,
        // including null, counts as not completed.
        if (Boolean.parseBoolean(this.store.getString(this.completedKey))) {
            return false;
        }
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getRawOffset();
        // Start of the current local day
        long todayStart = now - (now + offset) % 86400000L;
        Long lastShowTime = LongParser.toLongOrNull(this.store.getString(this.lastShowTimeKey));
        // A missing or unreadable last time skips this check. Otherwise the stored time's
        // local-day start, computed with the same arithmetic as todayStart, must differ from
        // todayStart.
        if (lastShowTime != null
                && lastShowTime.longValue() - (lastShowTime.longValue() + offset) % 86400000L == todayStart) {
            return false;
        }
        Integer count = LongParser.toIntOrNull(this.store.getString(this.displayCountKey));
        // A missing or unreadable count counts as 0. E.g. with maxDisplayCount 3, a stored "2"
        // allows one more show, and once tryShow writes "3" no further show passes.
        if ((count != null ? count.intValue() : 0) < this.maxDisplayCount) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean tryShow() {
        if (Boolean.parseBoolean(this.store.getString(this.completedKey))) {
            return false;
        }
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getRawOffset();
        long todayStart = now - (now + offset) % 86400000L;
        Long lastShowTime = LongParser.toLongOrNull(this.store.getString(this.lastShowTimeKey));
        if (lastShowTime != null
                && lastShowTime.longValue() - (lastShowTime.longValue() + offset) % 86400000L == todayStart) {
            return false;
        }
        Integer count = LongParser.toIntOrNull(this.store.getString(this.displayCountKey));
        int displayCount = count != null ? count.intValue() : 0;
        if (displayCount >= this.maxDisplayCount) {
            return false;
        }
        this.store.putString(this.displayCountKey, String.valueOf(displayCount + 1));
        this.store.putString(this.lastShowTimeKey, String.valueOf(now));
        return true;
    }

    @Override
    public final void reset() {
        this.store.putString(this.displayCountKey, "0");
        this.store.putString(this.completedKey, "false");
        this.store.putString(this.lastShowTimeKey, "");
    }
}

/*
 * Reads values from FeatureFlagStore2 and turns them into plain results. Null flags become false
 * or 0, and stored timestamps are compared against a seven-day window of 604,800,000 ms.
 */
package app.ui;

public final class FlagCacheUtils {
    public static boolean enabled;

    public static boolean getBooleanFlag() {
        Boolean flags = FeatureFlagStore2.boolFlag.getValue();
        return flags == null ? false : flags;
    }

    public static int getIntFlag() {
        Integer val = FeatureFlagStore2.intFlag.getValue();
        return val == null ? 0 : val;
    }

    /**
     * A missing timestamp counts as 0, so the difference exceeds the window and the result is
     * false. A timestamp from three days ago gives 259,200,000 < 604,800,000, so the result is
     * true.
     */
    public static boolean isShownWithinWeek() {
        long now = System.currentTimeMillis();
        Long lastShown = FeatureFlagStore2.lastShownAt.getValue();
        return now - (lastShown == null ? 0 : lastShown) < 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * True when either lastDismissedAt or lastClosedAt falls within seven days. lastClosedAt is
     * read only when the lastDismissedAt check fails.
     */
    public static boolean isDismissedWithinWeek() {
        long now = System.currentTimeMillis();
        Long lastDismissed = FeatureFlagStore2.lastDismissedAt.getValue();
        if (now - (lastDismissed == null ? 0 : lastDismissed) < 7 * 24 * 60 * 60 * 1000L) {
            return true;
        }
        long nowClosed = System.currentTimeMillis();
        Long lastClosed = FeatureFlagStore2.lastClosedAt.getValue();
        return nowClosed - (lastClosed == null ? 0 : lastClosed) < 7 * 24 * 60 * 60 * 1000L;
    }
}

/*
 * Debounces clicks per view by remembering the last accepted click time in a weak map keyed by
 * View, so discarded views do not keep their entries alive.
 */
package app.ui;

import android.view.View;

import java.util.WeakHashMap;

public final class ClickGuard {
    public static final WeakHashMap<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * Uses a fixed 1200 ms window.
     */
    public static boolean isRapidClick(View isRapidClick) {
        return isWithinInterval(1200L, isRapidClick);
    }

    // True when the view was clicked again within the given number of milliseconds.
    public static boolean isWithinInterval(long j, View withinGuardedInterval) {
        if (withinGuardedInterval == null) {
            return false;
        }
        Long l = lastClickTimes.get(withinGuardedInterval);
        long nanoTime = System.nanoTime() / ((long) 1000000);
        if (l == null) {
            lastClickTimes.put(withinGuardedInterval, Long.valueOf(nanoTime));
            return false;
        }
        // The stored time is refreshed only when a click is let through, so the window counts from
        // the last accepted click. Example: stored 5000 and a click at 6000 give 1000, which is at
        // most 1200, so the result is true and 5000 stays.
        if (nanoTime - l.longValue() <= j) {
            return true;
        }
        lastClickTimes.put(withinGuardedInterval, Long.valueOf(nanoTime));
        return false;
    }
}

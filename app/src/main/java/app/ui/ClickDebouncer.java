/*
 * Keeps, per view, the time of the last accepted click in milliseconds, so callers can tell
 * whether a new click falls within a given window. The weak map lets views be garbage-collected
 * without explicit removal.
 */
package app.ui;

import android.view.View;

import java.util.WeakHashMap;

public final class ClickDebouncer {
    public static final WeakHashMap<View, Long> lastClickTimes = new WeakHashMap<>();

    public static boolean isRapidClick(long j, View view) {
        if (view == null) {
            return false;
        }
        WeakHashMap<View, Long> weakHashMap = lastClickTimes;
        Long l2 = weakHashMap.get(view);
        long nanoTime = System.nanoTime() / 1000000;
        if (l2 == null) {
            weakHashMap.put(view, Long.valueOf(nanoTime));
            return false;
        } else if (nanoTime - l2.longValue() <= j) {
            return true;
        } else {
            weakHashMap.put(view, Long.valueOf(nanoTime));
            return false;
        }
    }
}

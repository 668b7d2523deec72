/*
 * Throttles repeated clicks by remembering, per view or per string tag, the time of the last
 * accepted click. Both maps are shared static state, keyed weakly. A true result means the caller
 * should drop the click.
 */
package app.ui;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClickThrottle {
    public static final WeakHashMap<View, Long> viewClickTimes = new WeakHashMap<>();
    public static final WeakHashMap<String, Long> tagClickTimes = new WeakHashMap<>();

    public static boolean isViewThrottled(long interval, View view) {
        if (view != null) {
            return isThrottled(interval, viewClickTimes, view);
        }
        return false;
    }

    public static final boolean isViewThrottledDefault(View view) {
        return isViewThrottled(1200L, view);
    }

    // Returns true when the key was last seen within the interval (in milliseconds); otherwise records now.
    public static boolean isThrottled(long interval, Map map, Object key) {
        Long lastClickTime = (Long) map.get(key);
        // nanoTime divided by 1,000,000 gives milliseconds from a monotonic clock, so wall-clock
        // changes cannot shift the window.
        long nowMillis = System.nanoTime() / 1000000;
        if (lastClickTime == null) {
            map.put(key, Long.valueOf(nowMillis));
            return false;
        } else if (nowMillis - lastClickTime.longValue() <= interval) {
            return true;
        } else {
            map.put(key, Long.valueOf(nowMillis));
            return false;
        }
    }
}

/*
 * Looks up the CountdownTimer5 for a key in its shared static map, creating and storing one on a
 * miss, so callers with the same key share one timer.
 */
package app.ui;

import java.util.HashMap;

public final class CountdownTimerCache {
    public static CountdownTimer5 getOrCreate(String key) {
        HashMap map = CountdownTimer5.instances;
        Object timer = map.get(key);
        if (timer == null) {
            timer = new CountdownTimer5(key);
            map.put(key, timer);
        }
        return (CountdownTimer5) timer;
    }
}

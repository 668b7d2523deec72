/*
 * Counts and times each bubble's appearances and decides whether a bubble may appear again.
 * recordShow and shouldShow build the same three keys from the bubble id and share state through
 * CounterHelperHolder.instance: a counter touched on each show, a lifetime count in its store, and
 * the last-show time in milliseconds. shouldShow reads what recordShow writes, so the key prefixes
 * in both methods must stay identical.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.Bubble;

public final class BubbleShowRecorder {
    /**
     * Default for missing stored counts and for a null showTimes.
     */
    public static final int DEFAULT_TYPE = 0;

    public static void recordShow(Bubble bubble) {
        String TYPE_BUBBLE_SHOW = "_type_bubble_" + bubble.bubbleId;
        String LIFE_TIMES_BUBBLE = "_life_times_bubble_" + bubble.bubbleId;
        String SHOW_INTERVAL_TYPE_BUBBLE = "_show_interval_type_bubble_" + bubble.bubbleId;
        CounterHelper counterHelper = CounterHelperHolder.instance;
        counterHelper.touch(TYPE_BUBBLE_SHOW);
        // Read, increment, write back; a missing key reads 0, so the first recorded show stores 1.
        int lifeCount = counterHelper.store.getInt(LIFE_TIMES_BUBBLE, DEFAULT_TYPE);
        counterHelper.store.storeInt(LIFE_TIMES_BUBBLE, ++lifeCount);
        counterHelper.store.storeLong(SHOW_INTERVAL_TYPE_BUBBLE, System.currentTimeMillis());
    }

    public static boolean shouldShow(Bubble bubble) {
        // A null showTimes becomes 0, and then shownCount, at least 1, always exceeds it, so the
        // bubble is rejected.
        int showTimes = bubble.showTimes != null ? bubble.showTimes : DEFAULT_TYPE;
        int lifeTimes = bubble.totalTimes;
        String TYPE_BUBBLE_SHOW = "_type_bubble_" + bubble.bubbleId;
        // Adding 1 counts the prospective show: with showTimes 2 and a read of 2, 3 > 2 rejects
        // it.
        int shownCount = CounterHelperHolder.instance.readCount(TYPE_BUBBLE_SHOW) + 1;

        if (shownCount > showTimes) return false;

        String LIFE_TIMES_BUBBLE = "_life_times_bubble_" + bubble.bubbleId;
        int lifeCount = CounterHelperHolder.instance.store.getInt(LIFE_TIMES_BUBBLE, DEFAULT_TYPE);
        if (lifeCount >= lifeTimes) return false;

        String SHOW_INTERVAL_TYPE_BUBBLE = "_show_interval_type_bubble_" + bubble.bubbleId;
        // The return widens this to long before multiplying by 86,400,000 ms, because 30 days is
        // 2,592,000,000 ms, which would overflow an int.
        int showInterval = bubble.showInterval;
        // A bubble never recorded reads 0, so the elapsed time equals the current epoch time and
        // passes any realistic interval.
        long lastShown = CounterHelperHolder.instance.store.getLong(SHOW_INTERVAL_TYPE_BUBBLE, 0L);

        // The interval is given in days
        return System.currentTimeMillis() - lastShown > (long) showInterval * 86400000;
    }
}

/*
 * Timing hooks for photo slide scrolling, both gated by FlagHolder512. reportSlideScroll starts a
 * timer keyed by "photomode_slides_scroll_" plus a suffix and attaches it to the pager through a
 * TimerPageListener. reportEvent looks up an existing timer by key, adds each map entry to it and
 * reports it.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PhotoSlideStatsReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Does nothing when the flag is off or either argument is null. For example, the suffix "x"
     * gives the key photomode_slides_scroll_x.
     */
    public static void reportSlideScroll(String str, PhotoSlideViewPager photoSlideViewPager) {
        if (FlagHolder512.isEnabled() && photoSlideViewPager != null && str != null) {
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("photomode_slides_scroll_");
            stringBuilder.append(str);
            String timerKey = StringBuilderUtils.build(stringBuilder);
            if (FlagHolder512.isEnabled()) {
                CountReporter startTimer = EventLogger5.startTimer(timerKey, false);
                photoSlideViewPager.addPageListener(new TimerPageListener(startTimer));
            }
        }
    }

    public static void reportEvent(String event, Map<String, String> map) {
        Iterator<Map.Entry<String, String>> it;
        Map.Entry<String, String> entry;
        if (FlagHolder512.isEnabled()) {
            CountReporter timer = EventLogger5.getTimer(event);
            // No timer under this key means nothing is added and nothing is reported.
            if (timer != null) {
                // The map is cast to HashMap, so any other Map implementation throws
                // ClassCastException here.
                Iterable<Map.Entry<String, String>> entries = ((HashMap<String, String>) map).entrySet();
                if (entries != null) {
                    it = entries.iterator();
                    while (it.hasNext()) {
                        entry = it.next();
                        timer.put(entry.getKey(), entry.getValue());
                    }
                }
                timer.report(2000L);
            }
        }
    }
}

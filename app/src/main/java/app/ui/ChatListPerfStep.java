/*
 * Holds the timing for one named step as a series of runs keyed by the current step counter.
 * recordDuration and putExtras both write into the sample for the counter's present value and
 * create it on first use. A caller sets start and end times, records, attaches extras, then raises
 * step so the next run gets its own sample.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatListPerfStep {
    public volatile int step;
    public long startTime;
    public long endTime;
    public final Map<Integer, ChatListPerfSample> durations = new LinkedHashMap<>();

    public final void recordDuration() {
        Map<Integer, ChatListPerfSample> map = this.durations;
        Integer key = this.step;
        ChatListPerfSample chatListPerfSample = map.get(key);
        if (chatListPerfSample == null) {
            chatListPerfSample = new ChatListPerfSample();
            map.put(key, chatListPerfSample);
        }
        // Example: start 1000 and end 1250 store 250; recording again at the same step overwrites
        // that value.
        chatListPerfSample.durationMs = this.endTime - this.startTime;
    }

    public final void putExtras(Map<String, ? extends Object> map) {
        if (map == null) {
            return;
        }
        Map<Integer, ChatListPerfSample> map2 = this.durations;
        Integer key = this.step;
        ChatListPerfSample chatListPerfSample = map2.get(key);
        if (chatListPerfSample == null) {
            chatListPerfSample = new ChatListPerfSample();
            map2.put(key, chatListPerfSample);
        }
        chatListPerfSample.extras.putAll(map);
    }
}

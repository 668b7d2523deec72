/*
 * Static counters shared by the effect panel code. updateCount decides how many items count,
 * stores that in the controller and reads it back into currentCount. getAverageTime, used by
 * EffectLogger3, averages recorded durations or falls back to elapsed time. EffectLogger3 resets
 * currentCount to defaultCount after it reports.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.text.a0;

public final class PreloadCountHolder {
    public static final CellCountHolder cellCount = new CellCountHolder(0);
    public static int currentCount = 0;
    public static int defaultCount = 15;
    public static final ConcurrentHashMap<String, Pair<Boolean, Long>> durationMap = new ConcurrentHashMap<>();

    /**
     * Returns 0 while currentCount is 0. Example with recorded entries: durations 100 and 300
     * flagged true and 50 flagged false give 200. With no entries, 1500 ms since startTime and
     * currentCount 15 give 100.
     */
    public static float getAverageTime(long startTime) {
        if (currentCount == 0) return 0f;
        ConcurrentHashMap<String, Pair<Boolean, Long>> map = durationMap;
        if (map != null && !map.isEmpty()) {
            Map<String, Pair<Boolean, Long>> filtered = new LinkedHashMap<>();
            for (Map.Entry<String, Pair<Boolean, Long>> entry : map.entrySet()) {
                if (entry.getValue().getFirst()) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            long sum = 0L;
            for (Map.Entry<String, Pair<Boolean, Long>> entry : filtered.entrySet()) {
                sum += entry.getValue().getSecond();
            }
            // If every entry is flagged false, filtered is empty and the result is 0, so there is
            // no division by zero.
            return filtered.isEmpty() ? 0f : ((float) sum) / ((float) filtered.size());
        } else {
            return ((float) (System.currentTimeMillis() - startTime)) / ((float) currentCount);
        }
    }

    public static void updateCount(List items, StickerController2 controller) {
        List<Effect> titles = new ArrayList<>();
        for (Object item : items) {
            Effect effect = (Effect) item;
            String videoId = effect.getId();
            // Items with a null id are never set aside, so they always count as valid.
            if (videoId != null && a0.LJJIIJZLJL(videoId, "title", false)) {
                titles.add(effect);
            }
        }
        int validCount = items.size() - titles.size();
        // Examples with defaultCount 15: 20 valid items and currentCount 0 give 15; 10 valid with
        // currentCount 0 give 10; 8 valid with currentCount 12 give 8; 20 valid with currentCount
        // 12 give 12.
        int count = validCount < currentCount
                ? items.size() - titles.size()
                : (currentCount != 0 ? currentCount : (validCount < defaultCount ? items.size() - titles.size() : defaultCount));
        controller.setCount(count);
        // Read back from the controller so currentCount matches whatever the controller stored.
        currentCount = controller.getCount();
    }
}

/*
 * Keeps an integer count for each scene and key in static nested maps, and tells the listeners
 * registered for that same scene and key whenever updateCount stores a value. Both maps are
 * static, so every caller in the process shares them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromotionFrequencyRegistry {
    public static final HashMap<String, HashMap<String, Integer>> countsByScene = new HashMap<>();
    public static final HashMap<String, HashMap<String, List<PromotionCountListener>>> listenersByScene = new HashMap<>();

    /**
     * Returns 1, not 0, when either the scene or the key has no stored count. For example,
     * getCount("a","x") gives 1 before any update and 3 after updateCount(3,"a",null,"x").
     */
    public static int getCount(String scene, String key) {
        Integer count;
        HashMap<String, Integer> hashMap = countsByScene.get(scene);
        if (hashMap == null || (count = hashMap.get(key)) == null) {
            return 1;
        }
        return count.intValue();
    }

    /**
     * Only drops the stored count, so getCount falls back to 1. Listeners stay registered and are
     * not notified.
     */
    public static void clearCount(String scene, String key) {
        HashMap<String, Integer> hashMap = countsByScene.get(scene);
        if (hashMap != null) {
            hashMap.remove(key);
        }
    }

    /**
     * Creates the scene map and the key list on first use. The same listener added twice is kept
     * twice and is called twice on each update.
     */
    public static void addListener(String scene, String key, PromotionCountListener promotionCountListener) {
        HashMap<String, List<PromotionCountListener>> hashMap = listenersByScene.get(scene);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            listenersByScene.put(scene, hashMap);
        }
        List<PromotionCountListener> list = hashMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            hashMap.put(key, list);
        }
        list.add(promotionCountListener);
    }

    public static void removeListener(String scene, String key, PromotionCountListener promotionCountListener) {
        List<PromotionCountListener> list;
        HashMap<String, List<PromotionCountListener>> hashMap = listenersByScene.get(scene);
        if (!(hashMap == null || (list = hashMap.get(key)) == null)) {
            // List.remove drops only the first equal entry, so a listener added twice needs two
            // removals.
            list.remove(promotionCountListener);
        }
    }

    /**
     * The parameter order (count, scene, extra, key) differs from onCountChanged(count, key,
     * extra, scene), so swapping the two strings stores and notifies under the wrong keys.
     */
    public static void updateCount(int count, String scene, Integer extra, String key) {
        HashMap<String, Integer> hashMap = countsByScene.get(scene);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            countsByScene.put(scene, hashMap);
        }
        // The count is stored before the listeners run, so a listener that calls getCount sees the
        // new value.
        hashMap.put(key, Integer.valueOf(count));
        HashMap<String, List<PromotionCountListener>> listenersByKey = listenersByScene.get(scene);
        if (listenersByKey != null) {
            List<PromotionCountListener> list = listenersByKey.get(key);
            if (list != null) {
                // A listener that adds or removes listeners for this same scene and key during the
                // loop changes the list being iterated, and ArrayList rejects that with
                // ConcurrentModificationException.
                for (PromotionCountListener promotionCountListener : list) {
                    promotionCountListener.onCountChanged(count, key, extra, scene);
                }
            }
        }
    }
}

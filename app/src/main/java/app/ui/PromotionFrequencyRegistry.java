package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts and listeners are keyed first by scene, then by key. Both maps are plain HashMaps, so
 * callers must serialize access.
 */
public final class PromotionFrequencyRegistry {
    public static final HashMap<String, HashMap<String, Integer>> countsByScene = new HashMap<>();
    public static final HashMap<String, HashMap<String, List<PromotionCountListener>>> listenersByScene = new HashMap<>();

    /**
     * A missing scene or key reads as 1, not 0.
     */
    public static int getCount(String str, String str2) {
        Integer num;
        HashMap<String, Integer> hashMap = countsByScene.get(str);
        if (hashMap == null || (num = hashMap.get(str2)) == null) {
            return 1;
        }
        return num.intValue();
    }

    /**
     * Only the count is removed and listeners stay registered. The next getCount for this key
     * returns 1.
     */
    public static void clearCount(String str, String str2) {
        HashMap<String, Integer> hashMap = countsByScene.get(str);
        if (hashMap != null) {
            hashMap.remove(str2);
        }
    }

    /**
     * Duplicates are kept, so a listener added twice fires twice per update.
     */
    public static void addListener(String str, String str2, PromotionCountListener promotionCountListener) {
        HashMap<String, List<PromotionCountListener>> hashMap = listenersByScene.get(str);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            listenersByScene.put(str, hashMap);
        }
        List<PromotionCountListener> list = hashMap.get(str2);
        if (list == null) {
            list = new ArrayList<>();
            hashMap.put(str2, list);
        }
        list.add(promotionCountListener);
    }

    public static void removeListener(String str, String str2, PromotionCountListener promotionCountListener) {
        List<PromotionCountListener> list;
        HashMap<String, List<PromotionCountListener>> hashMap = listenersByScene.get(str);
        if (!(hashMap == null || (list = hashMap.get(str2)) == null)) {
            // Removes only the first matching occurrence.
            list.remove(promotionCountListener);
        }
    }

    /**
     * The argument order differs from the listener's: updateCount(count, scene, extra, key) calls
     * onCountChanged(count, key, extra, scene).
     */
    public static void updateCount(int i, String str, Integer num, String str2) {
        HashMap<String, Integer> hashMap = countsByScene.get(str);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            countsByScene.put(str, hashMap);
        }
        hashMap.put(str2, Integer.valueOf(i));
        HashMap<String, List<PromotionCountListener>> hashMap2 = listenersByScene.get(str);
        if (hashMap2 != null) {
            List<PromotionCountListener> list = hashMap2.get(str2);
            if (list != null) {
                // Listeners run synchronously in registration order. Adding or removing a listener
                // for the same scene and key inside a callback makes the ArrayList iterator throw.
                for (PromotionCountListener promotionCountListener : list) {
                    promotionCountListener.onCountChanged(i, str2, num, str);
                }
            }
        }
    }
}

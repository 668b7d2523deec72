package app.ui;

import com.bytedance.touchpoint.core.pendant.ad.AdFeedTimerPendantManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Returns the ad feed pendant manager registered under a key,
 * creating and registering one on first use.
 */
public final class AdFeedManagerRegistry {

    public static AdFeedTimerPendantManager getOrCreate(String uniqueKey) {
        // A null or empty key returns null, and nothing is registered.
        if (uniqueKey == null || uniqueKey.length() == 0) return null;
        Map<String, AdFeedTimerPendantManager> map = AdFeedTimerPendantManager.managers;
        // The cast requires managers to be a LinkedHashMap at run time.
        AdFeedTimerPendantManager existing = (AdFeedTimerPendantManager) ((LinkedHashMap) map).get(uniqueKey);
        if (existing != null) return existing;
        AdFeedTimerPendantManager newManager = new AdFeedTimerPendantManager();
        // Later calls with the same key return this same instance.
        map.put(uniqueKey, newManager);
        return newManager;
    }
}

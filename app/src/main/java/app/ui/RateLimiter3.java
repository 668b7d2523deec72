/*
 * Answers per-uid permission checks from deadlines in a shared concurrent map; an empty map, a
 * maxPendingTasks of 0 or below, or a uid with no entry is always allowed.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 按 key 限流: 截止时间前返回 false，过期后移除该 key。 */
public final class RateLimiter3 {
    public final Map<String, Long> blockedUntil = new ConcurrentHashMap<>();
    public int maxPendingTasks = 0;

    public final boolean isAllowed(String uid) {
        if (blockedUntil.size() == 0) {
            return true;
        }
        if (maxPendingTasks <= 0) {
            return true;
        }
        if (blockedUntil.containsKey(uid)) {
            long endTime = blockedUntil.get(uid);
            // For endTime 1000, now 999 gives false, while now 1000 removes the entry and gives
            // true.
            if (System.currentTimeMillis() < endTime) {
                return false;
            }
            blockedUntil.remove(uid);
            return true;
        }
        return true;
    }
}

/*
 * Sliding-window limiter that allows at most three calls per 1000 ms window. It keeps the times of
 * allowed calls in a queue.
 */
package app.ui;

import java.util.LinkedList;
import kotlin.collections.CollectionsKt;

public final class RateLimiter {
    public final long windowMillis = 1000;

    public final LinkedList<Long> timestamps = new LinkedList<>();

    public final boolean tryAcquire() {
        long curTime = System.currentTimeMillis();
        long beforeWindow = curTime - this.windowMillis;
        // Removes timestamps older than the window from the front. The queue stays in time order
        // because new times are only appended.
        while (true) {
            if (!this.timestamps.isEmpty()) {
                if (((Number) CollectionsKt.firstOrNull(this.timestamps)).longValue() < beforeWindow) {
                    this.timestamps.removeFirst();
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Example: calls allowed at 0, 200 and 400 ms mean a call at 900 ms is refused. At 1001 ms
        // the 0 entry is evicted and the call is allowed. Refused calls are not recorded.
        if (this.timestamps.size() >= 3) {
            return false;
        }
        this.timestamps.addLast(curTime);
        return true;
    }
}

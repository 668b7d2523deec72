/*
 * Returns one logger per log channel, creating it on first request and caching it in a static map
 * on ImLogger. A lazily read flag picks the cache: either a concurrent map filled with
 * putIfAbsent, or an insertion-ordered map guarded by this object's lock.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelCache {
    public final ImLogger get(LogChannel logChannel) {
        // Lock-free cache when the optimization is on, otherwise a synchronized insertion-ordered map.
        if ((Boolean) UrLoggerOptimizationHolder.urLoggerOptimizationLazy.getValue()) {
            ConcurrentHashMap<LogChannel, ImLogger> concurrentHashMap = ImLogger.loggerCacheConcurrent;
            ImLogger imLogger = concurrentHashMap.get(logChannel);
            if (imLogger == null) {
                ImLogger imLogger2 = new ImLogger(logChannel);
                // If another thread inserts first, putIfAbsent returns that thread's logger and
                // the one built here is dropped, so every caller gets the same instance.
                ImLogger putIfAbsent = concurrentHashMap.putIfAbsent(logChannel, imLogger2);
                return putIfAbsent == null ? imLogger2 : putIfAbsent;
            }
            return imLogger;
        }
        ImLogger imLogger3;
        // The lock is this ModelCache, so the get-then-put is atomic only among calls made through
        // the same instance.
        synchronized (this) {
            LinkedHashMap<LogChannel, ImLogger> linkedHashMap = (LinkedHashMap<LogChannel, ImLogger>) ImLogger.loggerCache;
            imLogger3 = linkedHashMap.get(logChannel);
            if (imLogger3 == null) {
                imLogger3 = new ImLogger(logChannel);
                linkedHashMap.put(logChannel, imLogger3);
            }
        }
        return imLogger3;
    }
}

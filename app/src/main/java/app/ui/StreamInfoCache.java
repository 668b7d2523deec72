/*
 * Holds a current id, a timestamp and a changed flag, plus a concurrent map of last-seen longs
 * keyed by string.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class StreamInfoCache {
    public String currentId = "";
    public long timestamp;

    public boolean changed;
    public final ConcurrentHashMap<String, Long> lastSeen = new ConcurrentHashMap<>();
}

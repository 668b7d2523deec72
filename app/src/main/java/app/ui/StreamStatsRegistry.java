/*
 * Maps string keys to StreamStats in a ConcurrentHashMap, which rejects null keys and values.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StreamStatsRegistry {
    public final Map<String, StreamStats> statsMap = new ConcurrentHashMap<>();
}

/*
 * Map from string keys to Long timestamps shared across threads in a ConcurrentHashMap, which
 * rejects null keys and values.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentTimestampStore {
    public static final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();
}

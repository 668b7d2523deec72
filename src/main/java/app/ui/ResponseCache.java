package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static concurrent map from string keys to UserData entries.
 */
public final class ResponseCache {
    public static final ConcurrentHashMap<String, UserData> cache = new ConcurrentHashMap<>();
}

/*
 * Holds one process-wide, thread-safe map from string keys to JSON objects.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class GiftGuideCache {
    public static final ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();
}

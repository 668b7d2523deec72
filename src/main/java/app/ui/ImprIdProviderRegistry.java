/*
 * Maps a type string to a log ID provider, using a concurrent map filled at class load with a
 * default entry and a sync_page_recommend entry. getProvider returns the entry for the type. When
 * the type is null, empty or unregistered, it returns the default entry instead.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ImprIdProviderRegistry {
    public static final ConcurrentHashMap<String, LogIdProvider> providers = new ConcurrentHashMap<>();

    static {
        // Providers keyed by type; "default" is the fallback for unknown or empty types.
        providers.put("default", new MusicImprIdProvider());
        providers.put("sync_page_recommend", new MusicLogIdProvider());
    }

    /**
     * For example, "foo" finds no entry and falls back to the default MusicImprIdProvider. An
     * exception is thrown only when the default key has no entry.
     */
    public static LogIdProvider getProvider(String type) {
        if (type == null || type.length() == 0) {
            LogIdProvider fallback = providers.get("default");
            if (fallback == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            return fallback;
        }
        LogIdProvider found = providers.get(type);
        if (found != null) {
            return found;
        }
        LogIdProvider fallback2 = providers.get("default");
        if (fallback2 == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return fallback2;
    }
}

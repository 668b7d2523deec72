package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The hybrid pages preloaded ahead of their use, by business key: each key keeps the schemas that
 * were preloaded under it, so that the pages that open them can ask whether one is ready, and the
 * cleanups can drop them by schema, by key or all at once.
 */
public final class LynxPreloader {
    private static final Map<String, Set<String>> CACHES = new LinkedHashMap<>();

    private LynxPreloader() {
    }

    /** Preloads the page of schema under the business key bizKey. */
    public static void preload(String bizKey, String schema) {
        if (bizKey == null || schema == null || schema.isEmpty()) {
            return;
        }
        synchronized (CACHES) {
            Set<String> schemas = CACHES.get(bizKey);
            if (schemas == null) {
                schemas = new LinkedHashSet<>();
                CACHES.put(bizKey, schemas);
            }
            schemas.add(schema);
        }
    }

    public static boolean isPreloaded(String bizKey, String schema) {
        synchronized (CACHES) {
            Set<String> schemas = CACHES.get(bizKey);
            return schemas != null && schemas.contains(schema);
        }
    }

    public static boolean isCached(String bizKey, String schema) {
        return isPreloaded(bizKey, schema);
    }

    /** The schemas preloaded under bizKey, or null when none was. */
    public static Set<String> findCache(String bizKey) {
        synchronized (CACHES) {
            Set<String> schemas = CACHES.get(bizKey);
            return schemas != null ? new LinkedHashSet<>(schemas) : null;
        }
    }

    /** Drops schema from bizKey; an empty schema drops all of bizKey's pages. */
    public static void cleanPreload(String schema, String bizKey) {
        synchronized (CACHES) {
            if (schema == null || schema.isEmpty()) {
                CACHES.remove(bizKey);
                return;
            }
            Set<String> schemas = CACHES.get(bizKey);
            if (schemas != null) {
                schemas.remove(schema);
                if (schemas.isEmpty()) {
                    CACHES.remove(bizKey);
                }
            }
        }
    }

    public static void cancelPreload(String bizKey) {
        cleanPreload("", bizKey);
    }

    /** Drops schema under every key; with all false, only under the first key that holds it. */
    public static void removePreloaded(String schema, boolean all) {
        synchronized (CACHES) {
            Iterator<Map.Entry<String, Set<String>>> it = CACHES.entrySet().iterator();
            while (it.hasNext()) {
                Set<String> schemas = it.next().getValue();
                if (schemas.remove(schema)) {
                    if (schemas.isEmpty()) {
                        it.remove();
                    }
                    if (!all) {
                        return;
                    }
                }
            }
        }
    }

    public static void trimCache() {
        synchronized (CACHES) {
            CACHES.clear();
        }
    }

    /** A copy of the preloaded pages by business key. */
    public static Map<String, Set<String>> getPreloadCaches() {
        synchronized (CACHES) {
            Map<String, Set<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> e : CACHES.entrySet()) {
                copy.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
            }
            return copy;
        }
    }

    public static Map<String, Set<String>> getPools() {
        return getPreloadCaches();
    }
}

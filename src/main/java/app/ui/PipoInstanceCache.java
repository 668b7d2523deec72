/*
 * Process-wide, thread-safe map from String keys to PSPScene objects, created at class load.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PipoInstanceCache {
    public static final ConcurrentHashMap<String, PSPScene> cache;

    static {
        cache = new ConcurrentHashMap<>();
    }
}

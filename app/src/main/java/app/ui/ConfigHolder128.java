/*
 * Holds two mutable static base-URL strings shared across the process.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigHolder128 {
    public static String cachedBaseUrl;
    public static String fallbackBaseUrl;

    static {
        new ConcurrentHashMap<>();
    }
}

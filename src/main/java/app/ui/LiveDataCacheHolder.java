/*
 * Holds one process-wide LiveDataCache in a static field.
 */
package app.ui;

public final class LiveDataCacheHolder {
    public static final LiveDataCache cache = new LiveDataCache();
}

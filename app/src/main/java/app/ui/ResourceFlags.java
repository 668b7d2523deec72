/*
 * Plain mutable holder of resource loading switches; a new instance has fallback and lazy loading
 * on, every other switch off, and a poll interval of 100 ms.
 */
package app.ui;

/**
 * Flags to control resource loading behavior.
 */
public final class ResourceFlags {
    public boolean strict;

    public boolean skipVerify;

    public boolean forceUpdate;

    public boolean enableRetry;

    /**
     * This is the only final field, so the interval cannot change once the constructor sets it.
     */
    public final long pollIntervalMs;

    public boolean enableDiff;
    public boolean enableMemory;

    public boolean enableFallback;
    public boolean enableLazy;

    public boolean enableCache;

    public ResourceFlags() {
        pollIntervalMs = 100L;
        enableFallback = true;
        enableLazy = true;
    }
}

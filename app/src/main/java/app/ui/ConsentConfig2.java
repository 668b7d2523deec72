/*
 * Immutable settings holder: an app id, a base URL and three feature switches, all fixed at
 * construction and read through public final fields.
 */
package app.ui;

public final class ConsentConfig2 {
    public final String appId;
    public final String baseUrl;
    public final boolean enableCache;
    public final boolean enableLogging;
    public final boolean enableSync;

    /**
     * Arguments come as logging, cache, sync, which is not the field order, so callers must pass
     * enableLogging before enableCache.
     */
    public ConsentConfig2(String appId, String baseUrl, boolean enableLogging, boolean enableCache, boolean enableSync) {
        this.appId = appId;
        this.enableLogging = enableLogging;
        this.enableCache = enableCache;
        this.baseUrl = baseUrl;
        this.enableSync = enableSync;
    }
}

/*
 * Copies a PreloadConfigBuilder's settings into final fields once, in the constructor. The
 * registry reference is shared with the builder rather than rebuilt, and marker is the only field
 * that stays writable.
 */
package app.ui;

public final class PreloadConfig10 {
    public final boolean enableDiskCache;
    public final int poolSize;
    public final int themeId;
    public final boolean enableMemoryCache;
    public final boolean enableRecycle;
    public final boolean enableLogging;
    public final PreloadRegistry4 registry;
    public final boolean enableTimeout;
    public final boolean strictMode;

    public PreloadConfig10(PreloadConfigBuilder builder) {
        this.registry = builder.registry;
        // marker stays null unless the builder enabled it, so readers must check for null.
        if (builder.markerEnabled) {
            this.marker = new PreloadMarkerImpl();
        }

        this.poolSize = builder.poolSize;
        this.themeId = builder.themeId;
        this.enableMemoryCache = builder.enableMemoryCache;
        this.enableDiskCache = builder.enableDiskCache;
        this.enableRecycle = builder.enableRecycle;
        this.enableLogging = builder.enableLogging;
        this.strictMode = builder.strictMode;
        this.enableTimeout = builder.enableTimeout;
    }

    public PreloadMarkerImpl marker;

    /**
     * Treats 0 as unset; the builder's themeId defaults to 0, so reading it before a theme is
     * assigned throws IllegalStateException.
     */
    public final int getThemeId() {
        int id = this.themeId;
        if (id == 0) {
            throw new IllegalStateException("themeID not set");
        }

        return id;
    }
}

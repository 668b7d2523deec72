/*
 * Mutable preload settings, with two constructors that set different default limits.
 */
package app.ui;

public final class PreloadConfig7 {
    public int cacheSizeBytes;
    public int maxCacheCount;
    public int offset;
    public int preloadCount;

    /**
     * The defaults are 100 cached items, 5 preloads and 819200 bytes (800 × 1024), with offset
     * left at 0.
     */
    public PreloadConfig7() {
        this.maxCacheCount = 100;
        this.preloadCount = 5;
        this.cacheSizeBytes = 819200;
    }

    /**
     * The result is always 60 cached items, offset 0, one preload and a 300-byte cache size,
     * whatever the argument is.
     */
    public PreloadConfig7(int i) {
        this.maxCacheCount = 100;
        this.preloadCount = 5;
        this.cacheSizeBytes = 819200;
        this.maxCacheCount = 60;
        this.offset = 0;
        this.preloadCount = 1;
        this.cacheSizeBytes = 300;
    }
}

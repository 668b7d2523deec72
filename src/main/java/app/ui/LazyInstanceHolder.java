/*
 * Lazily creates one shared PreloadCacheManager through CaptionSettingsManager.create, using
 * double-checked locking on lock. The volatile field publishes the created instance to all
 * threads.
 */
package app.ui;

public final class LazyInstanceHolder {
    public static final Object lock = new Object();
    public static volatile PreloadCacheManager instance = null;
    public static volatile boolean initialized = false;
    public static volatile boolean initializing = false;

    public static PreloadCacheManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = CaptionSettingsManager.create();
                }
            }
        }
        return instance;
    }
}

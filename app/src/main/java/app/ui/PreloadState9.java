/*
 * Mutable count and timestamp holder, kept as PoiPreloadManager's preloadState.
 */
package app.ui;

public final class PreloadState9 {
    public static final int INITIAL_COUNT = 0;

    public int count;
    public long timestamp;
}

/*
 * Low-memory hook that trims the given ImageLruCache to 400 entries.
 */
package app.ui;

public final class ImageCacheTrimmer implements LowMemoryCallback {
    public final ImageLruCache cache;

    public ImageCacheTrimmer(ImageLruCache imageLruCache) {
        this.cache = imageLruCache;
    }

    @Override
    public final void onLowMemory() {
        this.cache.trimToSize(400);
    }
}

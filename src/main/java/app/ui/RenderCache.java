/*
 * Holds a drawable LRU cache sized at construction; cacheEnabled stays null until something sets
 * it.
 */
package app.ui;

public final class RenderCache {
    public final DrawableLruCache lruCache;
    public Boolean cacheEnabled;

    public RenderCache(int cacheSize) {
        this.lruCache = new DrawableLruCache(cacheSize);
    }
}

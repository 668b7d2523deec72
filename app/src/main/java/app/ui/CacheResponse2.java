/*
 * Base type for fetch responses, carrying whether the cache was hit.
 */
package app.ui;

public class CacheResponse2 {
    public final boolean hit;

    public CacheResponse2(boolean hit) {
        this.hit = hit;
    }
}

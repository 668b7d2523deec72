/*
 * Declares a cache hit-count getter alongside prepare and finish hooks.
 */
package app.ui;

public interface CacheTracker {
    int getHitCount();

    void prepare();

    void finish();
}

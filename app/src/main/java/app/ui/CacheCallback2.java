/*
 * Callback with two outcomes of a cache load: it either loaded or was skipped.
 */
package app.ui;

public interface CacheCallback2 {
    void onLoaded();

    void onLoadSkipped();
}

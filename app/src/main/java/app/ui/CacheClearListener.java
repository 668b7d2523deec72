/*
 * Single-method callback interface whose onCacheClear takes no arguments and returns nothing.
 */
package app.ui;

public interface CacheClearListener {
    void onCacheClear();
}

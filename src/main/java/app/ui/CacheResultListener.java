/*
 * Single-method callback that is handed a CacheLoadResult.
 */
package app.ui;

public interface CacheResultListener {
    void onResult(CacheLoadResult result);
}

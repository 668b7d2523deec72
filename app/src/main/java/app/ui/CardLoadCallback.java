/*
 * Declares the callbacks a card view calls when loading starts, succeeds or fails.
 */
package app.ui;

public interface CardLoadCallback {
    void onLoadError(String errorMessage);

    void onLoadStart();

    void onLoadSuccess();
}

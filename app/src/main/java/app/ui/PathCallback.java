/*
 * Two-method callback: one receives a path string, the other an error string.
 */
package app.ui;

public interface PathCallback {
    void onInfo(String path);

    void onError(String error);
}

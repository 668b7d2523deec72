/*
 * Declares a callback with one no-argument method, onComplete, returning nothing.
 */
package app.ui;

public interface ShareEventCallback {
    void onComplete();
}

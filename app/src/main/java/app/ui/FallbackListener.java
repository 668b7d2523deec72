/*
 * Callback, looked up by task name, that the safe runners notify when a block throws.
 */
package app.ui;

public interface FallbackListener {
    void onFailure();
}

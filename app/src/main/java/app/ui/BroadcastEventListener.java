/*
 * Callback pair for a broadcast that started, or failed with a message string.
 */
package app.ui;

public interface BroadcastEventListener {
    void onFailed(String str);

    void onStarted();
}

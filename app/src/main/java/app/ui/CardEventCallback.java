/*
 * Callback a card uses to report closing, retrying, and typed events with a string parameter.
 */
package app.ui;

public interface CardEventCallback {
    void onClose();
    void onRetry();
    void reportEvent(int eventType, String param);
}

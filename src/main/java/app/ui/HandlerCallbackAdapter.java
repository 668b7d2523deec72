/*
 * Wraps an UnreadCountCallback as a RequestCallback, keeping it in callback.
 */
package app.ui;

public final class HandlerCallbackAdapter
implements RequestCallback {
    public final ContentUpdateCallback callback;

    public HandlerCallbackAdapter(UnreadCountCallback unreadCountCallback) {
        this.callback = unreadCountCallback;
    }
}

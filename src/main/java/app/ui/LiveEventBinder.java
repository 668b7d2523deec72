/*
 * Wraps a LiveStartResult as a LiveStartListener without declaring any methods of its own.
 */
package app.ui;

public final class LiveEventBinder implements LiveStartListener {
    public final LiveStartResult result;

    public LiveEventBinder(LiveStartResult liveStartResult) {
        this.result = liveStartResult;
    }
}

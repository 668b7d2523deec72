/*
 * Reports the outcome of adding a fake message to a chat. An error goes to the result callback
 * with status -2. A success reports status 1 and then binds the parameters to the stored chat
 * message in the tracker.
 */
package app.ui;

public final class FakeMessageAddCallback implements ContentUpdateCallback {
    public final FakeMsgResultCallback resultCallback;
    public final FakeMsgParams message;
    public final FakeMessageTracker tracker;
    public final ImMessage chatMessage;
    
    public FakeMessageAddCallback(FakeMsgResultCallback resultCallback, FakeMsgParams message, FakeMessageTracker tracker, ImMessage chatMessage) {
        this.resultCallback = resultCallback;
        this.message = message;
        this.tracker = tracker;
        this.chatMessage = chatMessage;
    }
    
    @Override
    public void onError(ImError error) {
        FakeMsgResultCallback resultCallback = this.resultCallback;
        if (resultCallback != null) {
            FakeMsgParams message = this.message;
            // A null error still yields a message, which then ends in the text null because the
            // builder appends a null string that way.
            String msg = StringBuilderCache.release(StringBuilderCache.obtain()
                .append("fake message is added in error, ")
                .append(error != null ? error.getStatusMsg() : null));
            resultCallback.onResult(message, -2, msg);
        }
    }
    
    @Override
    public void onSuccess(Object data) {
        FakeMsgResultCallback resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(message, 1, null);
        }
        // Binding runs even when there is no result callback, and it happens only on success.
        tracker.bindMessage(message, chatMessage);
    }
}

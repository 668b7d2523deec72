package app.ui;

/**
 * Reports the outcome of sending a fake message to the aggregate callback: status -2 with the
 * error's status text on failure, 1 on success. After a success it also signals the status
 * callback that the flow is complete, but only when the result holder has a value.
 */
public final class FakeMessageSendCallback implements ContentUpdateCallback {
    public final FakeMsgParams message;
    public final FakeMsgResultCallback resultCallback;
    public final ResultHolder item;
    public final FakeMessageStatusCallback statusCallback;
    
    public FakeMessageSendCallback(OkAggregateResultCallback resultCallback, FakeMsgParams message,
            ResultHolder item, FakeMessageStatusCallback statusCallback) {
        this.resultCallback = resultCallback;
        this.message = message;
        this.item = item;
        this.statusCallback = statusCallback;
    }
    
    @Override
    public void onError(ImError error) {
        FakeMsgResultCallback callback = this.resultCallback;
        if (callback != null) {
            // The error text is null when the error itself is null.
            callback.onResult(message, -2, error != null ? error.getStatusMsg() : null);
        }
    }
    
    @Override
    public void onSuccess(Object response) {
        FakeMsgResultCallback callback = this.resultCallback;
        if (callback != null) {
            callback.onResult(message, 1, null);
        }
        if (item.value != null) {
            statusCallback.onComplete();
        }
    }
}

package app.ui;

// Callback that ignores both the result and the error.
public final class EmptyActionCallback implements ContentUpdateCallback {

    @Override
    public final void onSuccess(Object content) {
        // no-op
    }

    /**
     * Errors are dropped: nothing is logged or retried.
     */
    @Override
    public final void onError(ApiError2 error) {
        // no-op
    }
}

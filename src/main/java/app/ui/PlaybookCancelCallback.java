/*
 * Forwards a request outcome to the handler: success calls onRequestDataSuccess; failure first
 * turns loading off, then passes the error to onRequestDataFailed.
 */
package app.ui;

public final class PlaybookCancelCallback implements UserFeedbackCallback {
    public final PlaybookRequestHandler handler;

    public PlaybookCancelCallback(PlaybookRequestHandler requestHandler) {
        this.handler = requestHandler;
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.onRequestDataSuccess();
    }

    @Override
    public final void onFailed(Throwable error) {
        this.handler.updateLoadingState(false);
        this.handler.onRequestDataFailed(error);
    }
}

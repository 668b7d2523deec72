/*
 * Runnable that reports a handled message's outcome to the callback stored on the message,
 * swallowing throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

public final class HandleMsgRunnable implements Runnable {
    public final BaseRequestHandler handler;
    public final ErrorFactory message;

    public HandleMsgRunnable(BaseRequestHandler handler, ErrorFactory message) {
        this.handler = handler;
        this.message = message;
    }

    public final void handleResult() {
        if (this.message.responseCallback != null) {
            // Success needs both a non-canceled message and a passing checkResult; otherwise
            // onError gets null. Without a response callback nothing is reported.
            if (!this.message.isCanceled() && this.handler.checkResult(this.message)) {
                ((HandlerCallbackAdapter)this.message.responseCallback).callback.onSuccess((Object)null);
            } else {
                ((HandlerCallbackAdapter)this.message.responseCallback).callback.onError(null);
            }
        }
    }

    @Override
    public void run() {
        TraceSection.begin("IMBaseHandler@a01d.handleMsg$1");
        try {
            this.handleResult();
        }
        catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) throw throwable;
        }
        TraceSection.end("IMBaseHandler@a01d.handleMsg$1");
    }
}

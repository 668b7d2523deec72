package app.ui;

/**
 * Forwards each callback result to the helper's handleResult. Any Exception it throws goes to
 * ErrorReporter22 and does not propagate.
 */
public final class CallbackAdapter6 extends BaseCallbackHandler {
    public final AdWebHistoryHelper delegate;

    public CallbackAdapter6(AdWebHistoryHelper helper) {
        this.delegate = helper;
    }

    @Override
    public final void onResult(Object result) {
        try {
            this.delegate.handleResult(result);
        } catch (Exception e) {
            ErrorReporter22.report(e);
        }
    }
}

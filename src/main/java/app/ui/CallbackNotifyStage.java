/*
 * Result stage that tells a request's attached callback how the request ended, then always passes
 * the request on down the result chain.
 */
package app.ui;

public final class CallbackNotifyStage extends ResultStage {
    public CallbackNotifyStage(ResultStage resultStage) {
        super(resultStage);
    }

    @Override
    public final void handle(ResultCallback72 request) {
        if (request != null && request.callback != null) {
            ResourceCallback5 resourceCallback = request.callback;
            if (resourceCallback != null) {
                // Outcomes are checked in a fixed order: success, ERROR state, timed out, CANCEL
                // state. A request that matches none of them, or has no callback, gets no
                // notification but still reaches next.
                if (request.success) {
                    resourceCallback.onSuccess(request.resultValue, request.resultMessage);
                } else if (request.state == RequestState.ERROR) {
                    resourceCallback.onFailed(request.error);
                } else if (request.timedOut) {
                    resourceCallback.onFailed(new Throwable("The request was timeout"));
                } else if (request.state == RequestState.CANCEL) {
                    resourceCallback.onCancel(request.resultValue);
                }
            }
        }
        // Forwarding does not depend on whether a callback fired, and it happens for a null
        // request too.
        if (next != null) {
            next.handle(request);
        }
    }
}

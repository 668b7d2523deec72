/*
 * Request stage that wraps the caller's result stage in a CallbackNotifyStage, so the callback
 * fires when the result comes back, and forwards the request.
 */
package app.ui;

public final class CallbackStage extends RequestStage2 {
    public CallbackStage(PostToMainStage stageX) {
        super(stageX);
    }

    @Override
    public final void handle(ResultStage stage, ResultCallback72 request) {
        if (next != null) {
            next.handle(new CallbackNotifyStage(stage), request);
        }
    }
}

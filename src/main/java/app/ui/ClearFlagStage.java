/*
 * Result stage that resets the request's timed-out flag, then forwards the request.
 */
package app.ui;

public final class ClearFlagStage extends ResultStage {
    public ClearFlagStage(ResultStage resultStage) {
        super(resultStage);
    }

    @Override
    public final void handle(ResultCallback72 request) {
        if (request != null) {
            // After this reset, a CallbackNotifyStage further down sees timedOut as false and so
            // never picks the timeout failure for this result.
            request.timedOut = false;
        }
        if (next != null) {
            next.handle(request);
        }
    }
}

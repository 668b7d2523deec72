/*
 * Turns the callback from a customized effect id request into the result of a waiting cancellable
 * coroutine. On success the caller gets the response's effect id, and on failure it gets null
 * after the error is logged. preProcess does nothing.
 */
package app.ui;

import com.ss.ugc.effectplatform.model.net.GetCustomizedEffectIDData;

public final class AppEffectIdCallback implements FetchCallback7 {
    /**
     * Both outcome paths share this one continuation, and each path resumes it at most once.
     */
    public final CancellableContinuation3<String> continuation;

    public AppEffectIdCallback(CancellableContinuationHolder holder) {
        super();
        this.continuation = holder;
    }

    @Override
    public final void preProcess(Object response) {
    }

    @Override
    public final void onSuccess(Object data) {
        String effectId;
        GetCustomizedEffectIDData resp = (GetCustomizedEffectIDData) data;
        // The active check drops a late response, so a caller that was cancelled or already
        // resumed is not resumed again.
        if (this.continuation.isActive()) {
            Continuation target = this.continuation;
            effectId = resp.getEffect_id();
            Result2.constructor_impl(effectId);
            target.resumeWith(effectId);
        }
    }

    @Override
    public final void onFail(Object data, EffectException2 error) {
        // Logs the throwable when there is one, otherwise just the message; the continuation is
        // then resumed with no effect id while it is still active.
        if (error.exception != null) {
            ToolsLog.logThrowable(AppEffectIdTag.TAG, "generateAppEffectId fail msg=" + error.message, error.exception);
        } else {
            ToolsLog.logMessage(AppEffectIdTag.TAG, "generateAppEffectId fail msg=" + error.message);
        }
        if (this.continuation.isActive()) {
            Continuation target = this.continuation;
            target.resumeWith(null);
        }
    }
}

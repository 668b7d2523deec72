/*
 * Bridges the callback-style reward-effects query to a suspended caller through the stored
 * continuation. Each callback resumes it once, and the success response is passed through as a
 * plain Object, with no cast or check.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IRewardEffectsListener;
import com.ss.android.ugc.effectmanager.effect.model.QueryRewardEffectsResponse;

/**
 * Resumes a continuation with the reward-effects query result, or with null on failure.
 */
public final class ContinuationRewardListener implements IRewardEffectsListener {

    public final ContinuationCallback<QueryRewardEffectsResponse> continuation;

    public ContinuationRewardListener(PendingContinuationCallback continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object response) {
        ContinuationCallback<QueryRewardEffectsResponse> cont = this.continuation;
        ResultBox.constructor_impl(response);
        cont.resumeWith(response);
    }

    @Override
    public final void onFailed(ExceptionResult exceptionResult) {
        ContinuationCallback<QueryRewardEffectsResponse> cont = this.continuation;
        ResultBox.constructor_impl(null);
        // The ExceptionResult is dropped here, so a caller must treat a null result as the failure
        // signal.
        cont.resumeWith(null);
    }
}

/*
 * Bridges the effect manager's fetch-by-ids callback to a suspended coroutine: each outcome
 * resumes the stored continuation with a list of Effect. A failure, a null response and null data
 * all resume with an empty list, so the awaiting code gets no exception from this callback.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

public final class FetchEffectListByIdsCallback implements IFetchEffectListByIdsListener {
    public final Continuation<List<? extends Effect>> continuation;

    /**
     * The continuation is accepted as a CancellableContinuation but stored under the plain
     * Continuation type, since only resumeWith is used.
     */
    public FetchEffectListByIdsCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation<List<? extends Effect>> continuation = this.continuation;
        continuation.resumeWith(Result.constructor_impl(EmptyList.INSTANCE));
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public final void onSuccess(EffectListResponse effectListResponse) {
        List data;
        Continuation<List<? extends Effect>> continuation = this.continuation;
        if (effectListResponse == null || (data = effectListResponse.getData()) == null) {
            data = EmptyList.INSTANCE;
        }
        continuation.resumeWith(Result.constructor_impl(data));
    }
}

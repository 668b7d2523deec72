/*
 * Bridges an effect-by-id fetch callback into a suspended coroutine. The continuation given at
 * construction is resumed once by whichever callback fires: with a success holding the first
 * returned effect, or with a failure holding a message and, for request errors, the exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

/**
 * 从effectPlatform中根据ResourceId获取Effect信息，返回Effect数据class
 */
public final class FetchEffectByIdListener implements IFetchEffectListByIdsListener {

    /**
     * Resumed by onFail or onSuccess; each path resumes it once and then returns.
     */
    public final Continuation<EffectFetchResult> continuation;

    public FetchEffectByIdListener(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {

        Continuation<EffectFetchResult> ks = continuation;
        // A null exceptionResult throws here, before the continuation is resumed.
        Object failure = new Failure6("fetchEffectInfoByResourceId onFail", exceptionResult.getException(), 2);
        // The return value of constructor_impl is discarded, and resumeWith receives the same
        // object.
        Result2.constructor_impl(failure);
        ks.resumeWith(failure);
    }


    @Override
    public void onSuccess(Object result) {
        EffectListResponse effectListResponse = (EffectListResponse) result;
        // Only the first effect is used and any others are ignored; a null response throws here,
        // before any resume.
        Effect firstEffect = ListUtils17.firstOrNull(effectListResponse.getEffect_list());

        if (firstEffect != null) {
            Continuation<EffectFetchResult> ks = continuation;
            Object success = new Success7(firstEffect, false);
            Result2.constructor_impl(success);
            ks.resumeWith(success);
            return;
        } 

        // Reached when no first effect is found, so the coroutine resumes with a failure that
        // carries no exception.
        Continuation<EffectFetchResult> ks = continuation;
        Object failure = new Failure6("fetchEffectInfoByResourceId failed, effect_list is empty", null, 6);
        Result2.constructor_impl(failure);
        ks.resumeWith(failure);
    }
}

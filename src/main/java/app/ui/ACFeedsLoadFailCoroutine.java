/*
 * Coroutine body that tells the model's feeds listeners that a load failed. The model's
 * mNotifyListeners list is read when the body runs, not when the coroutine is created. create
 * builds a new instance bound to the same model, and invoke creates one and runs invokeSuspend at
 * once with Unit. The body never suspends, so a single call finishes it and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ACFeedsBridgeModel.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.compliance.business.activitycenter.acfeeds.ACFeedsBridgeModel$onLoadFail$1", f = "ACFeedsBridgeModel.kt", l = {}, m = "invokeSuspend")
public final class ACFeedsLoadFailCoroutine extends SuspendLambda implements Function2 {
    public final ACFeedsBridgeModel model;

    public ACFeedsLoadFailCoroutine(ACFeedsBridgeModel aCFeedsBridgeModel, Continuation<? super ACFeedsLoadFailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = aCFeedsBridgeModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ACFeedsLoadFailCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ACFeedsLoadFailCoroutine) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ACFeedsBridgeModel@bc9c.onLoadFail$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, it is rethrown here before any listener is
        // called.
        ResultUtils.throwOnFailure(result);
        List<FeedsNotifyListener> list = this.model.mNotifyListeners;
        // A null list means no listeners, so nothing runs; null entries are skipped, and each
        // non-null listener gets its own new Exception that has no message.
        if (list != null) {
            for (FeedsNotifyListener feedsNotifyListener : list) {
                if (feedsNotifyListener != null) {
                    feedsNotifyListener.onFailed(new Exception());
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ACFeedsBridgeModel@bc9c.onLoadFail$1");
        return unit;
    }
}

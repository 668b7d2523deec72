/*
 * Coroutine body that reports a successful update to the feeds listeners held by the model. It
 * reads the model's mNotifyListeners when it runs and calls onSuccess on each entry in list order.
 * create yields a fresh instance for the same model, and invoke creates one and drives
 * invokeSuspend with Unit. The body completes without suspending.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ACFeedsBridgeModel.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.compliance.business.activitycenter.acfeeds.ACFeedsBridgeModel$notifyUpdate$1$1", f = "ACFeedsBridgeModel.kt", l = {}, m = "invokeSuspend")
public final class ACFeedsNotifyCoroutine extends SuspendLambda implements Function2 {
    public final ACFeedsBridgeModel model;

    public ACFeedsNotifyCoroutine(ACFeedsBridgeModel aCFeedsBridgeModel, Continuation<? super ACFeedsNotifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = aCFeedsBridgeModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ACFeedsNotifyCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ACFeedsNotifyCoroutine) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ACFeedsBridgeModel@bc9c.notifyUpdate$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, so no listener runs in that case.
        ResultUtils.throwOnFailure(result);
        List<FeedsNotifyListener> list = this.model.mNotifyListeners;
        // A null list is treated as having no listeners, and the loop is skipped.
        if (list != null) {
            for (FeedsNotifyListener feedsNotifyListener : list) {
                feedsNotifyListener.onSuccess();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ACFeedsBridgeModel@bc9c.notifyUpdate$1$1");
        return unit;
    }
}

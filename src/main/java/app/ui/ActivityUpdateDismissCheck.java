/*
 * Suspend lambda that tests whether its argument is CashierUpdateEvent.DISMISSED, for use as a
 * two-argument predicate. invoke builds a fresh copy through create, which stores the first
 * argument in L$0. It then runs invokeSuspend on that copy, which returns a boxed Boolean without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.iap.core.payment.action.ListenToActivityUpdateAction$perform$2$2", f = "ListenToActivityUpdateAction.kt", l = {}, m = "invokeSuspend")
public final class ActivityUpdateDismissCheck extends SuspendLambda implements Function2 {
    public Object L$0;

    public ActivityUpdateDismissCheck(Continuation<? super ActivityUpdateDismissCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ActivityUpdateDismissCheck h = new ActivityUpdateDismissCheck((Continuation) continuation);
        h.L$0 = obj;
        return (Continuation<Unit>) (Continuation) h;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ListenToActivityUpdateAction@a21c.perform$2$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Identity comparison: true only for that exact constant; anything else, null included,
        // gives false.
        Boolean boxBoolean = Boolean.valueOf(this.L$0 == CashierUpdateEvent.DISMISSED);
        TraceSection.end("ListenToActivityUpdateAction@a21c.perform$2$2");
        return boxBoolean;
    }
}

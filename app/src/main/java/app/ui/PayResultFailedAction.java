/*
 * Runs a captured action and then tells an optional callback false, both inside one TraceLogger
 * span, as the body of a two-argument suspend lambda. invoke copies the lambda via create for the
 * continuation and runs invokeSuspend with Unit, so both calls happen synchronously and in that
 * order.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for PaymentResultProcess that runs the given action, then reports failure to the optional callback. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentResultProcess$payResultProcess$handleFailed$callbackInvoked$1$1", f = "PaymentResultProcess.kt", l = {}, m = "invokeSuspend")
public final class PayResultFailedAction extends SuspendLambda implements Function2 {

    public final Function0<Unit> action;
    // May be null; invokeSuspend skips it in that case.
    public final Function1<Boolean, Unit> callback;

    // Arguments come as continuation, action, callback; create passes them in the same order.
    public PayResultFailedAction(Continuation c,
                                 Function0 action,
                                 Function1 callback) {
        super(2, c);
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PayResultFailedAction((Continuation) completion,
                action, callback);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Passing Unit.INSTANCE means throwOnFailure returns normally on this path.
        return ((PayResultFailedAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess$handleFailed$callbackInvoked$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Runs first, so the callback below is reached only after the action returns normally; if
        // the action throws, the callback is not called.
        action.invoke();
        if (null != callback) {
            // The reported value is the constant false on every call that gets this far.
            callback.invoke(false);
        }
        TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess$handleFailed$callbackInvoked$1$1");
        return Unit.INSTANCE;
    }
}

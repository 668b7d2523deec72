/*
 * Supplies a constant Boolean true as the result of a two-argument suspend lambda, wrapped in
 * TraceLogger begin and end. invoke ignores its first argument and builds a fresh instance for the
 * given continuation directly, without going through create.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for MinisCouponViewModel.fetchData that always yields true. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel$fetchData$3$1", f = "MinisCouponViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDataResultAction extends SuspendLambda implements Function2 {

    public FetchDataResultAction(Continuation<? super FetchDataResultAction> c) {
        super(2, (Continuation) c);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Holds no captured state, so the copy is just a new instance bound to the completion.
        return (Continuation) new FetchDataResultAction((Continuation<? super FetchDataResultAction>) completion);
    }

    @Override
    public final Object invoke(Object value, Object c) {
        Continuation continuation = (Continuation) c;
        // Unit.INSTANCE as the result means throwOnFailure cannot throw on this path.
        return new FetchDataResultAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MinisCouponViewModel@376a.fetchData$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Boxed Boolean handed back to the caller; it is the only non-Unit value this lambda
        // produces.
        Boolean value = true;
        TraceLogger.end("MinisCouponViewModel@376a.fetchData$3$1");
        return value;
    }
}

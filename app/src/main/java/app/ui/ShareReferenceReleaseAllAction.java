/*
 * Invokes a captured action once inside a TraceLogger span as a two-argument suspend lambda and
 * returns Unit. invoke copies the lambda via create for the caller's continuation, then runs
 * invokeSuspend with Unit. The body has no suspension point, so the action runs synchronously
 * within invoke.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for EcomShareReferenceObserver.releaseAll that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.EcomShareReferenceObserver$releaseAll$1", f = "EcomShareReferenceObserver.kt", l = {}, m = "invokeSuspend")
public final class ShareReferenceReleaseAllAction extends SuspendLambda implements Function2 {

    // Fixed in the constructor and handed to every copy that create makes.
    public final Function0<Unit> action;

    public ShareReferenceReleaseAllAction(Function0<Unit> action,
                                          Continuation<? super ShareReferenceReleaseAllAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument plays no part; the copy differs only in its completion.
        return (Continuation) new ShareReferenceReleaseAllAction(action, (Continuation<? super ShareReferenceReleaseAllAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Because Unit.INSTANCE is passed, throwOnFailure returns normally on this path.
        return ((ShareReferenceReleaseAllAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcomShareReferenceObserver@7740.releaseAll$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // If the action throws, the exception propagates and the end call below is not reached.
        action.invoke();
        TraceLogger.end("EcomShareReferenceObserver@7740.releaseAll$1");
        return Unit.INSTANCE;
    }
}

/*
 * Runs an optional no-argument callback as the body of a coroutine and finishes with Unit. invoke
 * ignores its first argument, builds a fresh copy through create that carries the same callback
 * and the given continuation, then runs invokeSuspend on that copy, so one instance can be started
 * more than once without sharing run state.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.common.utils.EcVideoApiHelper$fetchAutoAddAnchor$1$3$1", f = "EcVideoApiHelper.kt", l = {}, m = "invokeSuspend")
public final class AutoAddAnchorCallbackJob extends SuspendLambda implements Function2 {
    // Callback to run; it may be null, in which case the body does nothing but open and close its
    // trace section.
    public final Function0<Unit> $callback;

    public AutoAddAnchorCallbackJob(Function0<Unit> callback, Continuation<? super AutoAddAnchorCallbackJob> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoAddAnchorCallbackJob(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AutoAddAnchorCallbackJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.beginAndName("EcVideoApiHelper@7793.fetchAutoAddAnchor$1$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Function0<Unit> callback = this.$callback;
        if (callback != null) {
            callback.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcVideoApiHelper@7793.fetchAutoAddAnchor$1$3$1");
        return unit;
    }
}

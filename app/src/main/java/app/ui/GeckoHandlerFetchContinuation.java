/*
 * Reports the outcome of a finished resource fetch to a caller's callback from inside a coroutine
 * body. A fetch counts as successful only when the context's success flag is set and getFile() is
 * non-null. The callback then gets true, otherwise false, and in both cases the same context.
 * invoke builds a fresh instance through create, carrying over the context and callback, then runs
 * invokeSuspend with Unit.INSTANCE. The body runs in one pass.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.nimblecard.tako.handler.GeckoHandler$fetchResource$2$1", f = "GeckoHandler.kt", l = {}, m = "invokeSuspend")
public final class GeckoHandlerFetchContinuation extends SuspendLambda implements Function2 {
    public final Function2<Boolean, FetchContext, Unit> callback;
    public final FetchContext resource;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("GeckoHandler@3f03.fetchResource$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result, so the callback is skipped in that case.
        ResultKt.throwOnFailure(result);
        FetchContext fetchContext = this.resource;
        // Stays null when callback is null, so the method then returns null rather than
        // Unit.INSTANCE.
        Unit unit = null;
        // Example: success true with getFile() null takes this branch and reports false.
        if (!fetchContext.success || fetchContext.getFile() == null) {
            Function2<Boolean, FetchContext, Unit> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.invoke(false, this.resource);
                unit = Unit.INSTANCE;
            }
        } else {
            Function2<Boolean, FetchContext, Unit> resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.invoke(true, this.resource);
                unit = Unit.INSTANCE;
            }
        }
        TraceSection.end("GeckoHandler@3f03.fetchResource$2$1");
        return unit;
    }

    public GeckoHandlerFetchContinuation(FetchContext fetchContext, Function2<? super Boolean, ? super FetchContext, Unit> callback,
            Continuation<? super GeckoHandlerFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.resource = fetchContext;
        this.callback = (Function2<Boolean, FetchContext, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GeckoHandlerFetchContinuation(this.resource, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GeckoHandlerFetchContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

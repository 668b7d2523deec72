/*
 * Forwards a finished resource fetch to a caller's callback from inside a coroutine body. Success
 * requires both the context's success flag and a non-null getFile(). The callback then gets true,
 * otherwise false, together with the same context. invoke has create build a fresh instance with
 * the same context and callback and runs invokeSuspend on it with Unit.INSTANCE. Once the body
 * completes, Unit.INSTANCE is always the return value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoGeckoUtil$fetchResource$2$1", f = "TakoGeckoUtl.kt", l = {}, m = "invokeSuspend")
public final class TakoGeckoFetchContinuation extends SuspendLambda implements Function2 {
    public final Function2<Boolean, FetchContext, Unit> callback;
    public final FetchContext resource;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TakoGeckoUtil@73b9.fetchResource$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result, skipping the callback.
        ResultKt.throwOnFailure(result);
        FetchContext fetchContext = this.resource;
        // Example: success true but getFile() null lands here and reports false.
        if (!fetchContext.success || fetchContext.getFile() == null) {
            Function2<Boolean, FetchContext, Unit> resultCallback = this.callback;
            // A null callback makes both branches do nothing, yet Unit.INSTANCE is still returned.
            if (resultCallback != null) {
                resultCallback.invoke(false, this.resource);
            }
        } else {
            Function2<Boolean, FetchContext, Unit> resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.invoke(true, this.resource);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TakoGeckoUtil@73b9.fetchResource$2$1");
        return unit;
    }

    public TakoGeckoFetchContinuation(FetchContext fetchContext, Function2<? super Boolean, ? super FetchContext, Unit> callback,
            Continuation<? super TakoGeckoFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.resource = fetchContext;
        this.callback = (Function2<Boolean, FetchContext, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakoGeckoFetchContinuation(this.resource, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TakoGeckoFetchContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Runs, as a coroutine lambda, the last step of a cover copy: it reports the request's saved flag
 * to a callback. invoke builds a fresh instance through create, with the same request and
 * callback, and then runs invokeSuspend with Unit. invokeSuspend rethrows a failed resume result
 * and only then invokes the callback with request.saved.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(f = "CoverCreationManager.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.CoverCreationManager$copyCoverFromPath$1$2")
public final class CopyCoverFromPathContinuation extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> callback;
    public final CoverRequest request;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CoverCreationManager@555f.copyCoverFromPath$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in result is rethrown here, before the callback runs, so the callback
        // is reached only on a normal completion.
        ResultKt.throwOnFailure(result);
        // saved is read at this moment, not awaited, so whatever sets it has to do so before this
        // coroutine runs.
        this.callback.invoke(this.request.saved);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CoverCreationManager@555f.copyCoverFromPath$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument goes to create, which does not keep it; each call runs a new instance
        // and leaves this one untouched.
        return ((CopyCoverFromPathContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CopyCoverFromPathContinuation(CoverRequest request, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<Boolean, Unit> function = this.callback;
        return (Continuation<Unit>) (Continuation) new CopyCoverFromPathContinuation(this.request, continuation, function);
    }
}

/*
 * Suspend lambda that passes a stream error to the network ability's current search callback.
 * invoke builds a fresh copy bound to the given continuation and runs its body at once. The body
 * reads ability.holder only when it runs, so whatever holder is set at that moment is the one
 * used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixNetworkAbility$streamResultHandler$1$1$2", f = "MixNetworkAbility.kt", l = {}, m = "invokeSuspend")
public final class ErrorRelayContinuation extends SuspendLambda implements Function2 {
    public final MixNetworkAbility ability;
    public final Throwable throwable;

    public ErrorRelayContinuation(MixNetworkAbility mixNetworkAbility, Throwable th, Continuation<? super ErrorRelayContinuation> continuation) {
        super(2, continuation);
        this.ability = mixNetworkAbility;
        this.throwable = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The captured ability and throwable carry over to the new instance; only the continuation
        // changes.
        return (Continuation<Unit>) (Continuation) new ErrorRelayContinuation(this.ability, this.throwable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorRelayContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixNetworkAbility@fff1.streamResultHandler$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any callback is touched.
        ResultKt.throwOnFailure(obj);
        ContainerCallbackHolder containerCallbackHolder = this.ability.holder;
        Unit unit = null;
        if (containerCallbackHolder != null) {
            SearchCallback searchCallback = containerCallbackHolder.callback;
            if (searchCallback != null) {
                // The error code is always null; a ContainerRefreshCallback in this slot would
                // pass both to its assem's handleSearchError. Unit is returned only when the error
                // is delivered, and null when the holder or callback is missing.
                searchCallback.onError(null, this.throwable);
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("MixNetworkAbility@fff1.streamResultHandler$1$1$2");
        return unit;
    }
}

/*
 * Runs, as a coroutine lambda, the last step of saving a new cover: it hands the request's saved
 * flag to a callback. invoke builds a fresh instance through create, with the same request and
 * callback, and then runs invokeSuspend with Unit. invokeSuspend rethrows a failed resume result
 * before it invokes the callback.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(f = "CoverCreationManager.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.CoverCreationManager$saveNewCover$1$2")
public final class SaveNewCoverContinuation extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> callback;
    public final CoverRequest request;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CoverCreationManager@555f.saveNewCover$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in obj is rethrown here, so the callback is reached only on a normal
        // completion.
        ResultKt.throwOnFailure(obj);
        // saved is read as it stands now, so it must already be set when this coroutine runs.
        this.callback.invoke(this.request.saved);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CoverCreationManager@555f.saveNewCover$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance from create does the work, and this instance stays unchanged.
        return ((SaveNewCoverContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveNewCoverContinuation(CoverRequest coverRequest, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.request = coverRequest;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only request and callback carry over to the copy; the first argument is dropped.
        Function1<Boolean, Unit> function = this.callback;
        return (Continuation<Unit>) (Continuation) new SaveNewCoverContinuation(this.request, continuation, function);
    }
}

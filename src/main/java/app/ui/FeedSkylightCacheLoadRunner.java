/*
 * A two-argument suspend lambda that runs a stored no-argument callback once per start and returns
 * Unit. invoke calls create to make a fresh instance sharing the same callback, then runs its
 * invokeSuspend with Unit. The body rethrows any failure delivered as input and otherwise calls
 * the callback between the begin and end of a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel$loadLegacySkylightCache$1", f = "FeedSkylightListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FeedSkylightCacheLoadRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedSkylightListViewModel@458.loadLegacySkylightCache$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Runs synchronously here; if the callback throws, the exception leaves invokeSuspend
        // before the trace section is closed.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FeedSkylightListViewModel@458.loadLegacySkylightCache$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create, which discards it, so only the continuation
        // matters.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FeedSkylightCacheLoadRunner(Function0<Unit> function0, Continuation<? super FeedSkylightCacheLoadRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy reuses the same callback object and differs only in its continuation.
        return (Continuation<Unit>) (Continuation) new FeedSkylightCacheLoadRunner(this.callback, (Continuation) continuation);
    }
}

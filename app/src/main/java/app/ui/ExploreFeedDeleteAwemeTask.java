/*
 * Coroutine body that calls a captured Function0 callback once and completes with Unit, without
 * suspending. The invoke method ignores its receiver, creates a new instance holding the same
 * callback and the given continuation, and resumes that instance with Unit. The callback runs
 * between a trace begin and end pair tagged for this body.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel$deleteAwemeFromServer$1$1", f = "ExploreFeedListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExploreFeedDeleteAwemeTask extends SuspendLambda implements Function2 {
    // Callback run by invokeSuspend. Copies made by create share this same reference.
    public final Function0<Unit> $onDone;

    public ExploreFeedDeleteAwemeTask(Function0<Unit> onDone, Continuation<? super ExploreFeedDeleteAwemeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExploreFeedDeleteAwemeTask(this.$onDone, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExploreFeedDeleteAwemeTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.deleteAwemeFromServer$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only for a failed Result. The Unit handed over by invoke lets the body continue.
        ResultKt.throwOnFailure(result);
        // A throw from the callback propagates out here, before the trace end call.
        this.$onDone.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreFeedListViewModel@1463.deleteAwemeFromServer$1$1");
        return unit;
    }
}

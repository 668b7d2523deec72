/*
 * Coroutine body that invokes one captured Function0 callback and then returns Unit, with no
 * suspension point. The invoke method builds a fresh instance through create, holding the same
 * callback and the given continuation, and runs invokeSuspend on it with Unit; the receiver is not
 * used. The callback call sits between a trace begin and end pair with its own tag.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel$deleteAwemeFromServer$1$1", f = "ExploreTopicGeneralFeedListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExploreTopicDeleteAwemeTask extends SuspendLambda implements Function2 {
    // Callback executed once per run. create passes this reference unchanged to each new instance.
    public final Function0<Unit> $onDone;

    public ExploreTopicDeleteAwemeTask(Function0<Unit> function0, Continuation<? super ExploreTopicDeleteAwemeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$onDone = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExploreTopicDeleteAwemeTask(this.$onDone, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExploreTopicDeleteAwemeTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreTopicGeneralFeedListViewModel@1fa4.deleteAwemeFromServer$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when the resume value is a failed Result. invoke passes Unit, so the
        // callback is reached.
        ResultKt.throwOnFailure(result);
        // An exception from the callback escapes here, and the trace end call is then not reached.
        this.$onDone.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreTopicGeneralFeedListViewModel@1fa4.deleteAwemeFromServer$1$1");
        return unit;
    }
}

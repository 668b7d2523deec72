/*
 * A one-argument suspend lambda whose body never suspends and always yields Boolean true. invoke
 * casts its argument to a continuation, builds a fresh instance around it and runs invokeSuspend
 * with Unit. invokeSuspend opens a trace section, rethrows any failure carried in the input, and
 * closes the section before returning.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.ext_power_list.AssemSingleListViewModel$loadPage$1", f = "AssemSingleListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AssemLoadPageTask extends SuspendLambda implements Function1 {
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AssemSingleListViewModel@7ba5.loadPage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, so the caller gets the error rather than
        // true.
        ResultKt.throwOnFailure(obj);
        Boolean result = true;
        TraceSection.end("AssemSingleListViewModel@7ba5.loadPage$1");
        return result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A new instance per call keeps runs independent; Unit stands in as the resume value
        // because nothing ran before.
        return new AssemLoadPageTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public AssemLoadPageTask(Continuation<? super AssemLoadPageTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Same construction as invoke, but the instance is returned unstarted so the coroutine
        // machinery decides when it runs.
        return (Continuation<Unit>) (Continuation) new AssemLoadPageTask((Continuation) continuation);
    }
}

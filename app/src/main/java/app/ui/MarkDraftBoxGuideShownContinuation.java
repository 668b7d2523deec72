/*
 * Coroutine body that logs the show_profile_draft_box_guide event with an empty parameter set and
 * finishes with Unit in one step, since it has no suspension points. invoke builds a fresh
 * instance for the given continuation and runs it directly, and create does the same for the
 * coroutine machinery.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ugc.DraftBoxGuideHelper$markDraftBoxGuideShow$1", f = "DraftBoxGuideHelper.kt", l = {}, m = "invokeSuspend")
public final class MarkDraftBoxGuideShownContinuation extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftBoxGuideHelper@4103.markDraftBoxGuideShow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so the event is not logged when
        // the start failed.
        ResultKt.throwOnFailure(result);
        EventTracker.trackEventAll("show_profile_draft_box_guide", new EventParams().params);
        Object unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxGuideHelper@4103.markDraftBoxGuideShow$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is ignored. The new instance gets only the continuation and is
        // started with Unit.
        return new MarkDraftBoxGuideShownContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public MarkDraftBoxGuideShownContinuation(Continuation<? super MarkDraftBoxGuideShownContinuation> continuation) {
        // Arity 2 matches Function2: one receiver argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkDraftBoxGuideShownContinuation((Continuation) continuation);
    }
}

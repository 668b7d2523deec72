/*
 * Coroutine body that opens a trace section, closes it and returns Unit, with no other effect.
 * invoke discards its first argument, builds a new instance on the supplied continuation and runs
 * invokeSuspend at once. create makes that instance without running it.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$handleDraftSaved$2", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class HandleDraftSavedTask extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.handleDraftSaved$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only for a Kotlin Result failure; because invoke resumes with Unit, this step
        // passes on that route.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handleDraftSaved$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new HandleDraftSavedTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public HandleDraftSavedTask(Continuation<? super HandleDraftSavedTask> continuation) {
        // The 2 mirrors the two arguments that invoke accepts.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleDraftSavedTask((Continuation) continuation);
    }
}

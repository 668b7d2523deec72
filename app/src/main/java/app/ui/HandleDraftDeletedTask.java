/*
 * Coroutine body whose whole work is opening and closing a trace section and returning Unit.
 * invoke builds a new instance on the given continuation, ignores its first argument and runs
 * invokeSuspend once. create builds the same instance without running it.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$handleDraftDeleted$2", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class HandleDraftDeletedTask extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.handleDraftDeleted$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when the resume value is a Kotlin Result failure; invoke always passes Unit,
        // so the call returns normally from there.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handleDraftDeleted$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new HandleDraftDeletedTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public HandleDraftDeletedTask(Continuation<? super HandleDraftDeletedTask> continuation) {
        // The 2 matches the two parameters of invoke from Function2.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleDraftDeletedTask((Continuation) continuation);
    }
}

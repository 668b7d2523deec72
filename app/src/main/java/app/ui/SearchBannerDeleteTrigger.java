/*
 * A two-argument suspend lambda whose body only brackets itself in a trace section and returns
 * Unit. invoke uses the second argument as the continuation, ignores the first, and runs a fresh
 * instance's invokeSuspend with Unit. A failure passed in as the result is rethrown before
 * anything is returned.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$handleDeletePostTrigger$2", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class SearchBannerDeleteTrigger extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SearchCSIProfileBannerRepoV3@3eb2.handleDeletePostTrigger$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the incoming value is a failure, so Unit comes back only after a normal
        // resume.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.handleDeletePostTrigger$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is discarded; a new instance per call keeps separate invocations from
        // sharing anything.
        return new SearchBannerDeleteTrigger(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public SearchBannerDeleteTrigger(Continuation<? super SearchBannerDeleteTrigger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns an unstarted instance bound to the continuation; the first parameter has nowhere
        // to be kept.
        return (Continuation<Unit>) (Continuation) new SearchBannerDeleteTrigger((Continuation) continuation);
    }
}

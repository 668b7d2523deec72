/*
 * Suspend lambda whose run returns the draft post items obtained from the static
 * SearchCSIProfileBannerRepoV3.getDraftPostItems. create makes a new instance bound to the given
 * continuation and carrying the same this$0 reference, and invoke runs invokeSuspend on that
 * instance at once. The body has no suspension point, so the list comes back from the single
 * invokeSuspend call, framed by begin and end trace marks.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$fetchAndProcessDraftList$1$draftPostItems$1", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class FetchDraftListCoroutine extends SuspendLambda implements Function2 {
    public final SearchCSIProfileBannerRepoV3 this$0;

    public FetchDraftListCoroutine(SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3, Continuation<? super FetchDraftListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = searchCSIProfileBannerRepoV3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchDraftListCoroutine fetchDraftListCoroutine = new FetchDraftListCoroutine(this.this$0, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) fetchDraftListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchDraftListCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.fetchAndProcessDraftList$1$draftPostItems$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the fetch is attempted.
        ResultUtils.throwOnFailure(obj);
        // An exception from getDraftPostItems propagates without the end trace mark being written.
        List draftPostItems = SearchCSIProfileBannerRepoV3.getDraftPostItems();
        TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.fetchAndProcessDraftList$1$draftPostItems$1");
        return draftPostItems;
    }
}

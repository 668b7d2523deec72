/*
 * Suspend lambda that, each time it is run, asks the static
 * SearchCSIProfileBannerRepoV3.getDraftPostItems for the draft post items and returns that list
 * unchanged. Running it goes through invoke, which calls create to bind a fresh instance to the
 * caller's continuation and then executes invokeSuspend directly. Nothing in the body suspends, so
 * the list is produced in that one call, between two trace marks.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$refreshDraftCache$draftPostItems$1", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class RefreshDraftCacheCoroutine extends SuspendLambda implements Function2 {
    public final SearchCSIProfileBannerRepoV3 this$0;

    public RefreshDraftCacheCoroutine(SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3, Continuation<? super RefreshDraftCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = searchCSIProfileBannerRepoV3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshDraftCacheCoroutine refreshDraftCacheCoroutine = new RefreshDraftCacheCoroutine(this.this$0, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) refreshDraftCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshDraftCacheCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.refreshDraftCache$draftPostItems$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows the failure carried by a failed resume value, so no fetch happens in that case.
        ResultUtils.throwOnFailure(obj);
        // If the fetch throws, the exception leaves the method before TraceLogger.end runs.
        List draftPostItems = SearchCSIProfileBannerRepoV3.getDraftPostItems();
        TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.refreshDraftCache$draftPostItems$1");
        return draftPostItems;
    }
}

/*
 * Suspend lambda that, when run, fetches the draft post items through the static
 * SearchCSIProfileBannerRepoV3.getDraftPostItems and returns that list as its result. invoke
 * creates a fresh instance through create, bound to the caller's continuation, and runs
 * invokeSuspend on it right away. No suspension happens in the body, so the list is returned
 * directly, between two trace marks.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$ensureDraftDataLoaded$draftPostItems$1", f = "SearchCSIProfileBannerRepoV3.kt", l = {}, m = "invokeSuspend")
public final class DraftPostItemsEnsureCoroutine extends SuspendLambda implements Function2 {
    public final SearchCSIProfileBannerRepoV3 this$0;

    public DraftPostItemsEnsureCoroutine(SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3, Continuation<? super DraftPostItemsEnsureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = searchCSIProfileBannerRepoV3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DraftPostItemsEnsureCoroutine draftPostItemsEnsureCoroutine = new DraftPostItemsEnsureCoroutine(this.this$0, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) draftPostItemsEnsureCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DraftPostItemsEnsureCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.ensureDraftDataLoaded$draftPostItems$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Stops with the failure if the coroutine was resumed with one, before any fetch.
        ResultUtils.throwOnFailure(obj);
        // Any exception from the fetch escapes before the end trace mark is written; the list is
        // returned as received.
        List draftPostItems = SearchCSIProfileBannerRepoV3.getDraftPostItems();
        TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.ensureDraftDataLoaded$draftPostItems$1");
        return draftPostItems;
    }
}

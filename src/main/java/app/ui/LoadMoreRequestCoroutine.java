/*
 * Coroutine body that hands a load-more request to the search list repository view model. It is
 * built with the load-more parameters and horizontal data, and its single step locates the
 * repository, reads the search result id from the parameters and passes it with the data. It
 * returns Unit on success and null when no repository is found. The body has no suspension point,
 * so it finishes in one resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.viewmodel.SearchLynxAwemeListRepoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import unnamed.ByteFrameBuffer;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.core.communicate.utils.SearchCommonHorizontalLoadMoreUtil$executeLoadMoreRequest$1$1$1", f = "SearchCommonHorizontalLoadMoreUtil.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreRequestCoroutine extends CoroutineLambda implements Function2 {
    public final SearchHorizontalData $data;
    public final ByteFrameBuffer.LoadMoreParams $this_with;

    // The arity of 2 passed to the superclass matches the Function2 shape of scope plus
    // continuation.
    public LoadMoreRequestCoroutine(ByteFrameBuffer.LoadMoreParams loadMoreParams, SearchHorizontalData searchHorizontalData, CoroutineContinuation<? super LoadMoreRequestCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$this_with = loadMoreParams;
        this.$data = searchHorizontalData;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // A fresh instance per launch carries the same captured parameters and data, so each run
        // starts from its own state.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LoadMoreRequestCoroutine(this.$this_with, this.$data, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationBase) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCommonHorizontalLoadMoreUtil@9b2e.executeLoadMoreRequest$1$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows if the resume value carries a failure, before any repository work.
        ResultUtils.throwOnFailure(obj);
        SearchLynxAwemeListRepoViewModel repoViewModel = SearchRepoLocator.locateRepo();
        Object result = null;
        if (repoViewModel != null) {
            ByteFrameBuffer.LoadMoreParams loadMoreParams = this.$this_with;
            // A null parameters object yields a null search result id, which is still passed to
            // the repository.
            String searchResultId = loadMoreParams != null ? loadMoreParams.getSearchResultId() : null;
            ByteFrameBuffer.LoadMoreParams loadMoreParams2 = this.$this_with;
            if (loadMoreParams2 != null) {
                loadMoreParams2.getTokenType();
            }
            repoViewModel.TF2(searchResultId, this.$data);
            result = Unit.INSTANCE;
        }
        TraceLogger.end("SearchCommonHorizontalLoadMoreUtil@9b2e.executeLoadMoreRequest$1$1$1");
        return result;
    }
}

/*
 * Coroutine body that applies one loaded page to a SearchAwemeListSource. It indexes and appends
 * the awemes, stores the has-more flag, and returns the page, or an empty list when the page is
 * null. The page, source and flag are captured at construction and copied by create, so every run
 * uses the same values. The body has no suspension point and runs inside a begin/end trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.viewmodel.SearchLynxAwemeListRepoViewModel$RepoImpl$doLoadMore$3", f = "SearchLynxAwemeListRepoViewModel.kt", l = {}, m = "invokeSuspend")
public final class DoLoadMoreContinuation2 extends SuspendLambdaBase implements Function2 {
    public final List<Aweme> awemes;
    public final boolean hasMore;
    public final SearchAwemeListSource source;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy through create and runs it at once with Unit as the resumed value.
        return ((DoLoadMoreContinuation2) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Appends the loaded page to the source and records whether more pages exist.
    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        TraceLogger.beginSection("SearchLynxAwemeListRepoViewModel$RepoImpl@a2b7.doLoadMore$3");
        CoroutineMarkers.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure, before the source is changed.
        ResultUtils.throwOnFailure(obj);
        List<Aweme> list2 = this.awemes;
        if (list2 != null) {
            SearchAwemeListSource listSource = this.source;
            // Indexes the page before appending it to the source's list.
            listSource.indexAwemes(list2);
            listSource.awemes.addAll(list2);
        }
        // The flag is written even when the page is null.
        this.source.hasMore = this.hasMore;
        List<Aweme> list3 = this.awemes;
        // Never returns null; a missing page becomes the empty list singleton.
        if (list3 == null) {
            list = EmptyList2.INSTANCE;
        } else {
            list = list3;
        }
        TraceLogger.endSection("SearchLynxAwemeListRepoViewModel$RepoImpl@a2b7.doLoadMore$3");
        return list;
    }

    public DoLoadMoreContinuation2(List<? extends Aweme> list, SearchAwemeListSource listSource, boolean z, SuspendContinuation<? super DoLoadMoreContinuation2> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.awemes = (List<Aweme>) list;
        this.source = listSource;
        this.hasMore = z;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DoLoadMoreContinuation2(this.awemes, this.source, this.hasMore, (SuspendContinuation) continuation);
    }
}

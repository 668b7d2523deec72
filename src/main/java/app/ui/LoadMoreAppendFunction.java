package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * Two-argument suspend lambda that appends one loaded page to a SearchAwemeRepo. It captures the
 * page's Aweme list, its hasMore flag and its next cursor. When run, it updates the repo's pool
 * and item list and the paging state, then returns the same list.
 */
@CoroutineDebugInfo(f = "SearchAwemePoolViewModelNG.kt", m = "invokeSuspend", c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG$RepoImpl$doLoadMore$3", l = {})
public final class LoadMoreAppendFunction extends SuspendLambda implements Function2 {
    public final List<Aweme> awemes;
    public final boolean hasMore;
    // The cursor may be null, because it is a boxed Long.
    public final Long cursor;
    public final SearchAwemeRepo repo;

    public LoadMoreAppendFunction(SearchAwemeRepo repo, List<? extends Aweme> list, boolean hasMore, Long cursor, Continuation<? super LoadMoreAppendFunction> continuation) {
        this.repo = repo;
        this.awemes = (List<Aweme>) list;
        this.hasMore = hasMore;
        this.cursor = cursor;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values; the obj argument is not used.
        return (Continuation<Unit>) (Continuation) new LoadMoreAppendFunction(repo, awemes, hasMore, cursor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Runs the new instance straight away with Unit as its input.
        return ((BaseContinuation) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAwemePoolViewModelNG$RepoImpl@6c1.doLoadMore$3");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the lambda was resumed with a failure, so no repo state changes on error.
        ResultUtils.throwOnFailure(obj);
        // The same list feeds both the pool update and the append to allItems, so a page of 10
        // items adds 10 entries to allItems.
        repo.pool.update(awemes);
        repo.allItems.addAll(awemes);
        // The paging flag and the cursor are replaced, not merged, so the last page applied
        // decides the next load.
        repo.hasMore = hasMore;
        repo.nextCursor = cursor;
        obj = awemes;
        TraceLogger.end("SearchAwemePoolViewModelNG$RepoImpl@6c1.doLoadMore$3");
        return obj;
    }
}

/*
 * Continuation state for a suspending load on a SearchAwemeListSource. Resuming it stores the
 * resumed value, marks the label, and re-enters the source's loadMore with itself as the
 * continuation, all between begin and end trace calls.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.viewmodel.SearchLynxAwemeListRepoViewModel$RepoImpl", f = "SearchLynxAwemeListRepoViewModel.kt", l = {164, 177}, m = "doLoadMore")
public final class DoLoadMoreStateMachine extends ContinuationImplBase {
    // Resume state read by loadMore. Its sign bit is set on every resume.
    public int label;
    public Object result;
    public final SearchAwemeListSource source;

    public DoLoadMoreStateMachine(SearchAwemeListSource source, SuspendContinuation<? super DoLoadMoreStateMachine> continuation) {
        super((SuspendContinuation) continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SearchLynxAwemeListRepoViewModel$RepoImpl@a2b7.doLoadMore$1");
        this.result = obj;
        // Sets the sign bit of label, so the re-entered loadMore can tell a resume from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, whether a value or a suspension marker.
        Object outcome = this.source.loadMore(this);
        try {
            return outcome;
        } finally {
            TraceLogger.endSection("SearchLynxAwemeListRepoViewModel$RepoImpl@a2b7.doLoadMore$1");
        }
    }
}

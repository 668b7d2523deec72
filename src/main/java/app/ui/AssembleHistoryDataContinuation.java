/*
 * Holds the state of a suspended HistorySearchEngine.searchHistory call. When the call resumes,
 * invokeSuspend stores the delivered result, marks label and re-enters searchHistory with this
 * object, wrapped in a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.searchengine.history.HistorySearchEngine", f = "HistorySearchEngine.kt", l = 48, m = "assembleBusinessData")
public final class AssembleHistoryDataContinuation extends ContinuationImpl {
    public Object result;
    public final HistorySearchEngine searchEngine;
    public int label;

    public AssembleHistoryDataContinuation(HistorySearchEngine historySearchEngine, Continuation<? super AssembleHistoryDataContinuation> continuation) {
        super((Continuation) continuation);
        this.searchEngine = historySearchEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HistorySearchEngine@a88f.assembleBusinessData$1");
        this.result = obj;
        // Under the Kotlin continuation convention, setting the sign bit of label marks this
        // object as a resumption when searchHistory sees it again.
        this.label |= Integer.MIN_VALUE;
        Object searchHistory = this.searchEngine.searchHistory(null, null, null, this);
        TraceLogger.end("HistorySearchEngine@a88f.assembleBusinessData$1");
        return searchHistory;
    }
}

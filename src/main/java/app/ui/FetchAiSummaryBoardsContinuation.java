/*
 * Continuation object for the loader's suspending fetchAiSummaryBoards. Each resumption records
 * the result, marks label and calls fetchAiSummaryBoards again with this same continuation, inside
 * a trace section.
 */
package app.ui;

@SuspendMethodInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryRepository", f = "AiSummaryRepository.kt", l = 39, m = "fetchAiSummaryBoards")
public final class FetchAiSummaryBoardsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BoardAiSummaryLoader loader;

    public FetchAiSummaryBoardsContinuation(BoardAiSummaryLoader boardAiSummaryLoader, Continuation<? super FetchAiSummaryBoardsContinuation> continuation) {
        super(continuation);
        this.loader = boardAiSummaryLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiSummaryRepository@e1d6.fetchAiSummaryBoards$1");
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, before re-entering with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchAiSummaryBoards = this.loader.fetchAiSummaryBoards(0, this);
        TraceLogger.end("AiSummaryRepository@e1d6.fetchAiSummaryBoards$1");
        return fetchAiSummaryBoards;
    }
}

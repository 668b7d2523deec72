/*
 * Continuation for a suspended upsertBoard call on the board repository. It holds the value it was
 * resumed with, the suspension label, and request and checkOnly fields. On resume, invokeSuspend
 * records the value, flags the label and re-enters repo.upsertBoard with itself, between trace
 * begin and end markers.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.repo.LiveBoardsPageRepo$operator$1", f = "LiveBoardsPageRepo.kt", l = {73, 81}, m = "boardUpsert")
public final class BoardUpsertContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public BoardUpsertCombinationModel request;
    public boolean checkOnly;
    public final BoardRepositoryImpl repo;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveBoardsPageRepo@b6d0.operator$1$boardUpsert$1");
        this.result = result;
        // the high bit marks the call as a resumption of the suspended upsert
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets upsertBoard see the result and flagged label set just
        // above.
        Object upsertResult = repo.upsertBoard(null, false, this);
        TraceLogger.end("LiveBoardsPageRepo@b6d0.operator$1$boardUpsert$1");
        return upsertResult;
    }

    public BoardUpsertContinuation(BoardRepositoryImpl repo, CoroutineContinuation<? super BoardUpsertContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repo = repo;
    }
}

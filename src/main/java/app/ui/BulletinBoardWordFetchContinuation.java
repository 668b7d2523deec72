/*
 * Continuation for WordListCache.fetchWordList that holds the cache and fields for a suspended
 * fetch; when resumed it records the incoming value and re-enters fetchWordList with itself,
 * inside a trace span.
 */
package app.ui;

@DebugMetadata(
    c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.viewmodel.BulletinBoardWordRepository$operator$1",
    f = "BulletinBoardWordRepository.kt",
    l = {25},
    m = "fetchWordList"
)
public final class BulletinBoardWordFetchContinuation extends SuspendContinuationImpl {
    public int pageIndex;
    public BoardWordListResult cachedResult;
    public final WordListCache operator;
    public Object savedData;
    public int result;

    public BulletinBoardWordFetchContinuation(WordListCache operator, Continuation<? super BulletinBoardWordFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardWordRepository@f943.operator$1$fetchWordList$1");
        this.savedData = obj;
        // obj goes into savedData and the sign bit is set on result before re-entry, because
        // fetchWordList receives only this object and two zero ints, never obj itself.
        this.result |= Integer.MIN_VALUE;
        Object fetched = this.operator.fetchWordList(0, 0, this);
        TraceLogger.end("BulletinBoardWordRepository@f943.operator$1$fetchWordList$1");
        return fetched;
    }
}

/*
 * Resumes a suspended getTopKMufUidByAffinityScore call. invokeSuspend records the resumed value
 * in result1, sets the sign bit of label1, then calls the manager method with 0 and itself between
 * trace begin and end calls, and returns that result.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.getTopKMufUidByAffinityScore
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {448, 459},
    m = "getTopKMufUidByAffinityScore"
)
public final class GetTopKMufUidContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public int param1;
    public boolean param2;
    public Object param3;
    public boolean param4;

    public GetTopKMufUidContinuation(IMContactManager2 manager, Continuation<? super GetTopKMufUidContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.getTopKMufUidByAffinityScore$1");
        // result1 is written before label1 changes and before re-entry, so the manager call sees
        // both updates.
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.getTopKMufUidByAffinityScore(0, this);
        TraceLogger.end("IMContactManager@fb8a.getTopKMufUidByAffinityScore$1");
        return var3;
    }
}

/*
 * Saved state for a suspended checkAndRecord call on a RoomPromptController. It keeps the prompt,
 * one more saved value and the resumed result. When resumed, it calls checkAndRecord again with
 * itself so that call can continue from the stored label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.freqcontrol.room.PromptUFCRoom", f = "PromptUFCRoom.kt", l = {81}, m = "checkAndShow")
public final class CheckAndShowRoomContinuation extends SuspendContinuationImpl {
    public PromptItem2 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final RoomPromptController this$0;

    public CheckAndShowRoomContinuation(RoomPromptController promptUFCRoom, Continuation<? super CheckAndShowRoomContinuation> continuation) {
        super(continuation);
        this.this$0 = promptUFCRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PromptUFCRoom@3d6b.checkAndShow$1");
        this.result = obj;
        // Setting the sign bit marks the label as a resumption rather than a fresh call, and the
        // re-entered method checks for it.
        this.label |= Integer.MIN_VALUE;
        Object checkAndRecord = this.this$0.checkAndRecord(null, null, 0L, this);
        TraceLogger.end("PromptUFCRoom@3d6b.checkAndShow$1");
        return checkAndRecord;
    }
}

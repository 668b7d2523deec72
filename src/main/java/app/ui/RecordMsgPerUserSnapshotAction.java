/*
 * Two-argument suspend lambda that records a snapshot of one per-user message pull for an inbox.
 * create rebinds the captured cursor, counts, outcome, error message, log id, buffer and inbox
 * type to a new continuation, and invoke runs it at once with Unit. The body builds an eight-entry
 * map and turns it into a string. It passes that string, with the inbox and cursor types, to the
 * tracker's recordSnapshot.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer$recordMsgPerUserSnapshotInSP$1", f = "SingleInboxMessageReceiveBuffer.kt", l = {}, m = "invokeSuspend")
public final class RecordMsgPerUserSnapshotAction
        extends SuspendLambda implements Function2 {
    public final long nextCursor;
    public final CursorType cursorType;
    public final int convCount;
    public final int msgCount;
    public final boolean isSuccess;
    public final String errorMsg;
    public final String logId;
    public final ReceiveBuffer receiveBuffer;
    public final int inboxType;

    public RecordMsgPerUserSnapshotAction(long nextCursor, CursorType cursorType, int convCount, int msgCount, boolean isSuccess, String errorMsg, String logId, ReceiveBuffer receiveBuffer, int inboxType, Continuation continuation) {
        super(2, continuation);
        this.nextCursor = nextCursor;
        this.cursorType = cursorType;
        this.convCount = convCount;
        this.msgCount = msgCount;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
        this.logId = logId;
        this.receiveBuffer = receiveBuffer;
        this.inboxType = inboxType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordMsgPerUserSnapshotAction(this.nextCursor, this.cursorType, this.convCount, this.msgCount, this.isSuccess, this.errorMsg, this.logId, this.receiveBuffer, this.inboxType, continuation);
    }

    @Override
    public final Object invoke(Object first, Object value) {
        return ((ContinuationBase)create(first, (Continuation)value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceSection.begin("SingleInboxMessageReceiveBuffer@ad98.recordMsgPerUserSnapshotInSP$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultsKt.throwOnFailure(o);
        // The timestamp is taken when the body runs, not when the action is built; every other
        // value is turned into a string except error_msg and log_id, which go in as given.
        Pair[] pairs = new Pair[]{new Pair<>("timestamp", BoxingKt.boxLong((long)System.currentTimeMillis())), new Pair<>("next_cursor", String.valueOf(this.nextCursor)), new Pair<>("cursor_type", String.valueOf(this.cursorType.getValue())), new Pair<>("conv_count", String.valueOf(this.convCount)), new Pair<>("msg_count", String.valueOf(this.msgCount)), new Pair<>("is_success", String.valueOf(this.isSuccess)), new Pair<>("error_msg", this.errorMsg), new Pair<>("log_id", this.logId)};
        // Kotlin's mapOf keeps insertion order, so toString lists entries in the order above:
        // nextCursor 42, convCount 3 and msgCount 10 give {timestamp=..., next_cursor=42,
        // cursor_type=..., conv_count=3, msg_count=10, ...}.
        Map params = MapsKt.mapOf((Pair[])pairs);
        this.receiveBuffer.imContext.getSyncState().getStoreHolder().getTracker().recordSnapshot(this.inboxType, this.cursorType, params.toString());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SingleInboxMessageReceiveBuffer@ad98.recordMsgPerUserSnapshotInSP$1");
        return unit;
    }
}

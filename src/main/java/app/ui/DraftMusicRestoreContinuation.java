/*
 * Holds the suspended state of the handler's isNotCarryingResource coroutine: the value delivered
 * on resume and a label marking where it paused. On resume it stores that value, flags the label,
 * and calls back into the handler with itself. Trace begin and end markers wrap the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.operate.restore.DraftMusicRestoreHandler",
        f = "DraftMusicRestoreHandler.kt", l = {76}, m = "isNotCarryingResource")
public final class DraftMusicRestoreContinuation extends ContinuationImpl {

    public final DraftMusicRestoreHandler handler;

    public Object result;

    public int label;

    public DraftMusicRestoreContinuation(DraftMusicRestoreHandler handler,
                                         Continuation<? super DraftMusicRestoreContinuation> $completion) {
        super((Continuation) $completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("DraftMusicRestoreHandler@2c3d.isNotCarryingResource$1");
        this.result = object;
        // Sets the sign bit of label before re-entering the handler, which the coroutine
        // convention uses to flag a resume through an existing continuation rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object isNotCarryingResource = this.handler.isNotCarryingResource(this);
        TraceLogger.end("DraftMusicRestoreHandler@2c3d.isNotCarryingResource$1");
        return isNotCarryingResource;
    }
}

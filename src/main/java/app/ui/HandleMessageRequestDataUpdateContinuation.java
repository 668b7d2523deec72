/*
 * Suspension state for MessageRequestManager2.handleMessageRequestDataUpdate, holding a saved long
 * timestamp across suspension. On resumption it records the incoming value, sets the sign bit of
 * label and calls handleMessageRequestDataUpdate again with itself, wrapped in trace begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.stranger.DefaultMessageRequestManager", f = "DefaultMessageRequestManager.kt", l = 251, m = "handleMessageRequestDataUpdate")
public final class HandleMessageRequestDataUpdateContinuation extends ContinuationImpl2 {
    public long savedTimestamp;
    public Object savedResult;
    public int label;
    public final MessageRequestManager2 manager;

    public HandleMessageRequestDataUpdateContinuation(MessageRequestManager2 messageRequestManager2, Continuation<? super HandleMessageRequestDataUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = messageRequestManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultMessageRequestManager@9541.handleMessageRequestDataUpdate$1");
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.manager.handleMessageRequestDataUpdate(this);
        // A throwing call leaves the end marker unwritten.
        TraceLogger.end("DefaultMessageRequestManager@9541.handleMessageRequestDataUpdate$1");
        return result;
    }
}

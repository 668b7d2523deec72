/*
 * Suspension state for MessageRequestManager2.filterConvMapWithoutMuteOrBlock, keeping one saved
 * map between steps. On resumption it stores the incoming value, sets the sign bit of label and
 * re-enters filterConvMapWithoutMuteOrBlock with a null argument and itself, between trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.stranger.DefaultMessageRequestManager", f = "DefaultMessageRequestManager.kt", l = 605, m = "getConvMapWithoutMuteOrBlock")
public final class GetConvMapWithoutMuteOrBlock4Continuation extends ContinuationImpl2 {
    public Object savedMap;
    public Object savedResult;
    public int label;
    public final MessageRequestManager2 manager;

    public GetConvMapWithoutMuteOrBlock4Continuation(MessageRequestManager2 messageRequestManager2, Continuation<? super GetConvMapWithoutMuteOrBlock4Continuation> continuation) {
        super((Continuation) continuation);
        this.manager = messageRequestManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultMessageRequestManager@9541.getConvMapWithoutMuteOrBlock$4");
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.manager.filterConvMapWithoutMuteOrBlock(null, this);
        // The end marker is skipped if the call throws.
        TraceLogger.end("DefaultMessageRequestManager@9541.getConvMapWithoutMuteOrBlock$4");
        return result;
    }
}

/*
 * Suspension state for MessageRequestManager2.getConvMapWithoutMuteOrBlock, with six object slots
 * for values kept across suspension points. On resumption it stores the incoming value, sets the
 * sign bit of label and re-enters the method with null for both arguments and itself as the
 * continuation, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.stranger.DefaultMessageRequestManager", f = "DefaultMessageRequestManager.kt", l = 595, m = "getConvMapWithoutMuteOrBlock")
public final class GetConvMapWithoutMuteOrBlock1Continuation extends ContinuationImpl2 {
    public Object savedFirst;
    public Object savedList;
    public Object savedMap;
    public Object savedSecond;
    public Object savedThird;
    public Object savedResult;
    public int label;
    public final MessageRequestManager2 manager;

    public GetConvMapWithoutMuteOrBlock1Continuation(MessageRequestManager2 messageRequestManager2, Continuation<? super GetConvMapWithoutMuteOrBlock1Continuation> continuation) {
        super((Continuation) continuation);
        this.manager = messageRequestManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultMessageRequestManager@9541.getConvMapWithoutMuteOrBlock$1");
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.manager.getConvMapWithoutMuteOrBlock(null, null, this);
        // An exception from the call skips the end marker.
        TraceLogger.end("DefaultMessageRequestManager@9541.getConvMapWithoutMuteOrBlock$1");
        return result;
    }
}

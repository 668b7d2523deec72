/*
 * Holds the suspended state of provideMessageRequestData on MessageRequestManager2 so the call can
 * resume later. The L$ and I$ fields keep locals across suspension points, result holds the value
 * delivered on resumption, and label records where to continue.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.im.core.stranger.DefaultMessageRequestManager", f = "DefaultMessageRequestManager.kt", l = {341, 345, 378, 382}, m = "provideMessageRequestData")
public final class ProvideMessageRequestDataContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public MessageRequestState L$2;
    public ChatListFeed[] L$3;
    public ChatListFeed L$4;
    public Object L$5;
    public Object L$6;
    public ChatListFeed L$7;
    public Object L$8;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final MessageRequestManager2 manager;

    public ProvideMessageRequestDataContinuation(MessageRequestManager2 uVar, ContinuationRef<? super ProvideMessageRequestDataContinuation> krVar) {
        super(krVar);
        this.manager = uVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultMessageRequestManager@9541.provideMessageRequestData$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption, so the re-entered
        // method continues with this state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the manager's method with this continuation, wrapped in begin and end trace
        // calls.
        Object provideMessageRequestData = this.manager.provideMessageRequestData(this);
        TraceLogger.end("DefaultMessageRequestManager@9541.provideMessageRequestData$1");
        return provideMessageRequestData;
    }
}

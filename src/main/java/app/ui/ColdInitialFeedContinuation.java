/*
 * Saved state for a suspended NewUserFeedRequestManager.getColdInitialFeedResponse call. When
 * resumed it records the incoming result, flags the label and calls that method again with itself,
 * so the method can continue from the stored label.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.nuf.NewUserFeedRequestManager", f = "NewUserFeedRequestManager.kt", l = {180}, m = "getColdInitialFeedResponse")
public final class ColdInitialFeedContinuation extends SuspendContinuationImpl {
    // Resume point read by getColdInitialFeedResponse; result holds the value it was resumed with.
    public int label;
    public Object result;
    public final NewUserFeedRequestManager this$0;

    public ColdInitialFeedContinuation(NewUserFeedRequestManager requestManager, Continuation<? super ColdInitialFeedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = requestManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NewUserFeedRequestManager@4d37.getColdInitialFeedResponse$1");
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object coldInitialFeedResponse = this.this$0.getColdInitialFeedResponse(this);
        TraceLogger.end("NewUserFeedRequestManager@4d37.getColdInitialFeedResponse$1");
        return coldInitialFeedResponse;
    }
}

/*
 * Carries resume state for FriendsV3DBSource.safelyOpt and calls it again with two null arguments
 * and this continuation each time it is resumed. Nothing shown in this class uses the type
 * parameter T.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3DBSource", f = "FriendsV3DBSource.kt", l = {207, 217}, m = "safelyOpt")
public final class FriendsV3SafelyOptContinuation<T> extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final FriendsV3DBSource this$0;

    public FriendsV3SafelyOptContinuation(FriendsV3DBSource source, Continuation<? super FriendsV3SafelyOptContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3DBSource@5913.safelyOpt$1");
        this.L$0 = obj;
        // The resume point stays in the low bits of label.
        this.label |= Integer.MIN_VALUE;
        Object objSafelyOpt = this.this$0.safelyOpt(null, null, this);
        TraceLogger.end("FriendsV3DBSource@5913.safelyOpt$1");
        return objSafelyOpt;
    }
}

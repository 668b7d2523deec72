/*
 * Holds the suspension state for removeMafInfo and resumes it. When resumed, it stores the result
 * and calls removeMafInfo again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.storage.spi.InternalServiceImpl", f = "InternalServiceImpl.kt", l = {28, 28}, m = "removeMafInfo")
public final class RemoveMafInfoContinuation extends ContinuationImpl2 {
    // Holds a User across suspension so it is still available after the resume.
    public User L$0;
    public Object result;
    public int label;
    public final UserEligibilityCheckImpl this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalServiceImpl@a140.removeMafInfo$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention that marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's outcome, which may be the suspended marker.
        Object removeMafInfo = this.this$0.removeMafInfo(null, this);
        TraceLogger.end("InternalServiceImpl@a140.removeMafInfo$1");
        return removeMafInfo;
    }

    public RemoveMafInfoContinuation(UserEligibilityCheckImpl internalServiceImpl, Continuation<? super RemoveMafInfoContinuation> continuation) {
        super(continuation);
        this.this$0 = internalServiceImpl;
    }
}

/*
 * Suspension state for CommentReusePermissionChecker.request: result holds the value it is resumed
 * with, label its progress, and checker the instance to re-enter. On resume, invokeSuspend stores
 * the value, sets the top bit of label, and calls request again with null and this continuation,
 * all between matching trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.longpresspanel.api.CommentReusePermissionChecker", f = "CommentReusePermissionChecker.kt", l = {81, 85}, m = "request")
public final class PermissionRequestContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CommentReusePermissionChecker checker;

    public PermissionRequestContinuation(CommentReusePermissionChecker commentReusePermissionChecker, Continuation<? super PermissionRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.checker = commentReusePermissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentReusePermissionChecker@c77b.request$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestResult = this.checker.request(null, this);
        TraceLogger.end("CommentReusePermissionChecker@c77b.request$1");
        return requestResult;
    }
}

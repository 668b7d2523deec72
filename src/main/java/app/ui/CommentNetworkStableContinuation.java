/*
 * Resumes the isNetworkStable flow. invokeSuspend records the delivered result, flags label and
 * calls checkCanExport on the ImageEditDialog again with itself as the continuation. It returns
 * whatever that call returns, between trace begin and end markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent", f = "CommentImageEditBottomBarComponent.kt", l = 368, m = "isNetworkStable")
public final class CommentNetworkStableContinuation extends SuspendContinuationImpl {
    public final ImageEditDialog dialog;

    public int label;

    public Object result;

    public CommentNetworkStableContinuation(ImageEditDialog dialog,
            Continuation<? super CommentNetworkStableContinuation> completion) {
        super((Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.isNetworkStable$1");
        this.result = result;
        // Only the sign bit changes; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object stable = this.dialog.checkCanExport(this);
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.isNetworkStable$1");
        return stable;
    }
}

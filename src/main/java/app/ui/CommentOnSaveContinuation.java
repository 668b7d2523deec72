/*
 * Resumes the onSave flow of the comment image editor. On each resumption it saves the result and
 * flags label. It then calls buildEditResult on the dialog with null, null, false and itself, and
 * passes that method's return value straight back.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent", f = "CommentImageEditBottomBarComponent.kt", l = {331, 338, 345, 362}, m = "onSave")
public final class CommentOnSaveContinuation extends SuspendContinuationImpl {
    public Object activity;

    public Object model;

    public boolean flag;

    public final ImageEditDialog dialog;

    public int label;

    public Object result;

    public CommentOnSaveContinuation(ImageEditDialog dialog,
            Continuation<? super CommentOnSaveContinuation> completion) {
        super((Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.onSave$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // No field of this object is read here; the dialog call gets only fixed arguments and this
        // continuation.
        Object editResult = this.dialog.buildEditResult(null, null, false, this);
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.onSave$1");
        return editResult;
    }
}

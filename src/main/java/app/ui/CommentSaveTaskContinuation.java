/*
 * Resumes the saveTask flow. It stores the delivered result, sets the top bit of label and calls
 * exportImage(false, this) on the ImageEditDialog. It returns that value unchanged, inside trace
 * markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent",
        f = "CommentImageEditBottomBarComponent.kt", l = {268, 272}, m = "saveTask")
public final class CommentSaveTaskContinuation extends SuspendContinuationImpl {
    public boolean flag;

    public ValueBox ref;

    public final ImageEditDialog dialog;

    public int label;

    public Object result;

    public CommentSaveTaskContinuation(ImageEditDialog dialog,
            Continuation<? super CommentSaveTaskContinuation> completion) {
        super((Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.saveTask$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever exportImage returns is handed back unchanged, with no check for suspension
        // here.
        Object exported = this.dialog.exportImage(false, this);
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.saveTask$1");
        return exported;
    }
}

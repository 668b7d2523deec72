/*
 * Hides the dialog's text sticker list view, as a suspend block that takes two parameters and runs
 * within onSave. create returns a new instance with the same dialog and the given completion, and
 * invoke runs it with Unit. invokeSuspend rethrows a failed result, then hides the view if
 * getTextStickerApi9 returns one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent$onSave$2",
        f = "CommentImageEditBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class OnSaveHideLambda extends SuspendLambda implements Function2 {
    public final ImageEditDialog dialog;

    public OnSaveHideLambda(ImageEditDialog dialog, Continuation<? super OnSaveHideLambda> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnSaveHideLambda(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run works on a fresh copy made by create, never on this instance.
        return ((OnSaveHideLambda) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.onSave$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TextStickerListView stickerView = this.dialog.getTextStickerApi9();
        Unit unit;
        if (stickerView != null) {
            stickerView.hide();
            unit = Unit.INSTANCE;
        } else {
            // The result is Unit only after a hide; with no sticker view it is null, not Unit.
            unit = null;
        }
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.onSave$2");
        return unit;
    }
}

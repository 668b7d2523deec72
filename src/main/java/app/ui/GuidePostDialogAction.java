/*
 * Suspend lambda that shows the guide-post dialog for an edit model, passing the captured title,
 * type and index together with the result of PublishEditHelper3.hasNowsShoot for that model, then
 * returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.toolbar.EditGuidePostHelper$showGuidePostingDialog$sheet$2$1", f = "EditGuidePostHelper.kt", l = {}, m = "invokeSuspend")
public final class GuidePostDialogAction extends SuspendLambda implements Function2 {

    // Passed on boxed as an Integer, along with type.
    public final int index;
    public final VideoPublishEditModel model;
    public final String title;
    public final int type;
    public GuidePostDialogAction(VideoPublishEditModel videoPublishEditModel, String title, int type, int index, Continuation<? super GuidePostDialogAction> continuation) {
        this.model = videoPublishEditModel;
        this.title = title;
        this.type = type;
        this.index = index;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // All four captured values are copied, so a new instance repeats the same dialog request.
        return (Continuation<Unit>)(Continuation)new GuidePostDialogAction(this.model, this.title, this.type, this.index, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("EditGuidePostHelper@3a46.showGuidePostingDialog$sheet$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the dialog is shown.
        ResultKt.throwOnFailure(object);
        // hasNowsShoot is evaluated each time the body runs, against the model's state at that
        // moment; the last argument is always the fixed string "default".
        EditModelHolder3.showGuidePostDialog(this.model, PublishEditHelper3.hasNowsShoot(this.model), this.title, BoxingUtils.boxInt(this.type), BoxingUtils.boxInt(this.index), "default");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditGuidePostHelper@3a46.showGuidePostingDialog$sheet$2$1");
        return unit;
    }
}

/*
 * Shows a toast from the image edit dialog's activity, as a suspend block that takes two
 * parameters and belongs to the isNetworkStable flow. create gives a fresh instance bound to the
 * completion, and invoke runs its invokeSuspend with Unit. That method rethrows a failed result,
 * builds a CreativeToastBuilder with one string resource, shows it through ToastHelper7 and
 * returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent$isNetworkStable$2",
        f = "CommentImageEditBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class NetworkStableToastLambda extends SuspendLambda implements Function2 {
    public final ImageEditDialog dialog;

    public NetworkStableToastLambda(ImageEditDialog dialog, Continuation<? super NetworkStableToastLambda> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only dialog and completion carry over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new NetworkStableToastLambda(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkStableToastLambda) (Object) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.isNetworkStable$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered to this block is thrown before any toast is built.
        ResultUtils.throwOnFailure(result);
        Activity activity = this.dialog.getActivity();
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(com.ss.android.ugc.tiktok.lite.R.string.lft);
        ToastHelper7.show(activity, 1034, builder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.isNetworkStable$2");
        return unit;
    }
}

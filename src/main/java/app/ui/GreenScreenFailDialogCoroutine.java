/*
 * Coroutine body that shows a failure dialog for a green screen effect while sharing. create
 * copies the captured share model, activity, completion, panel and finish callback into a new
 * instance, and invoke runs that copy's invokeSuspend with Unit. The body has no suspension
 * points, so it runs in one step: it resolves a share title, builds a non-cancelable text sheet,
 * binds its actions to a GreenScreenDialogHandler and shows it.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.ShareKitPanel;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocable;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.share.HandleShareProcessModel$showGreenScreenEffectFailDialog$1", f = "HandleShareProcessModel.kt", l = {}, m = "invokeSuspend")
public final class GreenScreenFailDialogCoroutine extends CoroutineLambda implements Function2 {
    public final ShareContext4 shareModel;
    public final Activity activity;
    public final ShareCompletion completion;
    public final ShareKitPanel kitPanel;
    public final Function0<Unit> finish;

    public GreenScreenFailDialogCoroutine(ShareContext4 shareModel, Activity activity, ShareCompletion shareCompletion, ShareKitPanel shareKitPanel, Function0<Unit> function0, CoroutineContinuation<? super GreenScreenFailDialogCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.shareModel = shareModel;
        this.activity = activity;
        this.completion = shareCompletion;
        this.kitPanel = shareKitPanel;
        this.finish = function0;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GreenScreenFailDialogCoroutine(this.shareModel, this.activity, this.completion, this.kitPanel, this.finish, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a fresh instance made by create, so separate runs share no state
        // apart from the captured references.
        return ((SuspendInvocable) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("HandleShareProcessModel@e131.showGreenScreenEffectFailDialog$1");
        SuspendMarkers.getSuspendedMarker();
        // A failure result handed in on resume is rethrown before any dialog is built.
        ResultUtils.throwOnFailure(obj);
        String shareTitle = ShareTitleResolver.resolve(this.shareModel);
        // The dialog is built on the top activity of the stack, while its strings come from the
        // captured activity; the two need not be the same.
        Activity topActivity = ActivityStack.getTopActivity();
        TextSheetBuilder dialogBuilder = new TextSheetBuilder(topActivity);
        dialogBuilder.setTitle(this.activity.getString(R.string.jd0));
        dialogBuilder.setMessage(this.activity.getString(R.string.jcx));
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // actions that GreenScreenDialogHandler handles.
        dialogBuilder.cancelable = false;
        // The handler receives the resolved title and the top activity so its actions can finish
        // the share flow.
        DialogHelper.bindActions(dialogBuilder, new GreenScreenDialogHandler(this.activity, this.completion, this.kitPanel, this.finish, shareTitle, this.shareModel, topActivity));
        new CreativeCommonDialog(dialogBuilder).show();
        Unit unit = Unit.INSTANCE;
        // The end label matches the begin label so the two trace sections pair up.
        TraceLogger.endSection("HandleShareProcessModel@e131.showGreenScreenEffectFailDialog$1");
        return unit;
    }
}

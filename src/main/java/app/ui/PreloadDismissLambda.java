/*
 * Runs as a suspend lambda once a preload finishes. It copies the finished task's state onto the
 * handler. Then, only if the handler's loading dialog is still on screen, it dismisses that dialog
 * and takes one of two paths: it opens the video editor with the completion callback, or it shows
 * a message. The message is a toast, or a popup dialog registered with the dialog helper, popup
 * monitor and recorder. create and invoke follow the Kotlin suspend-lambda pattern, copying the
 * captured values into a fresh instance per call.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Applies a preload result to the handler's state and, while the loading dialog is still showing,
 * either opens the editor or shows a failure message.
 */
@_0myo(c = "com.ss.android.ugc.aweme.social.sticker.BaseCreateSocialStickerHandler$preload$1$3$2", f = "BaseCreateSocialStickerHandler.kt", l = {}, m = "invokeSuspend")
public final class PreloadDismissLambda extends _0mlP implements Function2 {
    // True selects the editor path and false the message path; the same value is also passed to
    // dismissLoading.
    public final boolean dismiss;
    public final TaskEvent2 result;
    public final Function0<Unit> onComplete;
    public final SocialStickerHandler handler;
    public PreloadDismissLambda(SocialStickerHandler handler, TaskEvent2 result, boolean dismiss, Function0<Unit> onComplete, _03KS<? super PreloadDismissLambda> continuation) {
        super(2, (_03KS) continuation);
        this.handler = handler;
        this.result = result;
        this.dismiss = dismiss;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BaseCreateSocialStickerHandler@12bc.preload$1$3$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        SocialStickerHandler stickerHandler = this.handler;
        TaskState4 state4 = this.result.state;
        TaskState4 taskState4 = TaskState4.SUCCESS;
        // Collapses any state outside SUCCESS, FAILED and RUNNING to PENDING, so the handler only
        // ever receives one of those four. For example, SUCCESS passes through unchanged, while a
        // null state also becomes PENDING.
        if (state4 != taskState4 && state4 != TaskState4.FAILED && state4 != TaskState4.RUNNING) {
            state4 = TaskState4.PENDING;
        }
        stickerHandler.state = state4;
        Dialog dialog = this.handler.loadingDialog;
        // If the dialog was never created or is no longer showing, only the state update above
        // takes effect: this lambda neither opens the editor nor shows a message.
        if (dialog != null && dialog.isShowing()) {
            // Dismissal runs before either branch, so the editor or message follows the request to
            // close the loading dialog.
            this.handler.dismissLoading(this.dismiss);
            if (this.dismiss) {
                this.handler.openVideoEdit(this.onComplete);
            } else {
                SocialStickerHandler owner = this.handler;
                Activity findActivity = ActivityResolver2.findActivity(owner.context);
                // Without an Activity resolved from the handler's context, no message is shown at
                // all.
                if (findActivity != null) {
                    // The popup replaces the toast only when the prepare data requests a window
                    // toast and the WindowToastFlags value is true; if either is false, the plain
                    // toast is used.
                    if (!owner.prepareData.getNeedWindowToast() || !((Boolean) WindowToastFlags.enabled.getValue()).booleanValue()) {
                        ToastBuilder3 toastBuilder = new ToastBuilder3(findActivity);
                        toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.squ);
                        toastBuilder.show();
                    } else {
                        // The popup is shown first, then handed to the helper, monitor and
                        // recorder in that order.
                        PopupDialog4 popupDialog = new PopupDialog4(owner.context);
                        popupDialog.show();
                        DialogHelper2.attach(popupDialog);
                        PopupMonitorServiceImpl.monitorDialog(popupDialog);
                        DialogRecorder.record((Dialog) popupDialog);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BaseCreateSocialStickerHandler@12bc.preload$1$3$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it at once; the first
        // argument is ignored by create.
        return ((PreloadDismissLambda) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies the four captured values into the new instance; the first argument is not used.
        return (_03KS<Unit>) (_03KS) new PreloadDismissLambda(this.handler, this.result, this.dismiss, this.onComplete, (_03KS) continuation);
    }
}

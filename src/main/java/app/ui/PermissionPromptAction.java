/*
 * Carries out one button of a permission prompt. The DialogResult supplies the button's text and
 * type, and doPerform reacts through the popup controller's shared context. Settings and OK open
 * the app settings and register a process lifecycle observer, while Cancel runs the given dialog
 * action and reports a denial.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.i18n.location.control.SystemPermissionPromoter$lifecycleWatcher$2$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionPromptAction implements ActionCallback5 {
    public final DialogResult action;
    public final Activity activity;
    public final Cert cert;
    public final Dialog3 dialog;
    public final PopupController3 popup;

    public PermissionPromptAction(PopupController3 popup, Dialog3 dialog, Cert cert, DialogResult dialogResult, Activity activity) {
        this.popup = popup;
        this.dialog = dialog;
        this.cert = cert;
        this.action = dialogResult;
        this.activity = activity;
    }

    @Override
    public final void doPerform() {
        PopupController3 popupController3 = this.popup;
        Dialog3 dialog3 = this.dialog;
        ResultType resultType = this.action.type;
        Activity activity = this.activity;
        // messageCallback is optional, so each branch checks it for null before reporting the
        // chosen button. Types other than SETTINGS, OK and CANCEL do nothing.
        switch (resultType) {
            case SETTINGS:
            case OK: {
                Function1<String, Unit> function12 = popupController3.context.messageCallback;
                if (function12 != null) {
                    function12.invoke("open_settings");
                }
                PopupTracker.openAppSettings(activity);
                // This path sends nothing to resultSink; instead it adds the object held by
                // lazyHelper as an observer of the process-wide lifecycle.
                ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver((SystemPermissionPromoter$lifecycleWatcher$2$1) popupController3.context.lazyHelper.getValue());
                return;
            }
            case CANCEL: {
                Function1<String, Unit> function1 = popupController3.context.messageCallback;
                if (function1 != null) {
                    function1.invoke("cancel");
                }
                LocationPermissionContext locationPermissionContext = popupController3.context;
                // dialog3 runs before the denied result reaches resultSink, so its effects come
                // first; the denial is tagged OpenSettings.
                dialog3.doPerform();
                locationPermissionContext.resultSink.accept(PermissionResultFactory.denied(DialogAction6.OpenSettings));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final String getText() {
        return this.action.text;
    }

    @Override
    public final ResultType type() {
        return this.action.type;
    }
}

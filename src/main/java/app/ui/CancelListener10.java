/*
 * Dispatches one dialog-cancel callback to one of six handlers, chosen by the integer kind given
 * at construction. Each handler casts the stored target to the type it expects. onCancel switches
 * on kind and passes this instance to a static handler, and any unknown kind does nothing. The
 * target must match its kind, otherwise the cast inside the handler throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class CancelListener10 implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * Not final, so it can be reassigned after construction; every handler reads it when the
     * cancel happens, not when the listener is built.
     */
    public Object target;

    public CancelListener10(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the cancel to the fragment's own onCancel only when the fragment currently holds a
     * dialog; the DialogInterface argument is ignored and the fragment's mDialog is passed
     * instead.
     */
    public static final void cancelFragment(CancelListener10 listener, DialogInterface it) {
        DialogFragment dialogFragment = (DialogFragment) listener.target;
        Dialog dialog = dialogFragment.mDialog;
        if (dialog != null) {
            dialogFragment.onCancel(dialog);
        }
    }

    public static final void reportMaskCancel(CancelListener10 listener, DialogInterface it) {
        MaskEventReporter maskEventReporter = (MaskEventReporter) listener.target;
        MaskEventParams maskEventParams = new MaskEventParams();
        maskEventParams.eventName = "mask";
        // Builds new params on every cancel, sets only the event name, and reports with an empty
        // second argument.
        maskEventReporter.report(maskEventParams, "");
    }

    public static final void trackCancel(CancelListener10 listener, DialogInterface it) {
        DialogEventTracker.track(((DialogOwner) listener.target).dialogId, "cancel");
    }

    public static final void trackCancelAgain(CancelListener10 listener, DialogInterface it) {
        DialogEventTracker.track(((DialogOwner) listener.target).dialogId, "cancel");
    }

    public static final void invokeCancelCallback(CancelListener10 listener, DialogInterface it) {
        ((Function0) listener.target).invoke();
    }

    public static final void uploadPermissionDismiss(CancelListener10 listener, DialogInterface it) {
        ((EventUploader2) listener.target).uploadEvent("click_permission_sheet", new Pair("action", "dismiss"));
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface it) {
        // Kinds 0 to 5 map in order onto the handlers above; kinds 2 and 3 both send the same
        // cancel event for the owner's dialogId.
        switch (this.kind) {
            case 0:
                cancelFragment((CancelListener10) this, it);
                return;
            case 1:
                reportMaskCancel((CancelListener10) this, it);
                return;
            case 2:
                trackCancel((CancelListener10) this, it);
                return;
            case 3:
                trackCancelAgain((CancelListener10) this, it);
                return;
            case 4:
                invokeCancelCallback((CancelListener10) this, it);
                return;
            case 5:
                uploadPermissionDismiss((CancelListener10) this, it);
                return;
            default:
                return;
        }
    }
}

/*
 * Sends a dialog's cancel event to one of seven actions chosen by kind, casting target to the type
 * that action needs. The actions report a close verification event, finish the hosting activity,
 * forward to a fragment's own onCancel, invoke a callback, run an optional runnable, or clear a
 * showing flag. Kind values outside 0–6 are ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem;
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthAssem;
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment;

import kotlin.jvm.functions.Function0;

public class CancelHandler6 implements DialogInterface.OnCancelListener {
    public final int kind;
    public Object target;

    public CancelHandler6(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0: onCancelVerifyClose((CancelHandler6) this, dialog); break;
            case 1: onCancelFinishActivity((CancelHandler6) this, dialog); break;
            case 2: onCancelCashierFragment((CancelHandler6) this, dialog); break;
            case 3: onCancelInvoke((CancelHandler6) this, dialog); break;
            case 4: onCancelRunCallback((CancelHandler6) this, dialog); break;
            case 5: onCancelResetShowing((CancelHandler6) this, dialog); break;
            case 6: onCancelRunCallbackAlt((CancelHandler6) this, dialog); break;
            default: break;
        }
    }

    /**
     * Passes the fixed action "close" to the view model's verify-click event, so a cancel is
     * reported through the same event as other verify actions.
     */
    public static final void onCancelVerifyClose(CancelHandler6 h, DialogInterface dialog) {
        ((PhoneSettingAssem) h.target).vm().onEventVerifyClick("close");
    }

    public static final void onCancelFinishActivity(CancelHandler6 h, DialogInterface dialog) {
        // The activity can come back null, for example when the component is not attached; the
        // cancel is then ignored instead of throwing.
        Activity activity = FragmentUtils2.getActivity((PipoAuthAssem) h.target);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Forwards the same DialogInterface, so the fragment's handler sees the dialog that was
     * actually cancelled.
     */
    public static final void onCancelCashierFragment(CancelHandler6 h, DialogInterface dialog) {
        ((PipoCashierBaseFragment) h.target).onCancel(dialog);
    }

    public static final void onCancelInvoke(CancelHandler6 h, DialogInterface dialog) {
        ((Function0) h.target).invoke();
    }

    public static final void onCancelRunCallback(CancelHandler6 h, DialogInterface dialog) {
        // The callback is read when the cancel happens, not when the handler is built, and is
        // skipped if null.
        Runnable callback = ((DislikeEvent3) h.target).cancelCallback;
        if (callback != null) callback.run();
    }

    /**
     * Only the flag is reset; the dialog itself is left alone.
     */
    public static final void onCancelResetShowing(CancelHandler6 h, DialogInterface dialog) {
        ((ExploreTopicAdapter) h.target).isShowing = false;
    }

    /**
     * Behaves exactly like kind 4, reading the same cancelCallback field from the same target
     * type.
     */
    public static final void onCancelRunCallbackAlt(CancelHandler6 h, DialogInterface dialog) {
        Runnable callback = ((DislikeEvent3) h.target).cancelCallback;
        if (callback != null) callback.run();
    }
}

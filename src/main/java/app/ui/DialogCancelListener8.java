/*
 * Dialog cancel listener whose kind, set at construction, decides how owner is used when the
 * dialog is cancelled. Kind 0 dismisses a PaymentCheckoutFragment's sheet, kind 1 runs a
 * no-argument callback, and kinds 2 and 3 both pass SaveCardAction.CLICK_CLOSE to a one-argument
 * callback. Owner's type must fit the kind, because each helper casts it without checking; unknown
 * kinds ignore the cancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DialogCancelListener8
        implements DialogInterface.OnCancelListener {

    public final int kind;
    public Object owner;

    public DialogCancelListener8(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // ---- case 0: dismissCheckoutSheet ----
    public static final void dismissCheckoutSheet(DialogCancelListener8 self, DialogInterface dialog) {
        PaymentCheckoutFragment fragment = (PaymentCheckoutFragment) self.owner;
        fragment.dismissSheet();
    }

    // ---- case 1: invokeCancelCallback ----
    public static final void invokeCancelCallback(DialogCancelListener8 self, DialogInterface dialog) {
        Function0 callback = (Function0) self.owner;
        // Whatever the callback returns is discarded.
        callback.invoke();
    }

    // ---- case 2: invokeCloseClick(SaveCardAction.CLICK_CLOSE) ----
    public static final void invokeCloseClick(DialogCancelListener8 self, DialogInterface dialog) {
        Function1 callback =
                (Function1) self.owner;
        callback.invoke(SaveCardAction.CLICK_CLOSE);
    }

    // ---- case 3: invokeCloseClick(SaveCardAction.CLICK_CLOSE) (variant 2) ----
    public static final void invokeCloseClickAlt(DialogCancelListener8 self, DialogInterface dialog) {
        Function1 callback =
                (Function1) self.owner;
        // Behaves exactly as invokeCloseClick; kinds 2 and 3 differ only in their number.
        callback.invoke(SaveCardAction.CLICK_CLOSE);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0: dismissCheckoutSheet(this, dialog); return;
            case 1: invokeCancelCallback(this, dialog); return;
            case 2: invokeCloseClick(this, dialog); return;
            case 3: invokeCloseClickAlt(this, dialog); return;
            default: return;
        }
    }
}

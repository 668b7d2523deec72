/*
 * Sends a dialog's dismissal to one of two share screens held in target, chosen by the variant
 * given at construction. Any other variant makes dismissal do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.share.SystemShareActivity;
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;

/**
 * Dialog dismiss listener shared by the share screens; {@link #variant} selects the behaviour.
 */
public class DismissListener13 implements DialogInterface.OnDismissListener {

    /**
     * 0 finishes a SystemShareActivity and 1 closes an OpenLinkShareMainActivity. The cast of
     * target happens only when the dialog is dismissed, so a mismatched target fails at that
     * moment.
     */
    public final int variant;
    public Object target;

    public DismissListener13(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
                onDismiss$0((DismissListener13) this, (DialogInterface) dialogInterface);
                return;
            case 1:
                onDismiss$1((DismissListener13) this, (DialogInterface) dialogInterface);
                return;
            default:
                return;
        }
    }

    public static final void onDismiss$1(DismissListener13 dismissListener13, DialogInterface dialogInterface) {
        OpenLinkShareMainActivity openLinkShareMainActivity = (OpenLinkShareMainActivity) dismissListener13.target;
        // The activity's stored dialog is cleared before close(), so the activity no longer refers
        // to the dialog that was just dismissed.
        openLinkShareMainActivity.shareDialog = null;
        openLinkShareMainActivity.close();
    }

    /**
     * Variant 0 only finishes the activity and leaves its state as it is.
     */
    public static final void onDismiss$0(DismissListener13 dismissListener13, DialogInterface dialog) {
        ((SystemShareActivity) dismissListener13.target).finish();
    }
}

/*
 * Handles dialog button presses according to kind. Kind 0 reports a cancel to an optional close
 * listener and logs a go_back action. Kinds 1 to 3 share one behaviour: dismiss unless told to
 * keep the dialog open, then forward the press to the button's own listener.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.wallet.model.TaxDialogParams;

public class MultiClickListener2 implements DialogInterface.OnClickListener {

    /**
     * For kind 0, the TaxDialogParams used in logging. For kinds 1 to 3, the AlertDialogShower
     * passed on in place of the raw dialog.
     */
    public Object data;

    public Object owner;

    // Selects which of the click handlers below this instance runs.
    public final int kind;

    public MultiClickListener2(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                onClickCancel(this, dialog, which);
                break;
            case 1:
                onClickButton(this, dialog, which);
                break;
            case 2:
                onClickButtonSecond(this, dialog, which);
                break;
            case 3:
                onClickButtonThird(this, dialog, which);
                break;
        }
    }

    public static final void onClickCancel(MultiClickListener2 $outerThis, DialogInterface dialog, int which) {
        DialogCloseListener2 parentFragment = (DialogCloseListener2) $outerThis.owner;

        // A null owner skips the cancel callback, but the go_back action is still logged.
        if (parentFragment != null) {
            parentFragment.onCancel();
        }

        TaxDialogTracker.logAction((TaxDialogParams) $outerThis.data, "go_back");
    }

    /**
     * Dismissal happens before the button's listener runs, unless keepDialogOpen is set. The
     * listener receives the shower from data, with which unchanged.
     */
    public static final void onClickButton(MultiClickListener2 $outerThis, DialogInterface dialog, int which) {
        if (!((DialogButton3) $outerThis.owner).keepDialogOpen) {
            dialog.dismiss();
        }

        DialogInterface.OnClickListener onClickListener = ((DialogButton3) $outerThis.owner).clickListener;

        if (onClickListener != null) {
            onClickListener.onClick((AlertDialogShower) $outerThis.data, which);
        }
    }

    /**
     * Same as onClickButton.
     */
    public static final void onClickButtonSecond(MultiClickListener2 $outerThis, DialogInterface dialog, int which) {
        if (!((DialogButton3) $outerThis.owner).keepDialogOpen) {
            dialog.dismiss();
        }

        DialogInterface.OnClickListener onClickListener = ((DialogButton3) $outerThis.owner).clickListener;

        if (onClickListener != null) {
            onClickListener.onClick((AlertDialogShower) $outerThis.data, which);
        }
    }

    /**
     * Same as onClickButton.
     */
    public static final void onClickButtonThird(MultiClickListener2 $outerThis, DialogInterface dialog, int which) {
        if (!((DialogButton3) $outerThis.owner).keepDialogOpen) {
            dialog.dismiss();
        }

        DialogInterface.OnClickListener onClickListener = ((DialogButton3) $outerThis.owner).clickListener;

        if (onClickListener != null) {
            onClickListener.onClick((AlertDialogShower) $outerThis.data, which);
        }
    }
}

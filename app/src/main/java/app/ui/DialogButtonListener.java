/*
 * Button listener shared by several dialogs, with kind choosing the reaction. Kinds 0 to 2 dismiss
 * the dialog, kind 3 cancels it, and any other kind does nothing, which leaves the dialog open.
 * The which argument is ignored, so one instance can serve any button.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }


    public static final void onClick0(DialogButtonListener slf, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final void onClick1(DialogButtonListener slf, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final void onClick2(DialogButtonListener slf, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final void onClick3(DialogButtonListener slf, DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also fires the dialog's cancel listener if one is set.
        dialog.cancel();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                onClick0(this, dialog, which);
                return;
            case 1:
                onClick1(this, dialog, which);
                return;
            case 2:
                onClick2(this, dialog, which);
                return;
            case 3:
                onClick3(this, dialog, which);
                return;
            default:
                return;
        }
    }
}

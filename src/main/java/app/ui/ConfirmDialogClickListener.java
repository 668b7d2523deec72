/*
 * Handles a dialog button press with two behaviours picked by kind: 0 cancels and 1 confirms. Both
 * record the choice through GuestInviteTracker with the interact mode and caller label, tell the
 * stored callback, then dismiss the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public Object callback;
    public String callerLabel;
    public final int kind;
    public Object target;

    public static final void onCancelClick(ConfirmDialogClickListener this$0, DialogInterface dialogInterface, int i) {
        // Tracking and the callback both run before dismiss, so if onCancel throws the dialog
        // stays open.
        GuestInviteTracker.trackInviteAction((InteractMode) this$0.target, this$0.callerLabel, false);
        ((InviteActionCallback) this$0.callback).onCancel();
        dialogInterface.dismiss();
    }

    public static final void onConfirmClick(ConfirmDialogClickListener this$0, DialogInterface dialogInterface, int i) {
        GuestInviteTracker.trackInviteAction((InteractMode) this$0.target, this$0.callerLabel, true);
        ((InviteActionCallback) this$0.callback).onConfirm();
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                onCancelClick(this, dialogInterface, i);
                return;
            case 1:
                onConfirmClick(this, dialogInterface, i);
                return;
            default:
                return;
        }
    }

    /**
     * callback is stored as Object but cast to InviteActionCallback on click, so the listener
     * passed here must also be of that type.
     */
    public ConfirmDialogClickListener(InteractMode interactMode, String callerLabel, InviteActionListener inviteActionListener, int kind) {
        this.kind = kind;
        this.target = interactMode;
        this.callerLabel = callerLabel;
        this.callback = inviteActionListener;
    }
}

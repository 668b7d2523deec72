/*
 * Confirm-button handler for InteractionBoardDialog that reports the chosen entrance type to
 * onConfirm, then dismisses the dialog and runs the after-dismiss step.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardConfirmClickListener implements View.OnClickListener {
    public final InteractionBoardDialog dialog;

    public BoardConfirmClickListener(InteractionBoardDialog interactionBoardDialog) {
        this.dialog = interactionBoardDialog;
    }

    @Override
    public final void onClick(View view) {
        // Once submitted is true, later taps do nothing, so a burst of taps reaches onConfirm only
        // once.
        if (!this.dialog.submitted) {
            this.dialog.submitted = true;
            Function1<BoardEntranceType, Unit> onConfirm = this.dialog.onConfirm;
            CompoundButton compoundButton = this.dialog.generalRadio;
            // A null or unchecked general radio yields MULTI_GUEST; the dialog's mode field is not
            // consulted here.
            boolean z = compoundButton != null && compoundButton.isChecked();
            onConfirm.invoke(z ? BoardEntranceType.GENERAL : BoardEntranceType.MULTI_GUEST);
            this.dialog.dismiss();
            // Runs only after dismiss, receiving the same dialog instance.
            InteractionBoardDialogs.afterDismiss(this.dialog);
        }
    }
}

/*
 * Forwards a list row click to the dialog's item listener with the dialog and clicked position.
 * Plain lists then dismiss the dialog and report it to DialogUtils4.onDismissed; single-choice
 * lists stay open after a click.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogParams params;
    public final AlertController controller;

    public DialogItemClickListener(AlertDialogParams alertDialogParams, AlertController alertController) {
        this.params = alertDialogParams;
        this.controller = alertController;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.params.itemClickListener.onClick(this.controller.LIZIZ, i);
        if (!this.params.singleChoice) {
            BaseDialog4 dialog = this.controller.LIZIZ;
            dialog.dismiss();
            DialogUtils4.onDismissed(dialog);
        }
    }
}

/*
 * Click handler that closes the captured layout setting dialog with code 1, then sends action 2 to
 * the controller from the dialog's layout config provider.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

public final class LayoutCloseClickListener implements View.OnClickListener {
    public final PlaybookLayoutSettingDialogV3 dialog;

    public LayoutCloseClickListener(PlaybookLayoutSettingDialogV3 dialogV3) {
        this.dialog = dialogV3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaybookLayoutSettingDialogV3 dialog = this.dialog;

        dialog.close(1);
        dialog.layoutConfigProvider.getController().onAction(2);
    }
}

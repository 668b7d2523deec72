/*
 * Close-button handler for the playbook gift setting dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;

public final class OnCloseClickListener implements View.OnClickListener {
    public final PlaybookGiftSettingDialog dialog;

    public OnCloseClickListener(PlaybookGiftSettingDialog playbookGiftSettingDialog) {
        this.dialog = playbookGiftSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybookGiftSettingDialog playbookGiftSettingDialog = this.dialog;
        // Closes the dialog with argument 1, then records status 2 on its settings holder; the
        // clicked view is unused.
        playbookGiftSettingDialog.close(1);
        playbookGiftSettingDialog.settingsHolder.getHolder().setStatus(2);
    }
}

/*
 * Click handler that ignores the clicked view and asks the captured dialog's layout setting
 * contract, when present, to reapply the panel layout.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

public final class LayoutContractClickListener implements View.OnClickListener {
    public final PlaybookLayoutSettingDialogV3 dialog;

    public LayoutContractClickListener(PlaybookLayoutSettingDialogV3 dialogV3) {
        this.dialog = dialogV3;
    }

    @Override
    public final void onClick(View view) {
        PlaybookLayoutSettingDialogV3 dialog = this.dialog;
        // getClass() only forces a null check, so a null dialog fails here before its contract
        // field is read.
        dialog.getClass();
        LayoutSettingContract layoutSettingContract = dialog.contract;
        if (layoutSettingContract != null) {
            layoutSettingContract.reapplyPanelLayout();
        }
    }
}

/*
 * Value acceptor that ignores the value it receives and asks the captured dialog's layout setting
 * contract, when the dialog has one, to reapply the panel layout.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

public final class LayoutContractAcceptor<T> implements ValueAcceptor {
    public final PlaybookLayoutSettingDialogV3 dialog;

    public LayoutContractAcceptor(PlaybookLayoutSettingDialogV3 playbookLayoutSettingDialogV3) {
        this.dialog = playbookLayoutSettingDialogV3;
    }

    @Override
    public final void accept(Object obj) {
        PlaybookLayoutSettingDialogV3 dialog = this.dialog;
        // getClass() here acts only as a null check, so a null dialog fails with
        // NullPointerException before the contract is read.
        dialog.getClass();
        LayoutSettingContract layoutSettingContract = dialog.contract;
        if (layoutSettingContract != null) {
            layoutSettingContract.reapplyPanelLayout();
        }
    }
}

/*
 * Applies the layout chosen in the playbook layout dialog once a layout switch succeeds. onSuccess
 * turns the dialog's panel layout type and position into a LayoutConfig, hands it to the layout
 * controller, sets the controller state to 2 and closes the dialog. onError forwards the link
 * error code to the same controller's reportError. Settings changes are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LayoutConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutConfigCallback implements LayoutSwitchListener2 {
    public final PlaybookLayoutSettingDialogV3 $dialog;

    public LayoutConfigCallback(PlaybookLayoutSettingDialogV3 playbookLayoutSettingDialogV3) {
        this.$dialog = playbookLayoutSettingDialogV3;
    }

    @Override
    public final void onError(LinkCoreError linkCoreError) {
        this.$dialog.layoutConfigProvider.getLayoutController().reportError(linkCoreError.getErrorCode());
    }

    @Override
    public final void onSettingsChanged(InteractSettings interactSettings) {
    }

    @Override
    public final void onSuccess() {
        // Panel types fold into four layout types: 1 and 2 become 1, 3 and 7 become 2, 4 becomes
        // 3, and 5, 6 and 9 to 12 become 4. Any other type, including 0 and 8, shows an error
        // toast and applies nothing.
        int i = this.$dialog.panelState.panelLayoutType;
        Integer num;
        switch (i) {
            case 1:
            case 2:
                num = 1;
                break;
            case 3:
            case 7:
                num = 2;
                break;
            case 4:
                num = 3;
                break;
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
                num = 4;
                break;
            default:
                ToastUtils.showErrorToast(R.string.uxz);
                return;
        }
        if (num != null) {
            BgStateCallback layoutController = this.$dialog.layoutConfigProvider.getLayoutController();
            PlaybookLayoutSettingDialogV3 playbookLayoutSettingDialogV3 = this.$dialog;
            LayoutConfig layoutConfig = new LayoutConfig();
            layoutConfig.layoutType = num;
            // Types 2 and 4 carry no mic count. Other types store position minus one; for example,
            // type 5 at position 6 gives layoutType 4 and micCount 5.
            layoutConfig.micCount = (i == 2 || i == 4) ? 0 : playbookLayoutSettingDialogV3.panelState.position - 1;
            layoutConfig.panelLayoutType = i;
            // The config is applied before the state update and the close, so the controller holds
            // the new layout when the dialog goes away.
            layoutController.applyConfig(layoutConfig);
            this.$dialog.layoutConfigProvider.getLayoutController().updateState(2);
            this.$dialog.close(1);
            return;
        }
        ToastUtils.showErrorToast(R.string.uxz);
    }
}

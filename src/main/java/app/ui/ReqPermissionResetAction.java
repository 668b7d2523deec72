/*
 * Positive action of the permission-reset prompt. It closes the prompt, sets the request
 * permission fields of the dialog's panel settings to 3, then submits and closes the gift setting
 * dialog with the stored value.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public final class ReqPermissionResetAction implements DialogAction4 {
    public final PlaybookGiftSettingDialog dialog;
    public final int selectedValue;

    public ReqPermissionResetAction(PlaybookGiftSettingDialog playbookGiftSettingDialog, int i) {
        this.dialog = playbookGiftSettingDialog;
        this.selectedValue = i;
    }

    @Override
    public final void onDialogAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // isMultiGuestAbEnabled picks the field set: the two-field scheme when off, the
        // three-field scheme when on.
        if (!MultiGuestPermissionSettingUtil.isMultiGuestAbEnabled()) {
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = this.dialog.panelSettings;
            if (multiLiveAnchorPanelSettings != null) {
                multiLiveAnchorPanelSettings.allowViewerReq = 3;
                multiLiveAnchorPanelSettings.onlyAllowFollowerReq = 3;
            }
        } else {
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2 = this.dialog.panelSettings;
            if (multiLiveAnchorPanelSettings2 != null) {
                multiLiveAnchorPanelSettings2.allowRequestFromFriends = 3;
                multiLiveAnchorPanelSettings2.allowRequestFromFollowers = 3;
                multiLiveAnchorPanelSettings2.allowRequestFromOthers = 3;
            }
        }
        // Submits even when the panel settings were null and nothing was changed.
        this.dialog.submitAndClose(this.selectedValue);
    }
}

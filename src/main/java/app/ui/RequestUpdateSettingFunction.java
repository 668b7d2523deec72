/*
 * Bound reference to the dialog's requestUpdateSetting, which either submits the chosen value at
 * once or first shows a confirmation. It confirms only when every request permission field in the
 * active scheme equals 4. The confirm's positive button is ReqPermissionResetAction, which
 * rewrites those fields to 3 before submitting; the negative button only dismisses.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestUpdateSettingFunction extends FunctionReferenceBase implements Function1 {
    public RequestUpdateSettingFunction(Object obj) {
        super(1, obj, PlaybookGiftSettingDialog.class, "requestUpdateSetting", "requestUpdateSetting(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its int value is what gets submitted.
        int intValue = ((Number) obj).intValue();
        PlaybookGiftSettingDialog playbookGiftSettingDialog = (PlaybookGiftSettingDialog) this.receiver;
        playbookGiftSettingDialog.getClass();
        if (!MultiGuestPermissionSettingUtil.isMultiGuestAbEnabled()) {
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = playbookGiftSettingDialog.panelSettings;
            // Null settings, or any field other than 4, submits directly; e.g. allowViewerReq 4
            // with onlyAllowFollowerReq 2 skips the prompt.
            if (multiLiveAnchorPanelSettings == null || multiLiveAnchorPanelSettings.allowViewerReq != 4 || multiLiveAnchorPanelSettings.onlyAllowFollowerReq != 4) {
                playbookGiftSettingDialog.submitAndClose(intValue);
                return Unit.INSTANCE;
            }
        } else {
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2 = playbookGiftSettingDialog.panelSettings;
            if (multiLiveAnchorPanelSettings2 == null || multiLiveAnchorPanelSettings2.allowRequestFromFriends != 4 || multiLiveAnchorPanelSettings2.allowRequestFromFollowers != 4 || multiLiveAnchorPanelSettings2.allowRequestFromOthers != 4) {
                playbookGiftSettingDialog.submitAndClose(intValue);
                return Unit.INSTANCE;
            }
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(playbookGiftSettingDialog.getContext());
        alertDialogBuilder.title = DisplayUtils.getStringResource(R.string.w9c);
        alertDialogBuilder.setMessage(DisplayUtils.getStringResource(R.string.w9b));
        alertDialogBuilder.setNegativeButton(R.string.w_v, DismissDialogAction5.INSTANCE);
        alertDialogBuilder.setPositiveButton(R.string.w9a, new ReqPermissionResetAction(playbookGiftSettingDialog, intValue));
        // The prompt is built non-cancelable, leaving its two buttons as the exits.
        alertDialogBuilder.cancelable = false;
        // Returns without submitting; submission happens only if the positive button is pressed.
        ViewUtils5.showDialog(alertDialogBuilder.build());
        return Unit.INSTANCE;
    }
}

/*
 * Callback run with new anchor panel settings for the playbook gift setting dialog, which pushes
 * the settings out to several holders. The guest data holder, the link-in-room holder and the app
 * settings store each get the result of a separate copy call. After that, the link room state is
 * asked to refresh its SEI setting. A null argument changes nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorSettingsUpdateCallback extends LambdaBase implements Function1 {
    public final PlaybookGiftSettingDialog dialog;

    public AnchorSettingsUpdateCallback(PlaybookGiftSettingDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast unchecked, so a value of any other type throws ClassCastException.
        MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = (MultiLiveAnchorPanelSettings) obj;
        PlaybookGiftSettingDialog playbookGiftSettingDialog = this.dialog;
        if (multiLiveAnchorPanelSettings == null) {
            // With null settings only the getClass call on the dialog runs, which throws if the
            // dialog is null; no holder is changed.
            playbookGiftSettingDialog.getClass();
        } else {
            MultiGuestDataHolder guestDataHolder = playbookGiftSettingDialog.getGuestDataHolder();
            if (guestDataHolder != null) {
                // Each destination gets its own copy call with the same arguments (0, 0, 0 and
                // mask 1048575) rather than one shared result.
                guestDataHolder.updateAnchorPanelSettings(MultiLiveAnchorPanelSettings.copy(multiLiveAnchorPanelSettings, 0, 0, 0, 1048575));
            }
            LinkInRoomDataHolder.getInstance().anchorPanelSettings = MultiLiveAnchorPanelSettings.copy(multiLiveAnchorPanelSettings, 0, 0, 0, 1048575);
            MultiLiveAnchorPanelSettings copy2 = MultiLiveAnchorPanelSettings.copy(multiLiveAnchorPanelSettings, 0, 0, 0, 1048575);
            AppSettings2.panelSettingsStore.setValue(copy2);
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                LinkRoomState linkRoomState = linkRoomController.getLinkRoomState();
                if (linkRoomState != null) {
                    // The refresh runs only when both the controller and its state exist, and it
                    // passes a fixed descriptive string.
                    linkRoomState.updateSeiSetting("MultiLiveAnchorSettingDialog updateSeiSetting");
                }
            }
        }
        return Unit.INSTANCE;
    }
}

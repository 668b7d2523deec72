/*
 * Confirm action for a guest-count dialog. It closes the dialog, clears the user-applied flag for
 * the layout, then queries the layout through the link-mic state and hands the result to
 * GuestCountLayoutCallback. The display id passed along is derived from the contract's temporary
 * anchor panel settings.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestCountConfirmAction implements DialogAction4 {
    public final Function0<Unit> callback;
    public final LayoutSettingContract contract;
    public final String layoutId;
    public final int sourceType;

    public GuestCountConfirmAction(String layoutId, LayoutSettingContract contract, Function0<Unit> callback, int sourceType) {
        this.layoutId = layoutId;
        this.contract = contract;
        this.callback = callback;
        this.sourceType = sourceType;
    }

    @Override
    public final void onDialogAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // Without a link room controller the applied flag is left unchanged, but the layout query
        // below still runs.
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            String str = this.layoutId;
            linkRoomController.setUserApplied(Boolean.FALSE, str);
        }
        Function0<MultiLiveAnchorPanelSettings> function0 = this.contract.anchorPanelSettingsTemp;
        MultiLiveAnchorPanelSettings settings;
        // Null when there is no temporary-settings supplier or it yields null; in that case
        // resolveDisplayId receives null.
        LayoutBusinessType convert = (function0 == null || (settings = function0.invoke()) == null) ? null : LayoutModelConverter.convert(settings);
        int resolveDisplayId = AudienceLinkLauncher.resolveDisplayId(convert);
        LinkMicServiceCall linkMicState = ServiceLocator.getService(ILinkMicService.class).getLinkMicState();
        if (linkMicState != null) {
            String str2 = this.layoutId;
            // The query runs only if a link-mic state exists; otherwise no callback fires and the
            // action ends after dismissing.
            linkMicState.query(0, str2, new GuestCountLayoutCallback(this.contract, str2, resolveDisplayId, this.callback, this.sourceType), null);
        }
    }
}

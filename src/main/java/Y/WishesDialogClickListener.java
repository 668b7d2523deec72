/*
 * Handles three dialog buttons around viewer wishes and multi-guest management, picked by
 * caseIndex, and each case casts the two captured objects to the types it needs. Case 0 confirms
 * the wishes prompt, either waiting on the request-end channel or calling the success callback at
 * once. Case 1 closes the dialog, clears the guest popup flag, mutes the captured user and reports
 * it. Case 2 zooms the guest panel when the zoom service allows zooming to the minimum, and
 * otherwise just closes the dialog.
 */
package Y;

import app.ui.CreatorStatus;
import app.ui.DialogAction4;
import app.ui.ErrorEvent2;
import app.ui.GuestManagePanel;
import app.ui.GuestMuteRequest;
import app.ui.MultiGuestReporter;
import app.ui.PreviewSourceHolder;
import app.ui.SettingsHolder9;
import app.ui.ViewerWishesReporter;
import app.ui.ViewerWishesStatusInfo;
import app.ui.ZoomService2;
import app.ui.ZoomState2;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesRequestEndChannel;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

public class WishesDialogClickListener implements DialogAction4 {
    /**
     * Any value other than 0, 1 or 2 makes a click do nothing.
     */
    public final int caseIndex;
    // Captured values; their types depend on caseIndex.
    public Object endChannel;
    public Object onSuccess;
    /**
     * Used as the report source in case 0, as the report key in case 1, and as the first zoom
     * argument in case 2.
     */
    public String source;

    public WishesDialogClickListener(Object endChannel, String str, Object onSuccess, int i) {
        this.caseIndex = i;
        this.endChannel = endChannel;
        this.onSuccess = onSuccess;
        this.source = str;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onConfirmWishes(this, liveDialog);
                return;
            case 1:
                onBlockUser(this, liveDialog);
                return;
            case 2:
                onZoomToMin(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onConfirmWishes(WishesDialogClickListener wishesDialogClickListener, LiveDialog liveDialog) {
        ViewerWishesStatusInfo viewerWishesStatusInfo = (ViewerWishesStatusInfo) ((DataChannel) wishesDialogClickListener.endChannel).get(ViewerWishesStatus.class);
        CreatorStatus creatorStatus;
        // The success callback is handed to the request-end channel only while the creator status
        // says it is in the viewer wishes creator; a missing status or status type falls to the
        // else branch and calls it with true at once.
        if (viewerWishesStatusInfo != null && (creatorStatus = viewerWishesStatusInfo.statusType) != null && creatorStatus.isInViewerWishesCreator()) {
            ((DataChannel) wishesDialogClickListener.endChannel).observe(ViewerWishesRequestEndChannel.class, new ErrorEvent2((Function1) wishesDialogClickListener.onSuccess, 94));
        } else {
            ((Function1) wishesDialogClickListener.onSuccess).invoke(Boolean.TRUE);
        }
        ViewerWishesReporter.reportCohostMgPopup("click", wishesDialogClickListener.source, "confirm");
        // The dialog is cancelled rather than dismissed, and only after the report.
        liveDialog.cancel();
    }

    public static final void onBlockUser(WishesDialogClickListener wishesDialogClickListener, LiveDialog liveDialog) {
        liveDialog.dismiss();
        SettingsHolder9.guestPopupShown.setValue(Boolean.FALSE);
        ((GuestMuteRequest) wishesDialogClickListener.endChannel).muteGuest(2, (User) wishesDialogClickListener.onSuccess);
        // The values 0 and 1 are fixed here, with flag false, and the captured user supplies the
        // id.
        MultiGuestReporter.reportGuestDeviceSwitch(0, 1, wishesDialogClickListener.source, PreviewSourceHolder.liveSource, "click", false, ((User) wishesDialogClickListener.onSuccess).getId());
    }

    public static final void onZoomToMin(WishesDialogClickListener wishesDialogClickListener, LiveDialog liveDialog) {
        // Only the CAN_ZOOM_TO_MIN state zooms; any other state just dismisses the dialog.
        if (((ZoomService2) wishesDialogClickListener.endChannel).getZoomState() == ZoomState2.CAN_ZOOM_TO_MIN) {
            GuestManagePanel guestManagePanel = (GuestManagePanel) wishesDialogClickListener.onSuccess;
            // The dialog is handed to the panel rather than dismissed here, together with the
            // panel's current hidden state.
            guestManagePanel.zoomToPosition(wishesDialogClickListener.source, liveDialog, true, true, guestManagePanel.isHidden, false);
        } else {
            liveDialog.dismiss();
        }
    }
}

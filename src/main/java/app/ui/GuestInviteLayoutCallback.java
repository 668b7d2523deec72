/*
 * Runs once a layout result arrives for a guest invitation and sends a single invite log through
 * FollowStatusLogger. The log is built from the presenter's state, the stored index and the
 * PermitApplyMessage captured at construction. Missing values are replaced with fixed defaults
 * first, so the interact id, invitation position and share platform passed to the logger are never
 * null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestInviteLayoutCallback implements LayoutCallback6 {
    public final MultiGuestV3GuestPresenter presenter;
    /**
     * Slot index from the creator; it is logged either as is or shifted by one, depending on the
     * primary link state.
     */
    public final int index;
    public final PermitApplyMessage permitMessage;
    public GuestInviteLayoutCallback(MultiGuestV3GuestPresenter multiGuestV3GuestPresenter, int i, PermitApplyMessage permitApplyMessage) {
        this.presenter = multiGuestV3GuestPresenter;
        this.index = i;
        this.permitMessage = permitApplyMessage;
    }

    @Override
    public final void onLayoutResult(Layout layout) {
        FollowStatusLogger followStatusLogger = FollowStatusLogger.INSTANCE;
        boolean isVideoMemoryOn = this.presenter.getMultiGuestDataHolder().isVideoMemoryOn;
        String interactId = this.presenter.getInteractId();
        if (interactId == null) {
            interactId = "";
        }
        MultiGuestV3GuestBeInvitedDialog dialog = this.presenter.getGuestBeInvitedDialog$liveinteract_impl_release();
        String anchorInvitationPosition;
        // The invited dialog is fetched twice; if it is gone or has no position, "others" is
        // logged, and in the same way "room" stands in for the share platform below.
        if (dialog == null || (anchorInvitationPosition = dialog.anchorInvitationPosition) == null) {
            anchorInvitationPosition = "others";
        }
        MultiGuestV3GuestBeInvitedDialog dialog2 = this.presenter.getGuestBeInvitedDialog$liveinteract_impl_release();
        String beInvitedSharePlatform;
        if (dialog2 == null || (beInvitedSharePlatform = dialog2.beInvitedSharePlatform) == null) {
            beInvitedSharePlatform = "room";
        }
        GuestUserManager userManager = this.presenter.getUserManager();
        int i = 0;
        GuestLinkState primaryState;
        int position;
        // position is index when the primary state has guests and index + 1 otherwise; for
        // example, index 2 logs 2 with guests and 3 without, and a missing user manager or state
        // counts as having no guests.
        if (userManager != null && (primaryState = userManager.getPrimaryState()) != null && CollectionUtil2.hasGuests(primaryState)) {
            position = this.index;
        } else {
            position = this.index + 1;
        }
        UserService.getInstance().user().getCurrentUserId();
        DataChannel mDataChannel = this.presenter.mDataChannel;
        // A null layout passes null to the resolver instead of skipping the log.
        LinkBusinessType businessType = BusinessTypeResolver.resolve(layout != null ? layout.getBusinessType() : null);
        PermitApplyMessage permitApplyMessage = this.permitMessage;
        MultiGuestDataHolder multiGuestDataHolder = this.presenter.getMultiGuestDataHolder();
        // When the data holder is null, the platform is computed from i, which is 0.
        followStatusLogger.logGuestInvite(isVideoMemoryOn, interactId, anchorInvitationPosition, beInvitedSharePlatform, position, mDataChannel, businessType, permitApplyMessage,
                AppearLogger.getPlatform(multiGuestDataHolder != null ? multiGuestDataHolder.linkStatus : i));
    }
}

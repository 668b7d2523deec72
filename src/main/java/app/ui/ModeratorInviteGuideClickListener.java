/*
 * Click handler for an invite guide tied to a NoGuestBizViewElement; 300L is passed to the
 * debouncing base. On a non-null view it runs the follow-up runnable and disposes the handle, then
 * reports a capsule agree event. It then posts a MultiGuestModeratorInviteGuestEvent on the
 * element's DataChannel and reports the guest invite.
 */
package app.ui;

import Y.ARunnableS21S0400000_13;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorInviteGuestEvent;
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage;

public final class ModeratorInviteGuideClickListener extends DebouncedClickListener {
    public final ARunnableS21S0400000_13 followUpAction;
    public final Disposable disposable;
    public final MultiGuestGuideMessage guideMessage;
    public final NoGuestBizViewElement element;
    public final int position;
    public final User user;

    public ModeratorInviteGuideClickListener(ARunnableS21S0400000_13 aRunnableS21S0400000_13, DisposableHandle disposableHandle, User user, NoGuestBizViewElement noGuestBizViewElement, int i, MultiGuestGuideMessage multiGuestGuideMessage) {
        super(300L);
        this.followUpAction = aRunnableS21S0400000_13;
        this.disposable = disposableHandle;
        this.user = user;
        this.element = noGuestBizViewElement;
        this.position = i;
        this.guideMessage = multiGuestGuideMessage;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            LiveLogger.debug("ModeratorInviteGuideHelper", "click request");
            // The runnable runs before dispose, so it still executes on the click that releases
            // the handle.
            this.followUpAction.run();
            this.disposable.dispose();
            CapsuleAgreeEvent trackEvent = new CapsuleAgreeEvent("anchorLiveHome", "emptyGuideInviteRoomFriends");
            User user = this.user;
            String str;
            // A null user or id is reported as an empty id, while the possibly null user is still
            // forwarded in the event and in the report below.
            if (user == null || (str = user.getIdStr()) == null) {
                str = "";
            }
            trackEvent.userId = str;
            trackEvent.report();
            this.element.getDataChannel().post(MultiGuestModeratorInviteGuestEvent.class, new ModeratorInviteEvent(0, this.user, "invite_guide"));
            int i = this.position;
            Integer uiPos = this.element.getUiPos();
            // A missing uiPos is reported as -1. guideMessage must be non-null, since its fields
            // are read directly.
            int intValue = uiPos != null ? uiPos.intValue() : -1;
            MultiGuestGuideMessage multiGuestGuideMessage = this.guideMessage;
            GuestSeatEventReporter.reportGuestInvite(i, intValue, multiGuestGuideMessage.triggerType, "click", "head_invite", this.user, false, multiGuestGuideMessage.requestId, "anchor_invite_guest", null);
        }
    }
}

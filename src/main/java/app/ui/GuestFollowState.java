/*
 * Follow state and gift-panel entry point for a guest in a GuestPanelView. Follow status is read
 * from a shared map keyed by user id, with 0L as the key when there is no guest user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent;

import java.util.Map;

import alrelin.linkmic.common.PosIdentity;

public final class GuestFollowState implements ZoomStateView {

    public final GuestPanelView owner;

    public GuestFollowState(GuestPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void sendInvokeGiftPanel(String str) {
        // The event is posted only for a type 1 position identity with a non-null value, and that
        // value goes in the gift arguments.
        PosIdentity posIdentity = this.owner.window.getPosIdentity();
        if (posIdentity == null || posIdentity.type != 1) {
            return;
        }
        String str2 = posIdentity.value;
        if (str2 == null) {
            return;
        }
        this.owner.dataChannel.Py0(InvokeGiftPanelEvent.class, new GiftSendArgs(this.owner.getGuestUser(), str2, str));
    }

    @Override
    public final long getFollowStatus() {
        Map map = ExtraReportParams.getFollowStatusMap();
        User guestUser = this.owner.getGuestUser();
        // A missing entry returns -1, so -1 marks an unknown status.
        Long l = (Long) map.get(guestUser != null ? guestUser.getId() : 0L);
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override
    public final boolean isZoomEnabled() {
        Map map = ExtraReportParams.getFollowStatusMap();
        User guestUser = this.owner.getGuestUser();
        Long l = (Long) map.get(guestUser != null ? guestUser.getId() : 0L);
        // No entry enables zoom; a status of 0 or 3 disables it and any other value enables it.
        // For example, a status of 2 returns true and 3 returns false.
        if (l == null) {
            return true;
        }
        long jLongValue = l.longValue();
        if (jLongValue == 0 || jLongValue == 3) {
            return false;
        }
        return true;
    }
}

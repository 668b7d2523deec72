/*
 * Listener told when an invite is cancelled, with the inviter id and reason, or when the invitees
 * change.
 */
package app.ui;

import java.util.List;

public interface InviteListener {
    void onInviteCancelled(long inviterId, BattleCancelReason reason);
    void onInviteesUpdated(List invitees, boolean updated);
}

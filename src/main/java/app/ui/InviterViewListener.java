/*
 * Declares callbacks for an ended invite, given the invitee id and reason, and for a loaded
 * inviter list.
 */
package app.ui;

import java.util.List;

public interface InviterViewListener {
    void onInviteEnded(long inviteeId, ClickTarget2 reason);

    void onInviterListLoaded(List<MatchUser> list);
}

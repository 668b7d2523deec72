/*
 * Callback contract for invite changes, with their type, flag and time, and for room changes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface CohostListener {
    void onInviteChanged(InviteItem inviteItem, InviteType inviteType, boolean enabled, long time);

    void onRoomChanged(Room room);
}

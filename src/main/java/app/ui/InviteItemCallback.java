/*
 * Single-method callback invoked with an invite item and its room.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface InviteItemCallback {
  void onInvite(InviteItem inviteItem, Room room);
}

/*
 * Listener for the invite flow, covering dismissal, acceptance with the rival's id and info,
 * completion, errors with the room, and status changes carried as integer codes.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface InviteListener {
  void onDismiss();

  void onInviteAccepted(long id, Room room, RivalExtraInfo rivalExtraInfo);

  void onInviteComplete();

  void onInviteError(Throwable throwable, Room room);

  void onInviteStatus(int status, int reason, int type, long id);

  void onInviteStatusUpdate(int status, int reason, long id);
}

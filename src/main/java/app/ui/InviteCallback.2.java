/*
 * Callback for an invite request that holds the invited item, the room, extra fields and a
 * listener. On failure it handles and reports the throwable, then tells the listener. On success
 * it logs a click event whose arguments depend on the item's concrete type, then signals
 * completion.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

public final class InviteCallback implements ResultCallback<JoinResult> {
  public final InviteItem item;

  public final InviteListener listener;

  public final Room room;

  public final Map<String, String> extras;

  public InviteCallback(
      InviteItem inviteItem, Room room, Map<String, String> map, InviteListener listener) {
    this.item = inviteItem;
    this.room = room;
    this.extras = map;
    this.listener = listener;
  }

  @Override
  public final void onError(MultiHostError multiHostError, Throwable th) {
    // Exception handling and reporting both need a throwable, so a null one skips straight to the
    // listener.
    if (th != null) {
      CoHostInviteUtil.handleInviteException(this.room, 0, th, this.listener);
      CoHostMonitor.reporter.report(113, "multi_cohost invite failed", th, null);
    }
    // Runs even when th is null, so the listener always hears about the error.
    this.listener.onInviteError(th, this.room);
  }

  @Override
  public final void onSuccess(CoHostResponse coHostResponse) {
    InviteItem inviteItem = this.item;
    // Link-mic items supply their own position and tag, and follow items supply a tag with
    // position 0. Any other item passes the extras map instead.
    if (inviteItem instanceof LinkMicInviteItem) {
      EventTracker.INSTANCE.onClick(
          this.room,
          "invite",
          null,
          inviteItem.rivalExtraInfo,
          ((LinkMicInviteItem) inviteItem).position,
          ((LinkMicInviteItem) inviteItem).tag,
          null,
          false,
          null,
          452);
    } else if (inviteItem instanceof FollowInviteItem) {
      EventTracker.INSTANCE.onClick(
          this.room,
          "invite",
          null,
          inviteItem.rivalExtraInfo,
          0,
          ((FollowInviteItem) inviteItem).tag,
          null,
          false,
          null,
          452);
    } else {
      EventTracker.INSTANCE.onClick(
          this.room,
          "invite",
          null,
          inviteItem.rivalExtraInfo,
          null,
          null,
          this.extras,
          false,
          null,
          436);
    }
    // Called only after the click event has been logged.
    this.listener.onInviteComplete();
  }
}

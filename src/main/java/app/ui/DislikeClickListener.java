/*
 * Reacts to a dislike choice given as an int. It stops the room's interaction through the room
 * function service, then logs the dislike with the room, entry source and request id. Last, it
 * posts a room-switch event carrying the room's id and the dislike action.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class DislikeClickListener implements IntCallback {
  
  public final AbsAudienceInteractionFragment fragment;
  
  @Override
  public final void accept(int i) {
    fragment.getClass();
    ServiceLocator12.getService(IRoomFunctionService.class).stopInteraction();
    Room room = fragment.room;
    EnterParams4 enterParamsManager = EnterParams4.INSTANCE;
    // The int passes unchanged into the log call, which also gets the fixed page label and a true
    // flag.
    RoomDislikeHelper.logDislike(room, EnterParams4.getEnterFrom(), EnterParams4.getRequestId(), "live_detail", i, true, null);
    // The room is dereferenced here, so it must be non-null, although the log call above took it
    // as it was.
    EventBus14.get().post(new RoomSwitchInfo(fragment.room.getId(), DislikeAction.DISLIKE));
  }
  
  public DislikeClickListener(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
    this.fragment = absAudienceInteractionFragment;
  }
}

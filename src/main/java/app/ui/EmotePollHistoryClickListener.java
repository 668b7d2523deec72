/*
 * Handles a tap on poll history in the start dialog. It logs a settings-history click event from
 * the view model's state holder, then builds the half-screen poll result list link and hands it to
 * the action handler service. Event values become null when the state or room is absent, while
 * link parameters use 0 or an empty string instead. The event reads the view model's state holder,
 * whereas the link reads dialog.getState().
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubscriptionEmoteUrl;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

public final class EmotePollHistoryClickListener implements View.OnClickListener {
  public final EmotePollStartDialog dialog;

  public EmotePollHistoryClickListener(EmotePollStartDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    EmotePollOptionsHolder holder = dialog.getViewModel().getStateHolder();
    // Calling getClass() throws if the state holder is null.
    holder.getClass();
    EventBuilder2 builder = EventFactory.createEvent("livesdk_anchor_emote_poll_settings_history_click");
    EmotePollState state = holder.options;
    Room room;
    Long ownerId;
    if (state != null && (room = state.room) != null) {
      ownerId = room.getOwnerUserId();
    } else {
      ownerId = null;
    }
    builder.putValue(ownerId, "anchor_id");
    EmotePollState state1 = holder.options;
    Room room1;
    Long roomId;
    if (state1 != null && (room1 = state1.room) != null) {
      roomId = room1.getId();
    } else {
      roomId = null;
    }
    builder.putValue(roomId, "room_id");
    EmotePollState state2 = holder.options;
    builder.putValue(state2 != null ? state2.enterFrom : null, "enter_from");
    EmotePollState state3 = holder.options;
    builder.putValue(state3 != null ? state3.userType : null, "user_type");
    builder.send();
    EventBuilder7 eventBuilder = new EventBuilder7(LiveSubscriptionEmoteUrl.INSTANCE.getValue().getEmotePollResultListHalfScreen());
    EmotePollState state4 = dialog.getState();
    // ownerUserId starts at 0 and keeps that value when the state or room is missing. Example: a
    // state with no room gives room_id=0 and anchor_id=0.
    long ownerUserId = 0L;
    Room room2;
    long id;
    if (state4 != null && (room2 = state4.room) != null) {
      id = room2.getId();
    } else {
      id = 0L;
    }
    eventBuilder.addLongParam(id, "room_id");
    EmotePollState state5 = dialog.getState();
    if (state5 != null) {
      Room room3 = state5.room;
      if (room3 != null) {
        ownerUserId = room3.getOwnerUserId();
      }
    }
    eventBuilder.addLongParam(ownerUserId, "anchor_id");
    EmotePollState state6 = dialog.getState();
    String entranceText = "";
    Room room3;
    User owner;
    String secUid;
    // A null anywhere in the chain of state, room, owner or sec uid makes sec_anchor_id an empty
    // string.
    if (state6 == null || (room3 = state6.room) == null || (owner = room3.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
      secUid = "";
    }
    eventBuilder.addStringParam("sec_anchor_id", secUid);
    EmotePollState state7 = dialog.getState();
    if (state7 != null) {
      String entrance = state7.enterFrom;
      if (entrance != null) {
        entranceText = entrance;
      }
    }
    eventBuilder.addStringParam("show_entrance", entranceText);
    // The built link string is parsed into a Uri and routed with the dialog's context.
    Uri uri = UriProtector.parse(eventBuilder.build());
    ServiceLocator12.getService(IActionHandlerService.class).handle(dialog.getContext(), uri);
  }
}

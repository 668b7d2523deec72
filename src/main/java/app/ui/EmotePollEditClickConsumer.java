/*
 * Handles an edit click on the start dialog. It first sends an analytics event with the anchor id,
 * room id, entry source and user type taken from the view model's state holder. It then opens the
 * edit dialog through the dialog's sheet holder and passes the entry source in a bundle. Each
 * event value falls back to null when the state or its room is missing.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class EmotePollEditClickConsumer<T> implements Consumer3 {
  public final EmotePollStartDialog dialog;

  public EmotePollEditClickConsumer(EmotePollStartDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void accept(Object o) {
    EmotePollOptionsHolder holder = dialog.getViewModel().getStateHolder();
    // Calling getClass() throws if the state holder is null, so it works as a null check.
    holder.getClass();
    EventBuilder2 builder = EventFactory.createEvent("livesdk_anchor_emote_poll_edit_click");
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
    BlockKeywordsSheetHolder sheetHolder = dialog.sheetHolder;
    Bundle extraBundle = new Bundle();
    // The bundle's entry source comes from the dialog's own state, not from the view model's state
    // holder used for the event.
    EmotePollState state4 = dialog.getState();
    ViewUtils2.putBundleValue("enter_from", state4 != null ? state4.enterFrom : null, extraBundle);
    sheetHolder.open(EmotePollEditDialog.class, "sub_emote_poll_edit", null, extraBundle);
  }
}

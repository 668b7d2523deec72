/*
 * Handles a FAQ tap in the start dialog by logging a FAQ click event and then opening the FAQ
 * link. The event takes the anchor id, room id, entry source and user type from the view model's
 * state holder, and tags the page as the settings page. The link is the configured emote poll FAQ
 * address with the dialog's entry source added as show_entrance. It is parsed into a Uri and
 * handed to the action handler service with the dialog's context.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

public final class EmotePollStartFaqClickListener implements View.OnClickListener {
  public final EmotePollStartDialog dialog;

  public EmotePollStartFaqClickListener(EmotePollStartDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    EmotePollOptionsHolder holder = dialog.getViewModel().getStateHolder();
    // Calling getClass() throws if the state holder is null.
    holder.getClass();
    EventBuilder2 builder = EventFactory.createEvent("livesdk_anchor_emote_poll_faq_click");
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
    builder.putValue("emote_poll_settings_page", "event_page");
    EmotePollState state3 = holder.options;
    builder.putValue(state3 != null ? state3.userType : null, "user_type");
    builder.send();
    EventBuilder7 eventBuilder = new EventBuilder7(LiveSubscriptionFAQSetting.INSTANCE.getValue().getEmotePollFaq());
    EmotePollState state4 = dialog.getState();
    String enterFrom;
    if (state4 == null || (enterFrom = state4.enterFrom) == null) {
      // A missing state or entry source gives show_entrance an empty string instead of null.
      enterFrom = "";
    }
    eventBuilder.addStringParam("show_entrance", enterFrom);
    Uri uri = UriProtector.parse(eventBuilder.build());
    ServiceLocator12.getService(IActionHandlerService.class).handle(dialog.getContext(), uri);
  }
}

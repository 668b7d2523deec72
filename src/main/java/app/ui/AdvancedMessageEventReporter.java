/*
 * Builds and sends analytics events for advanced notification messages in a live room.
 * sendDoubleConfirmClick creates the double-confirm click event and has fillCommonEventParams add
 * the room, anchor, viewer role, live type, entry-link and scenario fields. It then adds the
 * action type and sends the event. fillCommonEventParams only writes into the builder it receives
 * and never sends, so its callers must call send afterwards.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.gift.GiftAdvancedNotificationSceneConfig;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

/**
 * Utility class for advanced (privilege) message event reporting.
 */
public final class AdvancedMessageEventReporter {

  public static final int ZERO = 0;

  /**
   * actionType is logged unchanged under action_type; putValue takes the value first and the key
   * second.
   */
  public static void sendDoubleConfirmClick(
          final DataChannel dataChannel, final RoomNotifyMessage message, final String actionType) {
    EventLogBuilder eventLog =
        LiveEventFactory.createEvent("livesdk_advanced_message_double_confirm_click");
    AdvancedMessageEventReporter.fillCommonEventParams(eventLog, message, dataChannel);
    eventLog.putValue(actionType, "action_type");
    eventLog.send();
  }

  /**
   * Every key except privilege_scenario is always written; ids fall back to 0 and link fields to
   * empty strings when their sources are missing.
   */
  public static void fillCommonEventParams(
          final EventLogBuilder eventLog, final RoomNotifyMessage message, final DataChannel dataChannel) {
    Room room = null;
    long roomId = 0L;
    long anchorId = 0L;

    // Without a channel, the room comes from the global data channel's RoomSetting entry.
    if (dataChannel == null) {
      room = DataChannelGlobal.INSTANCE.get(RoomSetting.class);
    } else {
      room = LiveUtilsKt.getRoom(dataChannel);
    }
    if (room != null) {
      roomId = room.getId();
      User owner = room.getOwner();
      anchorId = (owner != null) ? owner.getId() : ZERO;
    }

    UserProvider userProvider = UserService.getInstance().user();
    CurrentUser2 currentUser = null;
    if (userProvider != null) {
      currentUser = userProvider.getCurrentUser();
    }
    final long currentUserId = (currentUser instanceof User) ? ((User) currentUser).getId() : ZERO;
    eventLog.putValue(roomId, "room_id");
    eventLog.putValue(anchorId, "anchor_id");
    // With no room and no current user, both ids stay 0, so user_type comes out as anchor.
    eventLog.putValue((anchorId == currentUserId) ? "anchor" : "user", "user_type");
    eventLog.putValue(LiveTypeProvider.INSTANCE.getLiveType(), "live_type");
    String enterMethod = "";
    String enterFromMerge = "";
    // An absent schema, an unparsable URI or a missing query parameter each leave the matching
    // field as an empty string.
    if (message != null && message.schema != null) {
      Uri uri = UriProtector.parse(message.schema);
      if (uri != null) {
        enterMethod = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_method");
        if (enterMethod == null) {
          enterMethod = "";
        }
        enterFromMerge = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_merge");
        if (enterFromMerge == null) {
          enterFromMerge = "";
        }
      }
    }
    eventLog.putValue(enterMethod, "enter_method");
    eventLog.putValue(enterFromMerge, "enter_from_merge");
    if (message != null) {
      // The source maps to a scenario name through the scene config, with the source itself passed
      // as the default; with no message, privilege_scenario is not written at all.
      String privilegeScenario = GiftAdvancedNotificationSceneConfig.INSTANCE.getOrDefault(message.source, message.source);
      privilegeScenario = (privilegeScenario != null) ? privilegeScenario : "";
      eventLog.putValue(privilegeScenario, "privilege_scenario");
    }
  }
}

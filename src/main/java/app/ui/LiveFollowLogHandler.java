/*
 * Builds a "livesdk_follow" event from a parameter map in onSendEvent and sends it when
 * onEventComplete runs. onSendEvent reads the room, log maps, live context, share and ad info and
 * several related keys, treating each as null if it is missing or of the wrong type. It then
 * commits the logger and keeps the builder in eventBuilder. onEventComplete ignores its arguments
 * and only sends the kept builder, so nothing is sent until onSendEvent has run.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;

import java.util.Map;

public final class LiveFollowLogHandler implements EventHandler {
   /**
    * Replaced on each onSendEvent call and not cleared after sending.
    */
   public EventLogBuilder eventBuilder;

   @Override
   public final void onEventComplete(Object result, Map params) {
      EventLogBuilder builder = this.eventBuilder;
      if (builder != null) {
         builder.send();
      }

   }

   @Override
   public final void onSendEvent(Map params) {
      // A null params map is allowed, and every lookup below then yields null.
      Object roomValue;
      if (params != null) {
         roomValue = params.get("room");
      } else {
         roomValue = null;
      }

      Room room = null;
      if (roomValue instanceof Room) {
         room = (Room) roomValue;
      }

      User owner;
      if (room != null) {
         owner = room.getOwner();
      } else {
         owner = null;
      }

      EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_follow");
      Object value;
      if (params != null) {
         value = params.get("log_map");
      } else {
         value = null;
      }

      // "log_map" and then "follow_guide_extras" are merged in that order; a non-map value turns
      // into a putAllParams(null) call.
      builder.putAllParams(value instanceof Map ? (Map) value : null);
      if (params != null) {
         value = params.get("follow_guide_extras");
      } else {
         value = null;
      }

      builder.putAllParams(value instanceof Map ? (Map) value : null);
      String key = "guest_cnt";
      if (params != null) {
         value = params.get("guest_cnt");
      } else {
         value = null;
      }

      // "guest_cnt" is stored as whatever object the map holds, null included.
      builder.putValue(value, key);

      // Without a room or an owner the id is 0, and that 0 is used both for the follow log and for
      // the interact params lookup.
      long ownerId = 0L;
      if (owner != null) {
         ownerId = owner.getId();
      }

      // The follow log is always added, with source "live" and the owner id.
      builder.setFollowLog(new FollowLogInfo("live", ownerId));
      if (params != null) {
         value = params.get("live_context_log_data");
      } else {
         value = null;
      }

      RoomSessionInfo liveContextLog;
      if (value instanceof RoomSessionInfo) {
         liveContextLog = (RoomSessionInfo) value;
      } else {
         liveContextLog = null;
      }

      builder.setLiveContextLog(liveContextLog);
      if (params != null) {
         value = params.get("share_from_info_log_data");
      } else {
         value = null;
      }

      ShareFromInfo shareFromInfo;
      if (value instanceof ShareFromInfo) {
         shareFromInfo = (ShareFromInfo) value;
      } else {
         shareFromInfo = null;
      }

      builder.setShareFromInfo(shareFromInfo);
      if (params != null) {
         value = params.get("ad_info_log");
      } else {
         value = null;
      }

      AdLogInfo adLogInfo;
      if (value instanceof AdLogInfo) {
         adLogInfo = (AdLogInfo) value;
      } else {
         adLogInfo = null;
      }

      builder.setAdInfo(adLogInfo);
      // Fixed event belong and page values are set whatever the params hold.
      builder.setEventBelong("live_interact");
      builder.setEventPage("live_detail");
      key = "related_from_video_id";
      if (params != null) {
         value = params.get("related_from_video_id");
      } else {
         value = null;
      }

      builder.putValue(value, key);
      key = "related_from_request_id";
      if (params != null) {
         value = params.get("related_from_request_id");
      } else {
         value = null;
      }

      builder.putValue(value, key);
      key = "related_live_tag";
      if (params != null) {
         value = params.get("related_live_tag");
      } else {
         value = null;
      }

      builder.putValue(value, key);
      key = "game_bottom_bar_scene";
      if (params != null) {
         value = params.get("game_bottom_bar_scene");
      } else {
         value = null;
      }

      builder.putValue(value, key);
      // Merges the map returned by IInteractService.sP for the owner id with false, after all the
      // params keys.
      builder.putAllParams(ServiceLocator26.getService(IInteractService.class).sP(ownerId, false));
      // The logger is committed here, but the event is sent only in onEventComplete.
      EventLogger8 logger = builder.eventLogger;
      if (logger != null) {
         logger.commit();
      }

      this.eventBuilder = builder;
   }
}

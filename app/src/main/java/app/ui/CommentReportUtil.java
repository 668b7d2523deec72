/*
 * Builds and sends two analytics events, one for comment recognition and one for the DM component.
 * Each event is tagged with the current user id and with the room and anchor ids taken from a Room
 * that may be null. Both methods create the event through LiveEventFactory, fill it with putValue
 * calls and call eventLogger only after every value has been added.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

public final class CommentReportUtil {
   public static final int DEFAULT_VALUE = 0;

   public static void reportRecognition(Room room, int result, int method) {
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_comment_recognization_result");
      event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
      // A null room, or a room with no owner, leaves anchorId null, and String.valueOf then writes
      // the text "null" as anchor_id. A null room does the same for room_id.
      Long anchorId = null;
      Long roomId;
      if (room != null) {
         roomId = room.getId();
      } else {
         roomId = null;
      }

      event.putValue(String.valueOf(roomId), "room_id");
      if (room != null) {
         User owner = room.getOwner();
         if (owner != null) {
            anchorId = owner.getId();
         }
      }

      event.putValue(String.valueOf(anchorId), "anchor_id");
      // The result value comes from the callers: RecognitionResultConsumer passes 1 or 0, and
      // RecognitionErrorConsumer passes -1.
      event.putValue(result, "recognization_result");
      event.putValue(method, "recognization_method");
      event.eventLogger();
   }

   public static void reportDmComponent(Room room, String actionType, String modelType, String modelScore, Map extras) {
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_sync_dm_component");
      event.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
      Long anchorId = null;
      Long roomId;
      if (room != null) {
         roomId = room.getId();
      } else {
         roomId = null;
      }

      event.putValue(String.valueOf(roomId), "room_id");
      if (room != null) {
         User owner = room.getOwner();
         if (owner != null) {
            anchorId = owner.getId();
         }
      }

      event.putValue(String.valueOf(anchorId), "anchor_id");
      event.putValue(modelType, "model_type");
      event.putValue(actionType, "action_type");
      // An empty score leaves the model_score key out entirely. modelScore must not be null,
      // because length() is called on it.
      if (modelScore.length() > 0) {
         event.putValue(modelScore, "model_score");
      }

      // The caller's extras are added after the fixed keys, and is_service_plus is then written as
      // 1 on every event.
      event.putAllParams(extras);
      event.putValue(1, "is_service_plus");
      event.eventLogger();
   }
}

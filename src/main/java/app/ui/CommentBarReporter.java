/*
 * Builds and sends one tracking event for a show or a click on the live preview comment bar. It
 * collects the current user id, the room's owner and room ids, an activity level and a message
 * type chosen by CommentBarExperiment. It can also add a click position and a comment count. When
 * room data exists it adds the live type and the comment box copy. The event is tracked under one
 * fixed name.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.PreviewCardCommentBox;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;

public final class CommentBarReporter {
  public static final CommentBarReporter INSTANCE = new CommentBarReporter();

  /**
   * data, comment and params may each be null. A null comment leaves out click_pos, and a null
   * params leaves out realtime_comment_num.
   */
  public static void reportCommentBarPreview(
      PreviewLiveContextData data, boolean isShow, Integer comment, Integer params) {
    ParamsBuilder param = new ParamsBuilder();
    UserSession user = UserService.getInstance().user();
    Long userId;
    if (user != null) {
      userId = user.getCurrentUserId();
    } else {
      userId = null;
    }

    // String.valueOf on a null Long writes the text "null"; the key is still added.
    param.putSanitized("user_id", String.valueOf(userId));
    Long roomValue;
    if (data != null && data.liveRoom != null) {
      roomValue = data.liveRoom.ownerUserId;
    } else {
      roomValue = null;
    }

    param.putSanitized("anchor_id", String.valueOf(roomValue));
    // roomValue is reused for the room id after the anchor id has been written.
    if (data != null && data.liveRoom != null) {
      roomValue = data.liveRoom.id;
    } else {
      roomValue = null;
    }

    param.putSanitized("room_id", String.valueOf(roomValue));
    param.putSanitized("action_type", isShow ? "show" : "click");
    long userActivity;
    // Without room data, user_activity is reported as 0.
    if (data != null && data.liveRoom != null) {
      userActivity = data.liveRoom.watchDayCntLayer;
    } else {
      userActivity = 0L;
    }

    param.putLong(userActivity, "user_activity");
    String msgType;
    if (CommentBarExperiment.isAiSummaryEnabled()) {
      msgType = "ai_summary_profile_and_comment_bar";
    } else {
      msgType = "realtime_comment_bar";
    }

    param.putSanitized("msg_type", msgType);
    if (comment != null) {
      String clickPos = null;
      // Codes map to positions: 25 is realtime_comment, 26 and 27 are comment_bar, and 28 is
      // ai_summary_profile. Any other code leaves clickPos null, and that null is still passed to
      // putString.
      switch (comment) {
        case 25:
          clickPos = "realtime_comment";
          break;
        case 26:
        case 27:
          clickPos = "comment_bar";
          break;
        case 28:
          clickPos = "ai_summary_profile";
        default:
      }

      param.putString("click_pos", clickPos);
    }

    if (data != null) {
      if (data.liveRoom != null) {
        LiveRoomStruct room = data.liveRoom;
        // live_type comes from the stream type that RoomStruct derives from the room.
        param.putString(
            "live_type", RoomStruct.getStreamType(room).logStreamingType);
        PreviewCardCommentBox commentBox = room.previewCardCommentBox;
        String copyText;
        if (commentBox != null) {
          copyText = commentBox.starlingKey;
        } else {
          copyText = null;
        }

        // If the comment box or its key is missing, the value falls back to an empty string, so
        // the key is always written when room data exists.
        if (copyText == null) {
          copyText = "";
        }

        param.putString("comment_box_copy_starling_key", copyText);
        commentBox = room.previewCardCommentBox;
        if (commentBox != null) {
          copyText = commentBox.content;
        } else {
          copyText = null;
        }

        if (copyText == null) {
          copyText = "";
        }

        param.putString("comment_box_copy", copyText);
      }
    }

    if (params != null) {
      // The count is capped at 2. For example, 5 comments report 2, and 1 comment reports 1.
      param.putInt(Math.min(params.intValue(), 2), "realtime_comment_num");
    }

    EventTracker43.trackEventAll("livesdk_cmt_interact_msg_preview_info", param.params);
  }
}

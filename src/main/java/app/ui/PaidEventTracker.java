/*
 * Sends two analytics events for paid live previews through EventTracker43. Both start from
 * buildParams, which collects entry and room identity fields from the preview context into an
 * insertion-ordered map; the map is then copied into a ParamsBuilder and the event-specific fields
 * are added. The countdown click is sent only when the room's paid mask state is PREVIEW, while
 * the stop-page click is sent unconditionally with the given button name and action type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveEventInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.PaidEventPreview;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PaidEventTracker {
  public static final PaidEventTracker INSTANCE = new PaidEventTracker();

  public static void trackCountDownClick(PreviewLiveContextData previewLiveData) {
    LiveRoomStruct liveRoomStruct =
        (previewLiveData != null) ? previewLiveData.room : null;
    PaidMaskState paidMaskState =
        (liveRoomStruct != null) ? LiveRoomUtils.getPaidMaskState(liveRoomStruct) : null;
    // A null context or room yields a null state, so no event is tracked.
    if (paidMaskState == PaidMaskState.PREVIEW) {
      Map params = buildParams(previewLiveData);
      ParamsBuilder paramsBuilder = new ParamsBuilder();
      paramsBuilder.putAllMap(params);

      Long allowPreviewTime = null;
      if (previewLiveData != null) {
        LiveRoomStruct room = previewLiveData.room;
        if (room != null) {
          LiveEventInfo liveEventInfo = room.liveEventInfo;
          if (liveEventInfo != null) {
            PaidEventPreview paidEventPreview = liveEventInfo.getPaidEventPreview();
            if (paidEventPreview != null) {
              allowPreviewTime = paidEventPreview.getAllowPreviewTime();
            }
          }
        }
      }
      // String.valueOf on a null Long gives the text "null", so a missing preview time is sent as
      // that string; a value of 30 becomes "30".
      paramsBuilder.putSanitized("count_down_time", String.valueOf(allowPreviewTime));

      EventTracker43.trackEventAll(
          "livesdk_paid_event_count_down_click", paramsBuilder.params);
    }
  }

  public static void trackStopPageClick(
      PreviewLiveContextData previewLiveData, String buttonName, String actionType) {
    Map params = buildParams(previewLiveData);
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    paramsBuilder.putAllMap(params);
    paramsBuilder.putSanitized("action_type", actionType);
    paramsBuilder.putSanitized("button_name", buttonName);
    EventTracker43.trackEventAll("livesdk_paid_event_stop_page_click", paramsBuilder.params);
  }

  public static Map buildParams(PreviewLiveContextData previewLiveData) {
    // LinkedHashMap keeps the keys in the order they are put below.
    HashMap params = new LinkedHashMap();
    params.put("enter_from_merge", previewLiveData != null ? previewLiveData.enterFromMerge : null);
    params.put("enter_method", "live_cell");

    Long roomId = null;
    LiveRoomStruct room =
        (previewLiveData != null) ? previewLiveData.room : null;
    if (room != null) {
      roomId = room.id;
    }
    // Unlike anchor_id and enter_from_merge, which stay real nulls, a missing room id becomes the
    // string "null"; an id of 123 becomes "123".
    params.put("room_id", String.valueOf(roomId));

    String anchorId = null;
    if (previewLiveData != null) {
      LiveRoomStruct room1 = previewLiveData.room;
      if (room1 != null) {
        User user = room1.owner;
        if (user != null) {
          anchorId = user.getUid();
        }
      }
    }

    params.put("anchor_id", anchorId);
    params.put("event_page", "preview_card");
    return params;
  }
}

/*
 * Sends three golive analytics events through LiveEventFactory: the video play result, the Lynx
 * card load status and the Lynx card preload status. Each method creates an event, puts its values
 * under fixed keys and sends it at once. Booleans go out as 1 or 0, and card type and style go out
 * as strings.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Map;

import webcast.api.room.EncourageGoLiveCard;

public final class GoLiveReporter {

    public static final void reportVideoPlay(String errorCode, long firstFrameDuration, long firstFrameLoadDuration,
            String errorDesc, Map<String, String> params) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_golive_video_play");
        createEvent.putAllParams(params);
        createEvent.putValue(firstFrameDuration, "first_frame_duration");
        createEvent.putValue(firstFrameLoadDuration, "first_frame_load_duration");
        // Callers send "0" with "success" on the first frame, and the player's error string with
        // "retry_error" on failure.
        createEvent.putValue(errorCode, "error_code");
        createEvent.putValue(errorDesc, "error_desc");
        createEvent.send();
    }

    public static final void reportLynxLoadStatus(EncourageGoLiveCard card, long renderCost, String enterFrom,
            long anchorId, boolean showSuccess, boolean reuseSparkView) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_golive_lynx_load_status");
        createEvent.putValue(anchorId, "anchor_id");
        // A null enterFrom is sent as an empty string; card must be non-null, since its fields are
        // read directly.
        createEvent.putValue(enterFrom == null ? "" : enterFrom, "enter_from");
        createEvent.putValue(card.cardId, "card_id");
        createEvent.putValue(String.valueOf(card.cardType), "card_type");
        createEvent.putValue(String.valueOf(card.style), "content_type");
        createEvent.putValue(renderCost, "card_render_duration");
        createEvent.putValue(showSuccess ? 1 : 0, "card_show_result");
        createEvent.putValue(reuseSparkView ? 1 : 0, "is_reuse_sparkview");
        createEvent.send();
    }

    public static final void reportLynxPreloadStatus(EncourageGoLiveCard card, long preloadDuration, boolean success,
            EnterRoomConfig lastEnterRoomConfig, Room room, boolean showSuccess) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_golive_lynx_preload_status");
        RoomAuthor author;
        long anchorId;
        // Without a room or an author, the anchor id falls back to 0.
        if (room != null && (author = room.author()) != null) {
            anchorId = author.getId();
        } else {
            anchorId = 0L;
        }
        createEvent.putValue(anchorId, "anchor_id");
        EnterRoomConfig.RoomsData roomsData;
        String str;
        // enter_from comes from enterFromMerge of the last enter-room config, or is empty when the
        // config, its rooms data or that field is null.
        if (lastEnterRoomConfig == null || (roomsData = lastEnterRoomConfig.mRoomsData) == null
                || (str = roomsData.enterFromMerge) == null) {
            str = "";
        }
        createEvent.putValue(str, "enter_from");
        createEvent.putValue(card.cardId, "card_id");
        createEvent.putValue(String.valueOf(card.cardType), "card_type");
        createEvent.putValue(String.valueOf(card.style), "content_type");
        createEvent.putValue(preloadDuration, "preload_duration");
        // preload_status carries success and card_show_result carries showSuccess, each as 1 for
        // true and 0 for false.
        createEvent.putValue(success ? 1 : 0, "preload_status");
        createEvent.putValue(showSuccess ? 1 : 0, "card_show_result");
        createEvent.send();
    }
}

/*
 * Returns the current room's live event id as a decimal string. A missing room, missing event info
 * or missing event id yields "0" instead of null.
 */
package app.ui;

import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class LiveEventIdUtils {

    public static final int DEFAULT_ID = 0;

    public static String getCurrentEventId() {
        Room room = FeatureSwitch9.getRoom();
        if (room != null) {
            LiveEventInfo eventInfo = room.liveEventInfo;
            if (eventInfo != null) {
                Long l = eventInfo.eventId;
                if (l != null) {
                    String eventIdStr = l.toString();
                    if (eventIdStr != null) {
                        return eventIdStr;
                    }
                }
            }
        }
        return "0";
    }
}

/*
 * Produces the audience count text for a feed item's live room. A numeric setting picks the
 * source: either raw counts formatted by NumberFormatter3 or description strings supplied with the
 * room data. In both modes, a top frame summary with a non-zero id switches from the current user
 * count to the total user count. A missing room, description or formatted text gives an empty
 * string rather than null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.TopFrameSummary;

public final class LiveRoomUserText {
    public static final String getUserCountText(Aweme aweme) {
        LiveRoomStruct roomData;
        String totalUserDes;
        String userCountDes;
        Number value = (Number) UserCountSetting.INSTANCE.getValue();
        // Setting value 1 formats the raw counts locally; otherwise the server-provided descriptions are used.
        if (value.intValue() == 1) {
            roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            TopFrameSummary frameSummary = roomData != null ? roomData.topFrameSummary : null;
            Long userCount;
            // For example, frame id 7 with total_user 5000 formats 5000, while a missing summary
            // or an id of 0 formats user_count instead.
            if (frameSummary != null && frameSummary.getId() != 0) {
                roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
                if (roomData == null) {
                    return "";
                }
                userCount = Long.valueOf((long) roomData.total_user);
            } else {
                roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
                if (roomData == null) {
                    return "";
                }
                userCount = Long.valueOf((long) roomData.user_count);
            }
            CharSequence formatted_user_count = NumberFormatter3.format(userCount);
            if (formatted_user_count == null) {
                return "";
            }
            String string = formatted_user_count.toString();
            return string != null ? string : "";
        }
        roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
        if (roomData != null) {
            TopFrameSummary topFrameSummary = roomData.topFrameSummary;
            long frame_id = topFrameSummary != null ? topFrameSummary.getId() : 0;
            // When the frame id is non-zero, a null total description returns an empty string and
            // does not fall back to the user count description.
            if (frame_id != 0) {
                roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
                if (roomData == null || (totalUserDes = roomData.getTotalUserDes()) == null) {
                    return "";
                } 
                return totalUserDes;
            }
        }
        roomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
        return (roomData == null || (userCountDes = roomData.getUserCountDes()) == null) ? "" : userCountDes;
    }
}

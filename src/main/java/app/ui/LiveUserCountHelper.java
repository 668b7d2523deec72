/*
 * Picks a viewer count from an Aweme's live-room data. It returns total_user when a top-frame
 * summary with a non-zero id is present, otherwise user_count, and 0 when there is no room data.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.TopFrameSummary;

public final class LiveUserCountHelper {
    public static int getLiveUserCount(Aweme aweme) {
        int userCount;
        // Room data is fetched again before each read, and every result is null-checked on its
        // own.
        LiveRoomStruct liveRoomData = AwemeExtKt.getNewLiveRoomDataExt(aweme);
        if (liveRoomData != null) {
            userCount = liveRoomData.user_count;
        } else {
            userCount = 0;
        }
        LiveRoomStruct liveRoomData2 = AwemeExtKt.getNewLiveRoomDataExt(aweme);
        TopFrameSummary topFrameSummary;
        int totalUser;
        if (liveRoomData2 != null) {
            topFrameSummary = liveRoomData2.topFrameSummary;
        } else {
            topFrameSummary = null;
        }
        long id = 0;
        if (topFrameSummary != null) {
            id = topFrameSummary.getId();
        }
        // A zero id counts as no summary. For example, user_count 12, total_user 340 and id 7
        // return 340, while id 0 returns 12.
        if (id != 0) {
            LiveRoomStruct liveRoomData3 = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            totalUser = liveRoomData3 != null 
                ? liveRoomData3.total_user 
                : 0;
            return totalUser;
        }
        return userCount;
    }
}

/*
 * Static helpers for entering a room: checking a merge-entry condition, copying the small-picture
 * order into the live session, and stripping a query parameter from a URL.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;

public final class RoomEnterUtils {
    public static boolean isLiveMergeEntry(EnterRoomConfig enterRoomConfig) {
        // Returns false only when enterFromMerge is "live_merge" and enterMethod is not
        // "live_cover"; otherwise the result is whether loadDuration is positive, so a merge entry
        // via cover with duration 120 returns true.
        if (!"live_merge".equals(enterRoomConfig.mRoomsData.enterFromMerge) || "live_cover".equals(enterRoomConfig.mRoomsData.enterMethod)) {
            return enterRoomConfig.mLogData.loadDuration > 0;
        }
        return false;
    }

    public static void applySmallPictureOrder(EnterRoomConfig enterRoomConfig) {
        EnterRoomConfig current;
        EnterRoomLinkSession session = RoomConfigHolder2.INSTANCE.getSession();
        // Nothing is copied unless a link session exists, its config came from the new style, and
        // the incoming order is not -1.
        if (session == null || (current = session.mEnterRoomConfig) == null || !current.mRoomsData.fromNewStyle || enterRoomConfig.mRoomsData.smallPictureOrder == -1) {
            return;
        }

        Long smallPictureOrder = Long.valueOf(enterRoomConfig.mRoomsData.smallPictureOrder);
        LiveRoomSession roomDataChannelHelper = RoomDataChannelHelper.getSession();
        // Either the session or its sourceDetail being null skips the write.
        if (roomDataChannelHelper != null) {
            LiveInfoHolder infoHolder = roomDataChannelHelper.sourceDetail;
            if (infoHolder != null) {
                infoHolder.smallPictureOrder = smallPictureOrder;
            }
        }
    }

    public static String removeQueryParam(String url, String paramKey) {
        // Empty input is returned unchanged before any regex work.
        if (StringUtils7.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Builds the pattern &key=[^&]*, so only parameters that follow an ampersand are removed:
        // removing b from "x?a=1&b=2" gives "x?a=1", but a leading parameter right after ? is
        // kept, and paramKey is used as regex text.
        sb.append("&");
        sb.append(paramKey);
        sb.append("=[^&]*");
        return url.replaceAll(StringBuilderUtils.build(sb), "");
    }
}

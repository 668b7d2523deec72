/*
 * Renders a RecommendedRoom as a debug string with its room id, anchor id and room type, for
 * example RecommendedRoom(roomId=1, anchorId=2,  roomType=3).
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom;

public final class RecommendedRoomFormatter {

    public static final String formatRecommendedRoom(RecommendedRoom recommendedRoom) {
        StringBuilder stringSuilder = StringBuilderUtils.newBuilder();
        stringSuilder
                .append("RecommendedRoom(roomId=");
        stringSuilder.append(recommendedRoom.roomId);
        stringSuilder.append(", anchorId=");
        stringSuilder.append(recommendedRoom.anchorId);
        // This label starts with two spaces, so the output shows a double space before roomType.
        stringSuilder.append(",  roomType=");
        stringSuilder.append(recommendedRoom.roomType);
        stringSuilder.append(')');

        return StringBuilderUtils.buildString(stringSuilder);
    }
}

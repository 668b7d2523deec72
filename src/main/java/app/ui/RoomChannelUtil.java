/*
 * Reads the Room stored under RoomChannel in a DataChannel and answers question-feature checks on
 * it; a null channel or missing room gives null or false and does not throw.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomChannelUtil {
    public static final Room getRoom(DataChannel dataChannel) {
        if (dataChannel != null) {
            return (Room) dataChannel.get(RoomChannel.class);
        }
        return null;
    }

    public static final boolean hasQuestionVersion(DataChannel dataChannel) {
        Room room = getRoom(dataChannel);
        // A questionVersion of zero counts as having no question version.
        return room != null && room.questionVersion != 0;
    }

    public static final boolean isQuestionEnabled(DataChannel dataChannel) {
        Room room = getRoom(dataChannel);
        if (room != null) {
            RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
            // A room without an auth status is treated as having questions disabled.
            return roomAuthStatus != null && roomAuthStatus.isEnableQuestion();
        }
        return false;
    }
}

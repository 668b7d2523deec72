/*
 * Decides whether the room in a data channel has a Q&A entry. Questions must be enabled through
 * RoomChannelUtil, and the room, its interactionQuestion and its qaEntryType must all be non-null.
 */
package app.ui;

import com.bytedance.android.livesdk.model.InteractionQuestionInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InteractionQuestionUtil {
    public static int counter;

    public static final boolean hasQaEntry(DataChannel dataChannel) {
        Room room;
        InteractionQuestionInfo interactionQuestionInfo;
        // The order of the checks matters: each assignment runs only after the earlier check
        // passes, so no null is dereferenced.
        return RoomChannelUtil.isQuestionEnabled(dataChannel)
                && (room = RoomChannelUtil.getRoom(dataChannel)) != null
                && (interactionQuestionInfo = room.interactionQuestion) != null
                && interactionQuestionInfo.qaEntryType != null;
    }
}

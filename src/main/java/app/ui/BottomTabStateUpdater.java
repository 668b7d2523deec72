/*
 * Publishes whether the room was entered from the bottom live tab to three places: the channel's
 * LiveBottomTabStateChannel entry, the session's sourceDetail and the shared CategoryMapHolder.
 * With a feed callback the value comes from its tab state pair; without one a fallback is derived
 * from the global enter-room config.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveBottomTabStateChannel;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public final class BottomTabStateUpdater {
    public static final void update(DataChannel channel, RoomFeedCallback roomFeedCallback) {
        // A null channel makes the whole call a no-op, including the holder update.
        if (channel == null) {
            return;
        }

        EnterInfo enterInfo;
        if (roomFeedCallback != null) {
            // The full pair goes to the channel, but only its first element, the boolean, is
            // copied into sourceDetail and the holder.
            Pair<Boolean, Integer> tabState = roomFeedCallback.getTabState();
            channel.put(LiveBottomTabStateChannel.class, tabState);

            RoomSessionInfo sessionInfo = (RoomSessionInfo) channel.get(EffectBoardKey.class);
            if (sessionInfo != null) {
                enterInfo = sessionInfo.sourceDetail;
                if (enterInfo != null) {
                    enterInfo.bottomTabLive = tabState.getFirst();
                }
            }

            CategoryMapHolder holder = CategoryMapHolder.instance;
            CategoryMapHolder.instance.bottomTabFlag = tabState.getFirst();
        } else {
            // The fallback is false when the global config holds any non-null fromBottomTabLive,
            // whatever its value, and null otherwise; the channel's tab-state entry is left
            // untouched on this path.
            Boolean fallback = null;

            EnterRoomConfig config = EnterRoomConfigHolder.INSTANCE.get().mEnterRoomConfig;
            if (config != null) {
                EnterRoomConfig.RoomsData data = config.mRoomsData;
                if (data != null && data.fromBottomTabLive != null) {
                    fallback = false;
                }
            }

            RoomSessionInfo sessionInfo = (RoomSessionInfo) channel.get(EffectBoardKey.class);
            if (sessionInfo != null) {
                enterInfo = sessionInfo.sourceDetail;
                if (enterInfo != null) {
                    enterInfo.bottomTabLive = fallback;
                }
            }

            CategoryMapHolder holder = CategoryMapHolder.instance;
            CategoryMapHolder.instance.bottomTabFlag = fallback;
        }
    }
}

/*
 * Matches when the first config has no usable room id: null config, null rooms data, or a room id
 * of zero or below.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class NoRoomIdFilter implements EnterRoomFilter {
    @Override
    public final boolean test(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2) {
        EnterRoomConfig.RoomsData roomsData;
        // The second config is never read by this filter.
        return enterRoomConfig == null || (roomsData = enterRoomConfig.mRoomsData) == null || roomsData.roomId <= 0;
    }
}

/*
 * Zero-argument function that fetches version-2 middle-touch data for a room and a user. It looks
 * up MiddleTouchApi through ServiceLocator12 and passes a fixed third argument of 3.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.network.MiddleTouchApi;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class FetchMiddleTouchDataV2 extends _0mlQ implements Function0 {
    public final long roomId;
    public final long userId;

    public FetchMiddleTouchDataV2(long roomId, long userId) {
        super(0);
        this.roomId = roomId;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        Object service = ServiceLocator12.getInstance().getService(MiddleTouchApi.class);
        // The cast throws ClassCastException if the located service is not a MiddleTouchApi.
        return ((MiddleTouchApi) service).getMiddleTouchDataV2(roomId, userId, 3);
    }

}

/*
 * Ignores its input and returns the roomLockMonitor request from GameLiveRoomStatusApi for the
 * room id and screen status it was built with.
 */
package app.ui;

import com.bytedance.android.livesdk.game.api.GameLiveRoomStatusApi;

public final class RoomLockMonitorMapper<T, R> implements ResultMapper4 {
    public final long roomId;
    public final int screenStatus;

    @Override
    public final Object apply(Object obj) {
        ServiceLocator12.getInstance();
        return ((GameLiveRoomStatusApi) ServiceLocator12.get(GameLiveRoomStatusApi.class))
                .roomLockMonitor(this.roomId, this.screenStatus);
    }

    public RoomLockMonitorMapper(long j, int i) {
        this.roomId = j;
        this.screenStatus = i;
    }
}

/*
 * Immutable holder pairing a room enter response with two long timestamps, timeMillis and
 * uptimeMillis.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RoomEnterResult {
    public final BaseResponse<Room, EnterRoomExtra> response;
    public final long uptimeMillis;
    public final long timeMillis;

    /**
     * The argument order puts timeMillis before uptimeMillis, the reverse of the field
     * declarations.
     */
    public RoomEnterResult(BaseResponse<Room, EnterRoomExtra> response, long timeMillis, long uptimeMillis) {
        super();
        this.response = response;
        this.timeMillis = timeMillis;
        this.uptimeMillis = uptimeMillis;
    }
}

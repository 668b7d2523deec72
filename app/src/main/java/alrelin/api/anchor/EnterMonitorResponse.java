/*
 * Reply to entering monitor mode: a numeric monitor result and a Room object, both inside the
 * outer data object, so the room is read as data.data.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class EnterMonitorResponse { // 响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("monitor_result")
        public int monitorResult;

        @SerializedName("data")
        public Room data;
    }
}

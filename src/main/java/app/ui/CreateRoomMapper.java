/*
 * Builds the create-room stage parameters of the go-live push-stream event from a GoLiveEventData
 * record. GoLiveEventLogger.logPushStream invokes it when bit value 1 of its stage mask is set and
 * merges the returned map into the event.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CreateRoomMapper extends FunctionReferenceBase implements Function1<GoLiveEventData, Map<String, ? extends String>> {
    public CreateRoomMapper(Object obj) {
        // Passes the bound receiver and the target name and signature to the function-reference
        // base; invoke below computes its map directly and does not call the named method.
        super(1, obj, GoLiveEventLogger.class, "onCreateRoomDone", "onCreateRoomDone(Lcom/bytedance/android/livesdk/broadcast/utils/log/GoLiveEventData;)Ljava/util/Map;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Map<String, ? extends String> invoke(GoLiveEventData goLiveEventData) {
        GoLiveEventData goLiveEventData2 = goLiveEventData;
        // A LinkedHashMap keeps the keys in insertion order, so the event parameters appear in the
        // order they are put here.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("live_type", goLiveEventData2.liveType);
        hashMap.put("resume_scene", String.valueOf(goLiveEventData2.getResumeScene()));
        hashMap.put("is_try_mode", goLiveEventData2.isTryMode ? "1" : "0");
        hashMap.put("is_smooth_golive", goLiveEventData2.isSmoothGoLive ? "1" : "0");
        hashMap.put("error_type", String.valueOf(goLiveEventData2.errorType));
        hashMap.put("t_go_live_start", String.valueOf(goLiveEventData2.startTime));
        hashMap.put("r_create_room_error_code", String.valueOf(goLiveEventData2.createRoomErrorCode));
        // Room id is only added once it is non-empty; the record starts it as an empty string, so
        // this check never sees null from the default.
        if (goLiveEventData2.roomId.length() > 0) {
            hashMap.put("room_id", goLiveEventData2.roomId);
        }
        // Resume scene 1 reports a zero duration; otherwise, for example, base 1000 and end 1450
        // give 450, and a negative result such as an unset end clamps to 0 below.
        long duration = goLiveEventData2.getResumeScene() == 1 ? 0L : GoLiveEventLogger.INSTANCE.computeDuration(goLiveEventData2.startTime, goLiveEventData2.createRoomBase, goLiveEventData2.createRoomEnd);
        if (duration < 0) {
            duration = 0;
        }
        if (goLiveEventData2.createRoomErrorCode == 0) {
            hashMap.put("t_create_room_success", String.valueOf(duration));
            // Replaces the value put earlier under the same key, while the LinkedHashMap keeps
            // that key in its original position.
            hashMap.put("r_create_room_error_code", "0");
        } else {
            hashMap.put("t_create_room_fail", String.valueOf(duration));
            hashMap.put("r_create_room_error_code", String.valueOf(goLiveEventData2.createRoomErrorCode));
        }
        return hashMap;
    }
}

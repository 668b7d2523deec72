/*
 * Builds the anchor-ping stage parameters of the go-live push-stream event from a GoLiveEventData
 * record. GoLiveEventLogger.logPushStream selects it through bit value 16 of the stage mask.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FirstPingAnchorMapper extends FunctionReferenceBase implements Function1<GoLiveEventData, Map<String, ? extends String>> {
    public FirstPingAnchorMapper(Object obj) {
        super(1, obj, GoLiveEventLogger.class, "onFirstPingAnchorDone", "onFirstPingAnchorDone(Lcom/bytedance/android/livesdk/broadcast/utils/log/GoLiveEventData;)Ljava/util/Map;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Map<String, ? extends String> invoke(GoLiveEventData goLiveEventData) {
        GoLiveEventData goLiveEventData2 = goLiveEventData;
        HashMap hashMap = new LinkedHashMap();
        // Unlike the create-room stage, this duration is not clamped, so an unset pingAnchorEnd of
        // 0 with base 1000 reports -1000.
        long duration = GoLiveEventLogger.INSTANCE.computeDuration(goLiveEventData2.startTime, goLiveEventData2.createRoomBase, goLiveEventData2.pingAnchorEnd);
        // Error code 0 picks the success timing key; any other code picks the fail key and is
        // reported as it is.
        if (goLiveEventData2.pingAnchorErrorCode == 0) {
            hashMap.put("t_ping_anchor_first_success", String.valueOf(duration));
            hashMap.put("r_ping_anchor_error_code", "0");
        } else {
            hashMap.put("t_ping_anchor_fail", String.valueOf(duration));
            hashMap.put("r_ping_anchor_error_code", String.valueOf(goLiveEventData2.pingAnchorErrorCode));
        }
        return hashMap;
    }
}

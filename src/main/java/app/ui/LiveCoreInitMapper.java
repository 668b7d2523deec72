/*
 * Builds the live-core init stage parameters of the go-live push-stream event, selected by bit
 * value 2 of the stage mask in GoLiveEventLogger.logPushStream.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LiveCoreInitMapper extends FunctionReferenceBase implements Function1<GoLiveEventData, Map<String, ? extends String>> {
    public LiveCoreInitMapper(Object obj) {
        super(1, obj, GoLiveEventLogger.class, "onLiveCoreInitDone", "onLiveCoreInitDone(Lcom/bytedance/android/livesdk/broadcast/utils/log/GoLiveEventData;)Ljava/util/Map;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Map<String, ? extends String> invoke(GoLiveEventData goLiveEventData) {
        GoLiveEventData goLiveEventData2 = goLiveEventData;
        HashMap hashMap = new LinkedHashMap();
        // Measures up to liveCoreInitEnd and is always sent, unclamped, whatever the error code.
        hashMap.put("t_live_core_init", String.valueOf(GoLiveEventLogger.INSTANCE.computeDuration(goLiveEventData2.startTime, goLiveEventData2.createRoomBase, goLiveEventData2.liveCoreInitEnd)));
        // A begin time of 0 yields 0; otherwise it is measured like the other stages, so base 1000
        // and begin 1200 give 200.
        long initDuration = goLiveEventData2.liveCoreInitBegin == 0 ? 0L : GoLiveEventLogger.INSTANCE.computeDuration(goLiveEventData2.startTime, goLiveEventData2.createRoomBase, goLiveEventData2.liveCoreInitBegin);
        if (goLiveEventData2.liveCoreInitErrorCode == 0) {
            // Success clamps this begin-based duration at zero while failure sends it unclamped,
            // so a begin 50 before the base reports 0 on success and -50 on failure.
            hashMap.put("t_live_core_init_success", String.valueOf(Math.max(initDuration, 0L)));
            hashMap.put("r_live_core_init_error_code", "0");
        } else {
            hashMap.put("t_live_core_init_fail", String.valueOf(initDuration));
            hashMap.put("r_live_core_init_error_code", String.valueOf(goLiveEventData2.liveCoreInitErrorCode));
        }
        return hashMap;
    }
}

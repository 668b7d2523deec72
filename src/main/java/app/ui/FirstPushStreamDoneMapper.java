/*
 * Occupies the fourth slot, bit value 8, of the push-stream stage mask. Each call returns a new
 * empty map, so selecting that bit adds no parameters to the event.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FirstPushStreamDoneMapper extends FunctionReferenceBase implements Function1<GoLiveEventData, Map<String, ? extends String>> {
    public FirstPushStreamDoneMapper(Object obj) {
        super(1, obj, GoLiveEventLogger.class, "onFirstPushStreamDone", "onFirstPushStreamDone(Lcom/bytedance/android/livesdk/broadcast/utils/log/GoLiveEventData;)Ljava/util/Map;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Map<String, ? extends String> invoke(GoLiveEventData goLiveEventData) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        return linkedHashMap;
    }
}

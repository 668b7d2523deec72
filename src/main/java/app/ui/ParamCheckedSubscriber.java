/*
 * Subscribes an event observable after an optional value check: only when the local-test flag, the
 * check setting and a non-null map all hold, each map value goes through
 * ParamValueChecker.checkPrimitive. Then the observable is cached, the handler gets the map
 * through onSendEvent, and a LiveCallbackDispatcher2 subscription starts. The cached observable is
 * returned with a doFinally action bound to the handler.
 */
package app.ui;

import Y.LiveCallbackDispatcher2;

import com.bytedance.android.livesdk.livesetting.LiveWidgetExitRoomCheckParamsSetting;

import java.util.Map;

public final class ParamCheckedSubscriber {
    public static final SingleSubscription subscribeChecked(Observable4 observable, EventHandler handler, Map map) {
        if (LocalTestConfig.IS_LOCAL_TEST && LiveWidgetExitRoomCheckParamsSetting.INSTANCE.enable() && map != null) {
            try {
                for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                    if (LocalTestConfig.IS_LOCAL_TEST) {
                        ParamValueChecker.checkPrimitive(entry.getValue());
                    }
                }
            } catch (Throwable th) {
                // Only an IllegalArgumentException from the check is propagated; other errors are ignored.
                if ((th instanceof IllegalArgumentException)) {
                    throw th;
                }
            }
        }
        // Caching lets the internal subscription and the returned observable use the same source.
        Observable4 cached = observable.cache();
        // The handler is told about the send before the subscription starts.
        handler.onSendEvent(map);
        cached
                .subscribe(new LiveCallbackDispatcher2(handler, map, 22),
                           PersistenceTaskErrorConsumer.INSTANCE);

        return cached.doFinally(new ActionRunnable(handler, 3));
    }
}

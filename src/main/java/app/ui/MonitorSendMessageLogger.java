/*
 * Single-argument function that fills the map it receives with timing and platform entries, passes
 * that map and the result to SendMessageTracker.track, and returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MonitorSendMessageLogger extends LambdaBase implements Function1 {
    public final long nowTime;
    public final long clickTime;
    public final SendMessageResult result;

    @Override
    public final Object invoke(Object o) {
        Map map = (Map) o;
        // The value is nowTime minus clickTime, stored boxed as a Long; for example, 1500 - 1200 =
        // 300.
        map.put("duration", nowTime - clickTime);
        Object platform = result.getExt().get("monitor_send_message_platform");
        // A missing platform key is stored as an empty string, so this entry is never null.
        map.put("send_platform", platform == null ? "" : platform);
        SendMessageTracker.track(result, map);
        return Unit.INSTANCE;
    }

    public MonitorSendMessageLogger(long nowTime, long clickTime, SendMessageResult result) {
        super(1);
        this.nowTime = nowTime;
        this.clickTime = clickTime;
        this.result = result;
    }
}

/*
 * Async IM listener that reports a live_revenue_msg_received event when a message of a tracked
 * type arrives. The constructor's map picks the int types to track and gives the name logged as
 * msg_type. One AtomicLong holds the time of the last report and is shared across all types, so at
 * most one report passes per configured interval.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.clientai.LiveRevenueFeatureIMSettings;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LiveRevenueMessageListener implements OnIMMessageListener {
    public final AtomicLong lastReportTime;
    public final Map<Integer, String> typeNames;

    public LiveRevenueMessageListener(Map<Integer, String> map) {
        this.typeNames = map;
        this.lastReportTime = new AtomicLong(0L);
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.ASYNC;
    }

    @Override
    public final String messageListenerBizTag() {
        return "client_ai_im";
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage != null && this.typeNames.containsKey(Integer.valueOf(iMessage.getIntType()))) {
            // elapsedRealtime is monotonic, so wall-clock changes do not shift the interval.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long frequencyMs = LiveRevenueFeatureIMSettings.INSTANCE.frequencyMs();
            long j = this.lastReportTime.get();
            // Zero means nothing has been reported yet, so the first matching message passes. For
            // example, with frequencyMs 5000 and a last report at 10000, a message at 14000 is
            // dropped and one at 15000 passes.
            if (j == 0L || elapsedRealtime - j >= frequencyMs) {
                // Of several concurrent messages that pass the time check, only the one whose
                // compare-and-set succeeds records the new time and reports; the others are
                // dropped.
                if (this.lastReportTime.compareAndSet(j, elapsedRealtime)) {
                    String typeName = this.typeNames.get(Integer.valueOf(iMessage.getIntType()));
                    if (typeName != null) {
                        HashMap<String, String> hashMap = new LinkedHashMap<>();
                        hashMap.put("msg_type", typeName);
                        Logger20.logWithTag("LiveFeaturesIMMsgListener",
                                StringBuilderPool.release(StringBuilderPool.obtain().append("report msg: ").append(hashMap)));
                        EventLogger6.logEvent(hashMap, "live_revenue_msg_received", null);
                    }
                }
            }
        }
    }
}

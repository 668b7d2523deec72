/*
 * Two-argument completion callback for an attribution report. When the first argument is true, it
 * records the captured timestamp under the attribution key, writes the whole map to the setting
 * and sends a success trace event. Otherwise it sends an exception event with code 101 and the
 * second argument as the message. In both cases the key is then removed from the shared
 * c2sReportKeys set.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class AttributionFailureHandler extends LambdaBase implements Function2 {
    public final HashMap<String, String> $paramsMap;
    public final String $attributionKey;
    public final long $timestamp;
    public final LiveSettingKey<Map<String, String>> $resultCallback;
    public final JSONObject $reportJson;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean; anything else fails with ClassCastException before
        // the key is removed from the set.
        if (((Boolean) obj).booleanValue()) {
            // The timestamp is stored as its decimal string, so 1500 becomes "1500".
            this.$paramsMap.put(this.$attributionKey, String.valueOf(this.$timestamp));
            this.$resultCallback.set(this.$paramsMap);
            EventLogBuilder livesdkEvent2 = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace");
            livesdkEvent2.putValue("report_success", "step");
            livesdkEvent2.putOrgJsonObject(this.$reportJson);
            livesdkEvent2.send();
        } else {
            EventLogBuilder livesdkEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_exception");
            livesdkEvent.putValue(101, "code");
            livesdkEvent.putValue(obj2, "msg");
            livesdkEvent.putOrgJsonObject(this.$reportJson);
            livesdkEvent.send();
        }
        ((ConcurrentHashSet) ReportHelper3.c2sReportKeys.getValue()).remove(this.$attributionKey);
        return Unit.INSTANCE;
    }

    public AttributionFailureHandler(HashMap<String, String> hashMap, String str, long j, LiveSettingKey<Map<String, String>> liveSettingKey, JSONObject jSONObject) {
        super(2);
        this.$paramsMap = hashMap;
        this.$attributionKey = str;
        this.$timestamp = j;
        this.$resultCallback = liveSettingKey;
        this.$reportJson = jSONObject;
    }
}

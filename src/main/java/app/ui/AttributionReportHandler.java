/*
 * Three-argument completion callback for a click attribution request, taking a success flag, the
 * response data and a message. On success it records the timestamp under the attribution key,
 * saves the map to the setting, calls reportAttribution with the captured campaign fields and
 * sends a success trace. On failure it sends an exception event with code 102 and the third
 * argument as the message. Either way, the key then leaves the shared attributingKeys set.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import webcast.api.partnership.ClickAttributionResponse;

public final class AttributionReportHandler extends LambdaBase implements ThreeArgCallback {
    public final HashMap<String, String> $paramsMap;
    public final String $attributionKey;
    public final long $timestamp;
    public final LiveSettingKey<Map<String, String>> $resultCallback;
    public final int $appId;
    public final String $channel;
    public final String $medium;
    public final String $campaign;
    public final String $content;
    public final int $sourceType;
    public final int $attributionStatus;
    public final JSONObject $reportJson;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The response data may be null, and only the success branch reads it.
        ClickAttributionResponse.ResponseData responseData = (ClickAttributionResponse.ResponseData) obj2;
        if (booleanValue) {
            this.$paramsMap.put(this.$attributionKey, String.valueOf(this.$timestamp));
            // Saves the entire map, so entries stored for other keys are written again too.
            this.$resultCallback.set(this.$paramsMap);
            // Report unless the response explicitly says not to
            boolean z = responseData != null ? responseData.isReport : true;
            // The arguments go in a different order from the fields: appId, sourceType and
            // attributionStatus come first, then channel, medium, campaign, content and the report
            // flag.
            ReportHelper3.reportAttribution(this.$appId, this.$sourceType, this.$attributionStatus, this.$channel, this.$medium, this.$campaign, this.$content, z);
            EventLogBuilder livesdkEvent2 = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace");
            livesdkEvent2.putValue("report_success", "step");
            livesdkEvent2.putOrgJsonObject(this.$reportJson);
            livesdkEvent2.send();
        } else {
            EventLogBuilder livesdkEvent = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_exception");
            livesdkEvent.putValue(102, "code");
            livesdkEvent.putValue(obj3, "msg");
            livesdkEvent.putOrgJsonObject(this.$reportJson);
            livesdkEvent.send();
        }
        ((ConcurrentHashSet) ReportHelper3.attributingKeys.getValue()).remove(this.$attributionKey);
        return Unit.INSTANCE;
    }

    public AttributionReportHandler(HashMap<String, String> hashMap, String str, long j, LiveSettingKey<Map<String, String>> liveSettingKey, int i, String str2, String str3, String str4, String str5, int i2, int i3, JSONObject jSONObject) {
        super(3);
        this.$paramsMap = hashMap;
        this.$attributionKey = str;
        this.$timestamp = j;
        this.$resultCallback = liveSettingKey;
        this.$appId = i;
        this.$channel = str2;
        this.$medium = str3;
        this.$campaign = str4;
        this.$content = str5;
        this.$sourceType = i2;
        this.$attributionStatus = i3;
        this.$reportJson = jSONObject;
    }
}

/*
 * Turns a custom event's CustomEventData into the JSON payload that is reported with ev_type
 * custom. getBid takes the bid from the event data when it is a valid hybrid id and otherwise
 * falls back to the parent's bid. toJson writes that bid back into params, looks up the bid's
 * sampling settings, and builds one object that holds the container id, bid info, client sections,
 * base info, URL parts and extras. buildTracing makes a smaller summary of the same data and also
 * works without params, which NativeInfoFactory sets right after construction.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.monitorV2.hybridSetting.entity.BidInfo;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CustomNativeInfo extends MonitorEvent6 {
    public static final int DEFAULT_VALUE = 0;
    public CustomEventData params;

    public CustomNativeInfo() {
        super("custom");
    }

    @Override
    public final String getBid() {
        CustomEventData customEventData = this.params;
        // With no params there is no event data, so the bid is empty rather than the parent's.
        if (customEventData == null) {
            return "";
        }
        String str = customEventData.bid;
        // A null bid, or one that HybridIdUtil rejects, falls back to super.getBid().
        return (str == null || !HybridIdUtil.isValidHybridId(str)) ? super.getBid() : str;
    }

    @Override
    public final JSONObject toJson() {
        String path = "";
        String appId = getBid();
        // params must be set before toJson is called. The resolved bid is stored back, so params
        // and the payload carry the same bid.
        this.params.bid = appId;
        HybridMultiMonitor.INSTANCE.getClass();
        // The sampling settings for this bid supply setting_bid, hit_sample and setting_id inside
        // bid_info.
        BidInfo.BidConfig bidConfig = HybridMultiMonitor.getConfigProvider().getBidSettings().getBidConfig(appId);
        JSONObject jSONObjectBuildBidInfo = new JSONObject();
        JsonReader3.putSafe(jSONObjectBuildBidInfo, "bid", (Object) appId);
        JsonReader3.putSafe(jSONObjectBuildBidInfo, "setting_bid", (Object) bidConfig.bid);
        JsonReader3.putSafe(jSONObjectBuildBidInfo, "hit_sample", (Object) bidConfig.hitSample);
        JsonReader3.putSafe(jSONObjectBuildBidInfo, "setting_id", (Object) bidConfig.settingId);
        // can_sample carries the event's sample level, which NativeInfoBuilder.setSampleLevel
        // keeps within 0 to 8.
        JsonReader3.putSafe(jSONObjectBuildBidInfo, "can_sample", Integer.valueOf(this.params.sampleLevel));
        JSONObject jSONObject2 = new JSONObject();
        JsonReader3.putSafe(jSONObject2, "container_id", (Object) this.containerId);
        JsonReader3.putSafe(jSONObject2, "bid_info", (Object) jSONObjectBuildBidInfo);
        JSONObject jSONObject3 = this.params.clientCategory;
        if (jSONObject3 != null) {
            JsonMerger5.putValue(jSONObject2, "client_category", jSONObject3);
        }
        JSONObject jSONObject4 = this.params.clientMetric;
        if (jSONObject4 != null) {
            JsonMerger5.putValue(jSONObject2, "client_metric", jSONObject4);
        }
        JSONObject jSONObject5 = this.params.clientExtra;
        if (jSONObject5 != null) {
            // event_name and sdk_version are added to the event's own clientExtra object before it
            // is nested, so the event data itself gains these keys.
            JsonMerger5.putString("event_name", this.params.eventName, jSONObject5);
            JsonMerger5.putString("sdk_version", "1.0-example-monorepo", this.params.clientExtra);
            JsonMerger5.putValue(jSONObject2, "client_extra", this.params.clientExtra);
        }
        JSONObject jSONObject6 = this.params.clientTiming;
        if (jSONObject6 != null) {
            JsonMerger5.putValue(jSONObject2, "client_timing", jSONObject6);
        }
        // nativeBase is always present, while containerBase and jsBase appear only when set.
        JsonMerger5.putValue(jSONObject2, "nativeBase", this.baseInfo.buildJson());
        ExtraBuilder extraBuilder = this.paramCollector;
        if (extraBuilder != null) {
            JsonMerger5.putValue(jSONObject2, "containerBase", extraBuilder.buildJson());
        }
        JSONObject jSONObject7 = this.jsBase;
        if (jSONObject7 != null) {
            JsonMerger5.putValue(jSONObject2, "jsBase", jSONObject7);
        }
        String str4 = this.params.url;
        // url is written even when null, but host and path are derived only from a non-null url.
        JsonMerger5.putString("url", str4, jSONObject2);
        if (str4 != null) {
            Pattern pattern = UrlPatterns.PATTERN;
            String string;
            // A parse failure, a null Uri or a missing host all give an empty host instead of an
            // error.
            try {
                Uri uri = UriProtector.parse(str4);
                if (uri != null) {
                    string = uri.getHost();
                    if (string == null) {
                        string = "";
                    }
                } else {
                    string = "";
                }
            } catch (Throwable unused) {
                string = "";
            }
            JsonMerger5.putString("host", string, jSONObject2);
            Pattern pattern2 = UrlPatterns.PATTERN;
            // The url is parsed a second time for the path, and path keeps its empty default if
            // parsing fails or there is no path.
            try {
                Uri uri2 = UriProtector.parse(str4);
                if (uri2 != null) {
                    String uriPath = uri2.getPath();
                    if (uriPath != null) {
                        path = uriPath;
                    }
                }
            } catch (Throwable unused2) {
            }
            JsonMerger5.putString("path", path, jSONObject2);
        }
        JsonMerger5.putString("ev_type", "custom", jSONObject2);
        // params.extra is merged in after all the fixed fields have been written.
        JsonMerger5.mergeInto(jSONObject2, this.params.extra);
        // virtual_aid is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(this.params.virtualAid)) {
            JsonMerger5.putString("virtual_aid", this.params.virtualAid, jSONObject2);
        }
        return jSONObject2;
    }

    /**
     * Builds the tracing summary. When params is null, eventName and all four data sections become
     * null instead of throwing.
     */
    public final JSONObject buildTracing() {
        JSONObject jSONObject = new JSONObject();
        CustomEventData customEventData = this.params;
        JsonReader3.putSafe(jSONObject, "eventName", (Object) (customEventData != null ? customEventData.eventName : null));
        JsonReader3.putSafe(jSONObject, "tracing", (Object) null);
        JSONObject jSONObject2 = new JSONObject();
        Object[] values = new Object[4];
        CustomEventData customEventData2 = this.params;
        values[0] = customEventData2 != null ? customEventData2.extra : null;
        values[1] = customEventData2 != null ? customEventData2.clientCategory : null;
        values[2] = customEventData2 != null ? customEventData2.clientTiming : null;
        values[3] = customEventData2 != null ? customEventData2.clientMetric : null;
        // The sections go in the order extra, clientCategory, clientTiming, clientMetric.
        JsonReader3.putAllValues(jSONObject2, values);
        JsonReader3.putSafe(jSONObject, "info", jSONObject2);
        return jSONObject;
    }
}

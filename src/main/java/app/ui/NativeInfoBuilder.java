/*
 * Collects the fields of a custom event and turns them into a CustomEventData through build. build
 * replaces a null url or bid with an empty string and each null JSON section with a new empty
 * object, so CustomNativeInfo.toJson can use these fields without null checks. virtualAid,
 * containerId and scope are passed through exactly as given. A missing callback is taken from
 * HybridMultiMonitor's default holder.
 */
package app.ui;

import org.json.JSONObject;

public final class NativeInfoBuilder {
    public String bid;
    public ResultCallback92 callback;
    public JSONObject clientCategory;
    public JSONObject clientExtra;
    public JSONObject clientMetric;
    public JSONObject clientTiming;
    public String containerId;
    public final String eventName;
    public JSONObject extra;
    public int sampleLevel;
    public EventScope scope;
    public String url;
    public String virtualAid;

    public NativeInfoBuilder(String eventName) {
        this.eventName = eventName;
    }

    public final CustomEventData build() {
        CustomEventData customEventData = new CustomEventData();
        customEventData.eventName = this.eventName;
        customEventData.scope = this.scope;
        String str = this.url;
        if (str == null) {
            str = "";
        }
        customEventData.url = str;
        String str2 = this.bid;
        if (str2 == null) {
            str2 = "";
        }
        customEventData.bid = str2;
        JSONObject jSONObject = this.clientCategory;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        customEventData.clientCategory = jSONObject;
        JSONObject jSONObject2 = this.clientMetric;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        customEventData.clientMetric = jSONObject2;
        JSONObject jSONObject3 = this.clientExtra;
        if (jSONObject3 == null) {
            jSONObject3 = new JSONObject();
        }
        customEventData.clientExtra = jSONObject3;
        customEventData.sampleLevel = this.sampleLevel;
        JSONObject jSONObject4 = this.clientTiming;
        if (jSONObject4 == null) {
            jSONObject4 = new JSONObject();
        }
        // Unlike the other sections, the default timing object is also stored back on the builder,
        // so a second build shares the same clientTiming object.
        this.clientTiming = jSONObject4;
        customEventData.clientTiming = jSONObject4;
        JSONObject jSONObject5 = this.extra;
        if (jSONObject5 == null) {
            jSONObject5 = new JSONObject();
        }
        customEventData.extra = jSONObject5;
        customEventData.virtualAid = this.virtualAid;
        customEventData.containerId = this.containerId;
        ResultCallback92 resultCallback92 = this.callback;
        if (resultCallback92 == null) {
            HybridMultiMonitor.INSTANCE.getClass();
            resultCallback92 = HybridMultiMonitor.defaultHolder.callback;
        }
        customEventData.resultCallback = resultCallback92;
        return customEventData;
    }

    /**
     * Any value outside 0 to 8 becomes 8 rather than the nearest bound. For example, -1 and 9 both
     * become 8, while 0 and 8 are kept.
     */
    public final void setSampleLevel(int sample) {
        if (sample < 0 || sample > 8) {
            sample = 8;
        }
        this.sampleLevel = sample;
    }
}

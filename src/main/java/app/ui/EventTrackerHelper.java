/*
 * Logs ad events under the TrackEvent tag. trackEvent works on the object copyJsonObject returns
 * for params and removes each configured ignored key both inside its ad_extra_data string and at
 * the top level. It logs at info level for labels in the realtime set and at debug level
 * otherwise. trackEventIfEnabled adds the inject-type check and the null guards on tag and label.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class EventTrackerHelper {
    public static final void trackEventIfEnabled(String tag, String label, JSONObject params) {
        if (CommerceALogHolder.isInjectTypeEnabled() && tag != null && label != null) {
            trackEvent(tag, label, params.optString("refer"), params);
        }
    }

    public static final void trackEvent(String tag, String label, String refer, JSONObject params) {
        JSONObject copy = JsonUtils7.copyJsonObject(params);
        List ignoredKeys = (List) CommerceALogHolder.ignoreParamsLazy.getValue();
        JSONObject extraData = JsonUtil2.parseJsonOrEmpty(copy.optString("ad_extra_data"));
        for (String key : (List<String>) ignoredKeys) {
            extraData.remove(key);
        }
        JsonUtil2.put(copy, "ad_extra_data", ViewUtils5.toJsonString(extraData));
        for (String key : (List<String>) ignoredKeys) {
            copy.remove(key);
        }
        // Labels in CLICK_EVENTS are looked up as realtime_click, the same mapping
        // RealtimeLabelMapper applies.
        if (((Set) CommerceALogHolder.realtimeEventsLazy.getValue()).contains(ClickEventNames.CLICK_EVENTS.contains(label) ? "realtime_click" : label)) {
            Logger10.info("TrackEvent", buildMessage(label, tag, refer, copy));
            return;
        }
        Logger10.debug("TrackEvent", buildMessage(label, tag, refer, copy));
    }

    public static final String buildMessage(String label, String tag, String refer, JSONObject params) {
        // Example: label show, tag feed and refer r give Label: show, Tag: feed, Refer: r, then a
        // space, a newline and params: followed by the JSON.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Label: ");
        newBuilder.append(label);
        newBuilder.append(", Tag: ");
        newBuilder.append(tag);
        newBuilder.append(", Refer: ");
        newBuilder.append(refer);
        newBuilder.append(" \nparams: ");
        newBuilder.append(params);
        return StringBuilderUtils.toStringValue(newBuilder);
    }
}

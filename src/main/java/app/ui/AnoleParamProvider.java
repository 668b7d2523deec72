/*
 * Builds a key from the event's prefix, or from a map's value entry, followed by the
 * component_type found for the event. provide tries a builder-backed event's params map first and
 * its ad_extra_data extra second, or reads a JSON-backed event's ad_extra_data string, and uses
 * undefined when nothing is found; provideFromMap returns null in that case.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.sequences.Sequence;

import org.json.JSONObject;

public final class AnoleParamProvider extends BaseParamProvider {
    public static final AnoleParamProvider INSTANCE = new AnoleParamProvider();
    /**
     * INSTANCE is declared above ALL, so static initialisation puts a non-null provider into this
     * one-element sequence, which getSequence returns.
     */
    public static final Sequence<AnoleParamProvider> ALL = ArrayUtils.asSequence(new AnoleParamProvider[]{INSTANCE});

    public AnoleParamProvider() {
        super("anole");
    }

    @Override
    public final String provide(EventParams2 eventParams) {
        String extraData = null;
        if (eventParams.fromBuilder) {
            String componentType = null;
            AdEventBuilder2 adEventBuilder2 = eventParams.builder;
            if (adEventBuilder2 != null) {
                String componentKey = AdExtraDataKeys.COMPONENT_TYPE.key;
                // A null or empty key skips the direct lookup and falls through to ad_extra_data.
                if (componentKey != null && componentKey.length() != 0) {
                    // The cast requires the builder's params to be a LinkedHashMap; a null entry
                    // also leads to the fallback.
                    Object param = ((LinkedHashMap) adEventBuilder2.params).get(componentKey);
                    if (param != null) {
                        componentType = param.toString();
                    }
                }
            }
            // Fall back to the component type inside the builder's ad_extra_data
            if (componentType == null) {
                AdEventBuilder2 adEventBuilder22 = eventParams.builder;
                if (adEventBuilder22 != null) {
                    Object extra = adEventBuilder22.getExtra(AdExtraDataKeys.AD_EXTRA_DATA.key);
                    if (extra != null) {
                        extraData = extra.toString();
                    }
                }
                JSONObject parseJsonOrEmpty = JsonUtil2.parseJsonOrEmpty(extraData);
                // Example: prefix P and extra data holding component_type card give Pcard; with no
                // such key the result is Pundefined.
                componentType = parseJsonOrEmpty.optString(AdExtraDataKeys.COMPONENT_TYPE.key, "undefined");
            }
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(eventParams.prefix);
            newBuilder.append(componentType);
            return StringBuilderUtils.toStringValue(newBuilder);
        }
        JSONObject jSONObject = eventParams.json;
        // Without json, extraData is still null at this point, and that null is what gets parsed.
        JSONObject parseJsonOrEmpty2 = JsonUtil2.parseJsonOrEmpty(jSONObject != null ? jSONObject.optString("ad_extra_data") : extraData);
        String optString = parseJsonOrEmpty2.optString(AdExtraDataKeys.COMPONENT_TYPE.key, "undefined");
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append(eventParams.prefix);
        newBuilder2.append(optString);
        return StringBuilderUtils.toStringValue(newBuilder2);
    }

    @Override
    public final String provideFromMap(Map<String, Object> map) {
        // Example: value 123 with an ad_extra_data JSONObject holding component_type card gives
        // 123card. A missing value, an ad_extra_data stored as a string rather than a JSONObject,
        // or no component_type gives null.
        Object obj = map.get("value");
        if (obj != null) {
            String valueText = obj.toString();
            if (valueText != null) {
                Object obj3 = map.get("ad_extra_data");
                if (!(obj3 instanceof JSONObject)) {
                    return null;
                }
                JSONObject jSONObject = (JSONObject) obj3;
                if (jSONObject == null) {
                    return null;
                }
                Object opt = jSONObject.opt("component_type");
                if (opt == null) {
                    return null;
                }
                String componentType = opt.toString();
                if (componentType == null) {
                    return null;
                }
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(valueText);
                newBuilder.append(componentType);
                return StringBuilderUtils.toStringValue(newBuilder);
            }
        }
        return null;
    }

    @Override
    public final Sequence<AnoleParamProvider> getSequence() {
        return ALL;
    }
}

/*
 * Handles a guide trigger result by reporting it to GiftGuideReporter with the stored request time
 * and the first sub trigger name found in the result's events.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.clientai.LiveClientTriggerConfig;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GuideTriggerSourceImpl implements GuideTriggerSource {
    /**
     * Read once from the trigger config when the instance is created.
     */
    public final List<String> businessNames = LiveClientTriggerConfig.INSTANCE.guideTriggerBusinessNames();
    /**
     * Stays 0 until set elsewhere; while 0, onGuideResult reports nothing.
     */
    public long lastRequestTime;

    @Override
    public final List<String> getBusinessNames() {
        return this.businessNames;
    }

    @Override
    public final void onGuideResult(String str, TriggerResult2 triggerResult) {
        long j = this.lastRequestTime;
        if (j == 0) {
            return;
        }
        // The business name is sent as a one-element list.
        List<String> list = Collections.singletonList(str);
        String triggerType = triggerResult.triggerType;
        long triggerTime = triggerResult.triggerTime;
        String source = triggerResult.source;
        String features = triggerResult.features;
        String label = triggerResult.label;
        String subTriggerName;
        // Takes the first non-empty "sub_trigger_name" found in the trigger event groups.
        search:
        {
            try {
                JSONArray jSONArray = triggerResult.triggerEvents;
                // triggerEvents is read as an array of groups, each an array of event objects
                // whose "params" may hold the name.
                if (jSONArray != null) {
                    RangeIterator it = RangeUtils.until(0, jSONArray.length()).iterator();
                    groups:
                    while (it.hasNext) {
                        JSONArray optJSONArray = triggerResult.triggerEvents.optJSONArray(it.nextInt());
                        if (optJSONArray != null) {
                            RangeIterator it2 = RangeUtils.until(0, optJSONArray.length()).iterator();
                            do {
                                if (!it2.hasNext) {
                                    // When a group is used up without a match, the search moves on
                                    // to the next group.
                                    continue groups;
                                }
                                JSONObject optJSONObject = optJSONArray.optJSONObject(it2.nextInt());
                                JSONObject params;
                                if (optJSONObject != null && (params = optJSONObject.optJSONObject("params")) != null) {
                                    // optString gives an empty string for a missing key, so the
                                    // loop keeps scanning.
                                    subTriggerName = params.optString("sub_trigger_name");
                                } else {
                                    subTriggerName = null;
                                }
                            } while (!LiveUtilsKt.hasText(subTriggerName));
                            // A match jumps past the reset below; e.g.
                            // [[{"params":{}}],[{"params":{"sub_trigger_name":"x"}}]] skips the
                            // first group and reports "x".
                            break search;
                        }
                    }
                    Result2.constructor_impl(Unit.INSTANCE);
                }
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
            // Reached when events are null, no group yields a name, or parsing throws, so the
            // report then carries a null name.
            subTriggerName = null;
        }
        GiftGuideReporter.reportGuideResult(j, list, triggerType, triggerTime, source, features, label, subTriggerName, null);
    }
}

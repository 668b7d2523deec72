/*
 * Handles a successful fetch made for several outreach types at once. It reports the response
 * once. Then, for each entry in the listener map, it uses the entry's key to find a mapping key in
 * the switch map, and uses that mapping key to find a payload in the business map. The matching
 * listener gets a code-0 FetchResult and that payload, or a newly built n when the key or payload
 * is missing. Each call is followed by an outreach_callback event when the A/B config turns
 * tracking on.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.fetch.OutreachExtra;
import com.ss.android.ugc.aweme.fetch.OutreachFetchResponse;
import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiOutreachSuccessCallback extends LambdaBase implements Function1 {
    public final Map<String, Object> conditions;
    public final Map<String, FetchResultListenerBase> callbacks;
    public final String timingKey;
    public final OutreachManager manager;
    public final List<String> keys;
    /**
     * The request time is copied onto every FetchResult sent in the loop, so all listeners see the
     * same value.
     */
    public final long timestamp;

    public MultiOutreachSuccessCallback(OutreachManager outreachManager, String str, List<String> list, Map<String, Object> conditions, Map<String, FetchResultListenerBase> map, long timestamp) {
        super(1);
        this.manager = outreachManager;
        this.timingKey = str;
        this.keys = list;
        this.conditions = conditions;
        this.callbacks = map;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        OutreachFetchResponse outreachFetchResponse = (OutreachFetchResponse) obj;
        // The response is reported once for the whole batch with the value 0, unlike the
        // single-type path, which passes 1.
        OutreachManager.reportFetchResult(this.timingKey, this.keys, outreachFetchResponse, this.conditions, 0, "success");
        Map<String, FetchResultListenerBase> map = this.callbacks;
        String str = this.timingKey;
        Map<String, Object> conditionMap = this.conditions;
        long requestTime = this.timestamp;
        // An empty listener map means the response is reported but no listener is called and
        // nothing is tracked.
        for (Map.Entry<String, FetchResultListenerBase> value : map.entrySet()) {
            FetchResultListenerBase listener = value.getValue();
            // The switch map is read again for each listener. The map keys are used directly as
            // type names, not converted through OutreachType.
            Map<String, String> switchMap = outreachFetchResponse.getSwitchMap();
            Object mappingKey = null;
            if (switchMap != null) {
                mappingKey = switchMap.get(value.getKey());
            }
            // Example: listeners keyed "a" and "b", switch map {"a" to "k1"}, biz map {"k1" to p}.
            // Listener "a" receives p. Listener "b" takes the else branch and receives a newly
            // built n.
            if (mappingKey != null) {
                Map<String, n> bizResp = outreachFetchResponse.getBizResp();
                n content = null;
                if (bizResp != null) {
                    content = bizResp.get(mappingKey);
                }
                if (content == null) {
                    content = new n();
                }
                OutreachLog.logInfo("signal: onTimingComing: " + str + ", fetch result:" + ", outreach: " + value.getKey() + ", content: " + content);
                // Success code 0 with an empty message. logId is null when the response has no
                // extra block.
                FetchResult fetchResult = new FetchResult(0, "");
                OutreachExtra extra = outreachFetchResponse.getExtra();
                fetchResult.logId = extra != null ? extra.getLogId() : null;
                fetchResult.timestamp = requestTime;
                // The listener is called before tracking. If it throws, the event for this entry
                // is skipped and the loop stops there.
                listener.onResult(fetchResult, str, content, conditionMap);
                OutreachPathEventConfig outreachConfig = ABTestManagerProvider.getConfig();
                if (outreachConfig != null && outreachConfig.outreachCallback) {
                    // The multi-type paths send is_active "0", while the single-type callbacks
                    // send "1".
                    EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", value.getKey()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", str), new Pair<>("outreach_conditions", conditionMap.toString()), new Pair<>("is_active", "0"), new Pair<>("error_info", "success")));
                }
            } else {
                // The listener still gets a success result, but with a newly built n. The tracked
                // error_info reads no mapping key.
                OutreachLog.logInfo("signal: onTimingComing: " + str + ": ,outreach: " + value.getKey() + " mapping key is null");
                FetchResult fetchResult = new FetchResult(0, "");
                OutreachExtra extra = outreachFetchResponse.getExtra();
                fetchResult.logId = extra != null ? extra.getLogId() : null;
                fetchResult.timestamp = requestTime;
                listener.onResult(fetchResult, str, new n(), conditionMap);
                OutreachPathEventConfig outreachConfig2 = ABTestManagerProvider.getConfig();
                if (outreachConfig2 != null && outreachConfig2.outreachCallback) {
                    EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", value.getKey()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", str), new Pair<>("outreach_conditions", conditionMap.toString()), new Pair<>("is_active", "0"), new Pair<>("error_info", "no mapping key")));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a successful fetch for one outreach type. It reports the result, then looks up this
 * type's mapping key in the response's switch map and picks the matching business payload. That
 * payload goes to the listener together with a success FetchResult. If the key or the payload is
 * missing, the listener is still called, with a newly built n as content. After the listener runs,
 * an outreach_callback event is tracked, but only when the A/B config turns tracking on.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.fetch.OutreachExtra;
import com.ss.android.ugc.aweme.fetch.OutreachFetchResponse;
import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchSuccessCallback extends LambdaBase implements Function1 {
    public final Map<String, Object> conditions;
    public final OutreachType outreachType;
    public final String timingKey;
    public final FetchResultListenerBase callback;
    /**
     * Request time supplied by the caller. It is copied onto the FetchResult this callback sends.
     */
    public final long timestamp;
    public final OutreachManager manager;
    public final List<String> keys;

    public FetchSuccessCallback(OutreachManager outreachManager, String str, List<String> list, Map<String, Object> conditions, OutreachType outreachType, FetchResultListenerBase listener, long timestamp) {
        super(1);
        this.manager = outreachManager;
        this.timingKey = str;
        this.keys = list;
        this.conditions = conditions;
        this.outreachType = outreachType;
        this.callback = listener;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        Object mappingKey;
        OutreachFetchResponse outreachFetchResponse = (OutreachFetchResponse) obj;
        // The report is made before any listener runs. The single-type paths pass 1 here, while
        // MultiOutreachSuccessCallback passes 0.
        OutreachManager.reportFetchResult(this.timingKey, this.keys, outreachFetchResponse, this.conditions, 1, "success");
        ArrayList arrayList = new ArrayList();
        Map<String, String> switchMap = outreachFetchResponse.getSwitchMap();
        if (switchMap != null) {
            for (Map.Entry<String, String> entry : switchMap.entrySet()) {
                arrayList.add(entry.getKey());
            }
        }
        // Works even when there is no switch map: a response without one is handled the same as
        // one that has no key for this type.
        Map<String, String> switchMap2 = outreachFetchResponse.getSwitchMap();
        if (switchMap2 != null) {
            mappingKey = switchMap2.get(this.outreachType.getTypeName());
        } else {
            mappingKey = null;
        }
        // Example: a switch map of {typeName to "k1"} and a biz map of {"k1" to p} gives p as the
        // content. If the biz map has no "k1" entry, a newly built n is used instead.
        if (mappingKey != null) {
            Map<String, n> bizResp = outreachFetchResponse.getBizResp();
            n content = null;
            if (bizResp != null) {
                content = bizResp.get(mappingKey);
            }
            if (content == null) {
                content = new n();
            }
            OutreachLog.logInfo("signal: trigger fetchTiming " + this.timingKey + ", fetch result, outreach: " + this.outreachType.getTypeName() + ", content: " + content);
            // Code 0 with an empty message marks success. The fail callbacks build code -1
            // instead.
            FetchResult fetchResult = new FetchResult(0, "");
            OutreachExtra extra = outreachFetchResponse.getExtra();
            // logId stays null when the response has no extra block.
            fetchResult.logId = extra != null ? extra.getLogId() : null;
            fetchResult.timestamp = this.timestamp;
            // The listener receives the fetched content along with the original timing key and
            // conditions, so it can match the answer to the request that caused it.
            this.callback.onResult(fetchResult, this.timingKey, content, this.conditions);
            OutreachPathEventConfig outreachConfig = ABTestManagerProvider.getConfig();
            // The A/B config is read again on each call. If the config is null or its
            // outreachCallback flag is off, no event is tracked.
            if (outreachConfig != null && outreachConfig.outreachCallback) {
                EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", this.outreachType.getTypeName()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", this.timingKey), new Pair<>("outreach_conditions", this.conditions.toString()), new Pair<>("is_active", "1"), new Pair<>("error_info", "success")));
            }
        } else {
            // There is no key for this type. The listener still gets a code-0 result, but with a
            // newly built n as content, and the tracked event's error_info reads no mapping key.
            OutreachLog.logInfo("signal: trigger fetchTiming " + this.timingKey + ", fetch result, mapping key is null");
            FetchResult fetchResult = new FetchResult(0, "");
            OutreachExtra extra = outreachFetchResponse.getExtra();
            fetchResult.logId = extra != null ? extra.getLogId() : null;
            fetchResult.timestamp = this.timestamp;
            this.callback.onResult(fetchResult, this.timingKey, new n(), this.conditions);
            OutreachPathEventConfig outreachConfig2 = ABTestManagerProvider.getConfig();
            if (outreachConfig2 != null && outreachConfig2.outreachCallback) {
                EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", this.outreachType.getTypeName()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", this.timingKey), new Pair<>("outreach_conditions", this.conditions.toString()), new Pair<>("is_active", "1"), new Pair<>("error_info", "no mapping key")));
            }
        }
        // Unit is the Kotlin return value for a function type that produces no result.
        return Unit.INSTANCE;
    }
}

/*
 * Handles a failed fetch made for several outreach types at once. It reports the failure once,
 * with the error message, and logs the error code. Then each registered listener gets a -1
 * FetchResult with a newly built n as content. After each listener, an outreach_callback event
 * marked fetch fail is tracked when the A/B config turns tracking on.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiOutreachFailCallback extends LambdaBase implements Function2 {
    public final Map<String, Object> conditions;
    public final Map<String, FetchResultListenerBase> callbacks;
    public final String timingKey;
    public final OutreachManager manager;
    public final List<String> keys;

    public MultiOutreachFailCallback(OutreachManager outreachManager, String str, List<String> list, Map<String, Object> conditions, Map<String, FetchResultListenerBase> map) {
        super(2);
        this.manager = outreachManager;
        this.timingKey = str;
        this.keys = list;
        this.conditions = conditions;
        this.callbacks = map;
    }

    @Override
    public final Object invoke(Object errorCode, Object error) {
        // The error code arrives boxed as a Number. It is used only in the log line.
        int intValue = ((Number) errorCode).intValue();
        Throwable th = (Throwable) error;
        // String.valueOf turns a null message into the text "null" instead of throwing.
        OutreachManager.reportFetchResult(this.timingKey, this.keys, null, this.conditions, 0, String.valueOf(th.getMessage()));
        OutreachLog.logError("signal: onTimingComing " + this.timingKey + ", fetch fail, errorCode: " + intValue + ", throwable: " + th.getMessage());
        Map<String, FetchResultListenerBase> map = this.callbacks;
        String str = this.timingKey;
        Map<String, Object> conditionMap = this.conditions;
        // Listeners are visited in the map's own order. With an empty map, the failure is still
        // reported and logged, but no listener is called and no event fires.
        for (Map.Entry<String, FetchResultListenerBase> value : map.entrySet()) {
            value.getValue().onResult(new FetchResult(-1, ""), str, new n(), conditionMap);
            OutreachPathEventConfig outreachConfig = ABTestManagerProvider.getConfig();
            if (outreachConfig != null && outreachConfig.outreachCallback) {
                EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", value.getKey()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", str), new Pair<>("outreach_conditions", conditionMap.toString()), new Pair<>("is_active", "0"), new Pair<>("error_info", "fetch fail")));
            }
        }
        return Unit.INSTANCE;
    }
}

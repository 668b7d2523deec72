/*
 * Adds realtime features computed by a strategy scene to a session's feature item whenever a
 * whitelisted dynamic feature event arrives. The constructor registers a state listener; once the
 * strategy center is ready, that listener registers the scene asynchronously, and the registration
 * callback stores it in the scene field and signals the condition. handleEvent filters events by
 * name, runs the scene through fetchFeatures and merges the returned map into the item. Each
 * outcome is reported off-thread through reportError with a numeric code: 0 for success and 1 to 5
 * for the failure points.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.features.model.DynamicFeatureConfig;
import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicFeatureManager implements EventHandler<FeatureEventPair> {
    /**
     * Null until the registration callback stores the registered scene; while it is null,
     * fetchFeatures reports code 1 and returns null.
     */
    public PSPScene scene = null;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled under the lock by the registration callback right after the scene is stored.
     */
    public final Condition condition = this.lock.newCondition();
    public final ReadyStateListener stateListener = new ReadyStateListener(this);

    public DynamicFeatureManager() {
        TTMStrategyCenterManager.registerTTMStrategyCenterStateListener(this.stateListener);
    }

    /**
     * Wraps the code and message in an ErrorReport and submits it to the callback scheduler under
     * a fixed task name, so reporting never runs on the caller's thread.
     */
    public static void reportError(int i, String str) {
        CallbackScheduler.submitTask(new ErrorReport(i, str), "feed_dynamic_feature_process");
    }

    @Override // app.ui.EventHandler
    public final void handleEvent(FeatureEventPair featureEventPair) {
        BaseEvent baseEvent = featureEventPair.event;
        SessionFeatureItem sessionFeatureItem = featureEventPair.feature;
        if (baseEvent instanceof DynamicFeatureEvent) {
            DynamicFeatureEvent dynamicFeatureEvent = (DynamicFeatureEvent) baseEvent;
            String str = dynamicFeatureEvent.eventName;
            // The whitelist comes from the lazily loaded default config; if the config or its list
            // is null, every event is ignored.
            DynamicFeatureConfig value = (DynamicFeatureConfig) FeatureConstants.defaultConfigLazy.getValue();
            if (value != null) {
                List<String> list = value.eventWhiteList;
                if (list != null && list.contains(str)) {
                    Object outcome;
                    try {
                        // A null map means either an already reported failure or an empty scene
                        // result, so nothing is merged and no code 5 report follows.
                        Map<? extends String, Object> fetchFeatures = fetchFeatures(str, dynamicFeatureEvent.params.getJson());
                        if (fetchFeatures == null) {
                            return;
                        }
                        sessionFeatureItem.dynamicFeatures.putAll(fetchFeatures);
                        outcome = Unit.INSTANCE;
                        ResultCompat.constructor_impl(outcome);
                    } catch (Throwable th) {
                        outcome = new ResultFailure(th);
                        ResultCompat.constructor_impl(outcome);
                    }
                    // Success is wrapped as Unit and any throwable as ResultFailure, so a failure
                    // appears here only from the catch path and is then reported with code 5.
                    Throwable failure = ResultCompat.exceptionOrNull_impl(outcome);
                    if (failure != null) {
                        reportError(5, failure.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Runs the scene with the event name added to the params and returns the entries of the
     * resulting map that have String keys and non-null values, or null. Reported codes: 1 no
     * scene, 2 null result, 3 a result code other than CelResult (message "code,message"), 4 data
     * that is not a Map, 0 success; an empty map returns null without any report.
     */
    public final Map<? extends String, Object> fetchFeatures(String str, JSONObject jSONObject) throws JSONException {
        PSPScene pspScene = this.scene;
        if (pspScene == null) {
            reportError(1, "scene is null");
            return null;
        }
        // putOpt adds nothing when the name is null.
        jSONObject.putOpt("feed_dynamic_event_name", str);
        SceneResult runScene = TTMStrategyCenterManager.runScene(pspScene, "feed_applog_realtime_feature", new TTMParamData(jSONObject));
        if (runScene == null) {
            reportError(2, "result is null");
            return null;
        }
        if (runScene.code != ResultCode.CelResult) {
            reportError(3, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(runScene.code).append(',').append(runScene.message)));
            return null;
        }
        Object data = runScene.data;
        if (!(data instanceof Map)) {
            reportError(4, String.valueOf(data));
            return null;
        }
        Map map = (Map) data;
        // An empty map is treated as no features and is not reported as success.
        if (map.isEmpty()) {
            return null;
        }
        // Copy only entries with String keys and non-null values
        HashMap hashMap = new HashMap();
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                Object obj = map.get(key);
                if (obj != null) {
                    hashMap.put(key, obj);
                }
            }
        }
        // Success is reported with a null message, so err_msg is written as null.
        reportError(0, null);
        return hashMap;
    }
}

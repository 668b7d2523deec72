/*
 * Acts as a ResultReporter3 that binds a final strategy once a trigger message arrives. onMessage
 * copies the trigger config's TTM scene into the FinalStrategyConfig. For feature-modify triggers
 * it also writes the message's extra.trigger_feature into the config's custom params. It then
 * calls bindStrategy with the wrapped reporter and that config. onComplete and onError go straight
 * to the reporter, while scene results are dropped.
 */
package app.ui;

import com.bytedance.android.livestrategy.LiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.FinalStrategyConfig;
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig;

import java.util.Map;

import kotlin.Pair;

/**
 * 收到触发消息后，根据策略类型设置参数，并将 FinalStrategy 交给策略中心。
 */
public final class FinalStrategyListener implements ResultReporter3 {

    public final ResultReporter3 reporter;
    public final FinalStrategyConfig config;
    public final TriggerStrategyConfig triggerConfig;
    public final LiveStrategyCenterService service;

    public FinalStrategyListener(
            ForwardingEventRelayA reporter,
            FinalStrategyConfig config,
            TriggerStrategyConfig triggerConfig,
            LiveStrategyCenterService service
    ) {
        this.reporter = reporter;
        this.config = config;
        this.triggerConfig = triggerConfig;
        this.service = service;
    }

    /**
     * Scene results are not passed to the reporter.
     */
    @Override
    public final void onSceneResult(PSPScene scene, CallResult result) {
    }

    @Override
    public final void onComplete() {
        reporter.onComplete();
    }

    @Override
    public final void onError(DecisionError error) {
        reporter.onError(error);
    }

    @Override
    public final void onMessage(SubscribeEvent event) {
        // 根据策略类型为 FinalStrategy 的 custom params 设置参数
        config.setTtmScene(triggerConfig.getTtmScene());
        if (triggerConfig.getType() == StrategyType.FEATURE_MODIFY.getType()) {
            Map<String, Object> currentParams = config.getCustomParams();
            Object extraObj = event.params != null ? event.params.get("extra") : null;
            Map<String, Object> extra = extraObj instanceof Map ? (Map<String, Object>) extraObj : null;
            // String.valueOf turns a missing params map, a missing or non-map extra, or a missing
            // key into the text "null", so the param is always a string.
            String triggerFeature = String.valueOf(extra != null ? extra.get("trigger_feature") : null);
            // Existing custom params are changed in place. With none, a new mutable map holding
            // only trigger_feature is installed.
            if (currentParams != null) {
                currentParams.put("trigger_feature", triggerFeature);
            } else {
                config.setCustomParams(MapUtils5.mutableMapOf(new Pair<>("trigger_feature", triggerFeature)));
            }
        }
        // Runs for every message, whatever the strategy type, after the config changes above.
        service.bindStrategy(reporter, config);
    }
}

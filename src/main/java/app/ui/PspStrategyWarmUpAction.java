/*
 * Warms up the PSP strategy by getting or registering the scene named by the inner-flow downgrade
 * decision config, inside a trace section. The consumed item is ignored, so every call does the
 * same work.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;
import com.bytedance.android.livesdk.performancetune.strategy.model.CommonDecisionConfig;

public final class PspStrategyWarmUpAction<T> implements Consumer2 {
    public static final PspStrategyWarmUpAction INSTANCE = new PspStrategyWarmUpAction<>();

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.warmUpPspStrategyIfNeeded$1");
        LiveInnerFlowDowngradePipeline pipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        DeferredValue2 holder = StrategyRunner2.cacheHolder;
        LiveInnerFlowDowngradePipeline pipelineRef = LiveInnerFlowDowngradePipeline.INSTANCE;
        // The scene key comes from the pipeline's current decision config, so a changed config
        // registers a different scene.
        CommonDecisionConfig config = LiveInnerFlowDowngradePipeline.getDecisionConfig();
        PspStrategy value = (PspStrategy) StrategyRunner2.pspStrategy.getValue();
        // Uses getOrRegister, so a repeated call for a key that is already known does not register
        // the scene twice.
        value.getOrRegisterScene(config.getTtmSceneKey());
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.warmUpPspStrategyIfNeeded$1");
    }
}

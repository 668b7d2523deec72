/*
 * Consumer that ignores its argument and, while the downgrade pipeline is enabled, counts calls in
 * the pipeline's static sessionCounter, calling fetchDowngradeStatus(1) once the count reaches
 * perfScoreCacheSize and then starting the count over.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeSceneSetting;

public final class DecisionNewlyLoopTrigger<T> implements Consumer {
    public static final DecisionNewlyLoopTrigger INSTANCE = new DecisionNewlyLoopTrigger();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.triggerDowngradeDecisionNewlyLoop$1");
        // While the pipeline is disabled the counter is left untouched.
        if (LiveInnerFlowDowngradePipeline.enabled) {
            LiveInnerFlowDowngradePipeline.sessionCounter++;
            LiveInnerFlowDowngradeSceneSetting liveInnerFlowDowngradeSceneSetting = LiveInnerFlowDowngradeSceneSetting.INSTANCE;
            // With a cache size of 5, calls one to four only count and the fifth fetches and
            // resets; StrategyLoopTrigger increments and resets this same counter.
            if (LiveInnerFlowDowngradePipeline.sessionCounter >= liveInnerFlowDowngradeSceneSetting.getValue().perfScoreCacheSize) {
                LiveInnerFlowDowngradePipeline.sessionCounter = 0;
                LiveInnerFlowDowngradePipeline liveInnerFlowDowngradePipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
                LiveInnerFlowDowngradePipeline.fetchDowngradeStatus(1);
            }
        }
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerDowngradeDecisionNewlyLoop$1");
    }
}

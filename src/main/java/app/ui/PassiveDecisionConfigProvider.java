/*
 * Zero-argument function object returning the passive decision config held in the pipeline's
 * decision state, read afresh on each invoke rather than captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

import kotlin.jvm.functions.Function0;

public final class PassiveDecisionConfigProvider extends LambdaBase implements Function0 {

    public PassiveDecisionConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LiveInnerFlowDowngradePipeline liveInnerFlowDowngradePipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        return LiveInnerFlowDowngradePipeline.getDecisionState().passiveDecisionConfig;
    }
}

/*
 * Zero-argument function object that reads the pipeline's decision state and returns its active
 * decision business list, passed through ListUtils.copyList.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

import kotlin.jvm.functions.Function0;

public final class DecisionBizListProvider extends LambdaBase implements Function0 {

    public DecisionBizListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LiveInnerFlowDowngradePipeline liveInnerFlowDowngradePipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        // getDecisionState is read on every invoke, so each call reflects the state at that
        // moment.
        return ListUtils.copyList(LiveInnerFlowDowngradePipeline.getDecisionState().activeDecisionBizList);
    }
}

/*
 * Stateless failure consumer that, inside matching trace markers, reads the downgrade pipeline
 * singleton and builds a "report summary failed: " message from the received object, keeping
 * neither.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

/**
 * 内部流程摘要上报失败处理器
 */
public final class InnerFlowSummaryFailureHandler<T> implements Consumer2 {

    public static final InnerFlowSummaryFailureHandler INSTANCE = new InnerFlowSummaryFailureHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.reportSummary$3");
        // Reading INSTANCE forces the pipeline class to be initialized if it is not already.
        LiveInnerFlowDowngradePipeline pipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        // append(Object) uses String.valueOf, so a null argument yields "report summary failed:
        // null".
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("report summary failed: ").append(obj));
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.reportSummary$3");
    }
}

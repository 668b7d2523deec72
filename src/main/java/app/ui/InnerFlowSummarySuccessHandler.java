/*
 * Stateless success consumer that ignores its argument; inside matching trace markers it only
 * reads the downgrade pipeline singleton.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

/**
 * 内部流程摘要上报成功处理器
 */
public final class InnerFlowSummarySuccessHandler<T> implements Consumer2 {

    public static final InnerFlowSummarySuccessHandler INSTANCE = new InnerFlowSummarySuccessHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.reportSummary$2");
        // Reading INSTANCE forces the pipeline class to be initialized on first use.
        LiveInnerFlowDowngradePipeline pipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.reportSummary$2");
    }
}

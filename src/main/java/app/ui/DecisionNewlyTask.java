/*
 * Runnable that hands one business's new and old downgrade status, together with the stashed
 * states, to that business's DowngradeBizHandler inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

import java.util.Map;

public final class DecisionNewlyTask implements Runnable {
    public final String key;
    public final DowngradeBizHandler handler;
    public final int newStatus;
    public final int oldStatus;
    public final Map<String, Object> stashedStates;

    public DecisionNewlyTask(String str, DowngradeBizHandler downgradeBizHandler, int i, int i2, Map<String, ? extends Object> map) {
        this.key = str;
        this.handler = downgradeBizHandler;
        this.newStatus = i;
        this.oldStatus = i2;
        // The cast keeps the same map object and only changes its static generic type for
        // SceneRequest.
        this.stashedStates = (Map<String, Object>) map;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.triggerDowngradeDecisionNewlyOnce$1$1$1$1");
        try {
            // The key is checked when the task runs, so a handler removed from bizHandlers after
            // this task was built is not called.
            if (LiveInnerFlowDowngradePipeline.bizHandlers.containsKey(this.key)) {
                this.handler.handle(new SceneRequest(Integer.valueOf(this.newStatus), Integer.valueOf(this.oldStatus), SceneContext.current(), this.stashedStates, false, 32));
            }
        } catch (Throwable th) {
            // Recoverable throwables from the handler are swallowed so the trace end still runs;
            // any other throwable is rethrown.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerDowngradeDecisionNewlyOnce$1$1$1$1");
    }
}

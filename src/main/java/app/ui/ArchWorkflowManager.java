/*
 * Workflow service: runWorkflow takes an explicit Continuation, and results per task id and named
 * boolean flags are observed as streams.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput;

public interface ArchWorkflowManager {
    Object runWorkflow(AIGCArchWorkflowInput input, Continuation continuation);

    FlowSource3<AIGCArchWorkflowResult> observeResult(String taskId);

    TaskResult4<Boolean> observeFlag(String flag);
}

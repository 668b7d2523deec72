/*
 * Failed workflow result, carrying the reason, optional server task id and ET data.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowETData

data class AIGCArchWorkflowFailed(val serverTaskId: String?, val reason: AigcException, val etData: AIGCArchWorkflowETData): AIGCArchWorkflowResult()

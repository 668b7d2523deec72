/*
 * Successful workflow result, pairing the workflow output with its ET data.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowETData

data class AIGCArchWorkflowFinished(val result: AIGCArchWorkflowOutput, val etData: AIGCArchWorkflowETData): AIGCArchWorkflowResult()

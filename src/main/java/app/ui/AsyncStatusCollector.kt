/*
 * Reacts to each status string from an async task flow: when the handler judges it async mode, the
 * task is submitted with the stored size, panel, input and source, and the handler's pending job
 * and job are cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncStatusCollector<T>(
    private val handler: BaseAIGCHandler,
    private val taskId: String,
    private val width: Int,
    private val height: Int,
    private val panelName: String,
    private val input: CommonParentTaskInput,
    private val source: Source,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        handler.run {
            if (!isAsyncMode(value as String?)) return@run
            submitTask(taskId, width, height, panelName, input, source)
            handler.pendingJob?.cancel()
            handler.job?.cancel()
        }
    }
}

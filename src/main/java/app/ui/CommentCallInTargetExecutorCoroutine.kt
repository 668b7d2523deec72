/*
 * Runs targetBlock on the caller's context, then passes callback to CallInTargetExecutorCoroutine
 * on IoDispatcher.instance, suspending until it returns before the end marker.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun CommentCallInTargetExecutorCoroutine(
    targetBlock: Runnable,
    callback: Runnable
) {
    TraceLogger.begin("CommentThreadUtil@2101.callInTargetExecutor$1")
    targetBlock.run()
    withContext(IoDispatcher.instance) {
        CallInTargetExecutorCoroutine(callback)
    }
    TraceLogger.end("CommentThreadUtil@2101.callInTargetExecutor$1")
}

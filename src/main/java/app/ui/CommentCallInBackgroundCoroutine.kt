/*
 * Runs targetBlock on the caller's context first, then passes callback to
 * CallInBackgroundCoroutine on IoDispatcher.instance, suspending until it returns.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun CommentCallInBackgroundCoroutine(
    targetBlock: Runnable,
    callback: Runnable
) {
    TraceLogger.begin("CommentThreadUtil@2101.callInBackground$1")
    targetBlock.run()
    withContext(IoDispatcher.instance) {
        CallInBackgroundCoroutine(callback)
    }
    TraceLogger.end("CommentThreadUtil@2101.callInBackground$1")
}

/*
 * Starts the controller's jobs, releases the prepare job unless it is already released, preloads
 * effects on the IO dispatcher, then runs the given function. A RuntimeException from any step is
 * logged with its message and passed to controller.handleError.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun forwardOperationJobCoroutine(controller: ForwardPrepareController, function: suspend () -> Unit) {
    TraceLogger.begin("ForwardOperationManager@7828.startCoroutineJob\$1")
    
    try {
        controller.jobs.start()
        
        val prepareJob = controller.jobs.prepareJob
        // If release throws an IllegalStateException, it is swallowed so that preloading and the
        // function still run.
        try {
            if (!prepareJob.isReleased) {
                prepareJob.release()
            }
        } catch (ignored: IllegalStateException) {}
        
        withContext(CoroutineDispatchers.io) {
            PreloadEffectCoroutine()
        }
        
        function()
    } catch (e: RuntimeException) {
        ToolsLog.error(
            "ForwardOperationManager",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().apply {
                    append("Exception in coroutine job: ")
                    append(e.message)
                }
            )
        )
        controller.handleError(e)
    }
    
    TraceLogger.end("ForwardOperationManager@7828.startCoroutineJob\$1")
}

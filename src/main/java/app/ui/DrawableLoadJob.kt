/*
 * Calls the loader in the caller's context, then hands its result, possibly null, to the callback
 * through a job run on the IO dispatcher.
 */
package app.ui

import coroutines.withContext

class DrawableLoadJob(
    private val loader: () -> Any?,
    private val callback: (Any?) -> Unit,
) {
    suspend fun execute() {
        TraceSection.begin("ECDrawableLoader@89b4.loadDrawable$3")
        val drawable = loader()
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        // The dispatcher switch happens only after loading has finished.
        withContext(dispatcher) {
            DeliverDrawableJob(drawable, callback = callback).execute()
        }
        TraceSection.end("ECDrawableLoader@89b4.loadDrawable$3")
    }
}

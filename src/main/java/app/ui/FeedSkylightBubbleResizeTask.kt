/*
 * Waits, then runs a BubbleResizeBlock for the given assem so its bubble container is resized,
 * with the whole sequence bracketed by trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem

suspend fun updateBubbleContainerSize(assem: FeedSkylightBubbleAssem) {
    TraceLogger.begin("FeedSkylightBubbleAssem@dbba.updateBubbleContainerSize\$1")
    // This suspend call holds the coroutine before any resize work starts.
    DelayHelper.delay(5000)
    val mainDispatcher = CoroutineDispatchers.mainDispatcher
    val dispatcher = IoDispatcher.createdSource
    val resizeBlock = BubbleResizeBlock(assem, null)
    // The resize block runs on the main dispatcher after the delay.
    CoroutineLauncher.withContext(mainDispatcher, resizeBlock)
    TraceLogger.end("FeedSkylightBubbleAssem@dbba.updateBubbleContainerSize\$1")
}

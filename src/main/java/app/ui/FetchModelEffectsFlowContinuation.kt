/*
 * Runs the effect-fetching block on the main thread as a child of a callback flow. The flow stays
 * open until that block, or a cancelling collector, closes the channel.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun SmartMovieProcessor.fetchModelEffectsAsFlow(model: NLEModel, useSdkRender: Boolean): Flow<Unit> = callbackFlow<Unit> {
    TraceLogger.begin("SmartMovieNLEPipeline@d86f.fetchModelEffectsAsFlow\$1")
    // Launched in the producer scope, so cancelling the flow also cancels this block.
    launch(Dispatchers.Main) {
        fetchModelEffectsBlock(model, useSdkRender, this@callbackFlow)
    }
    awaitClose()
    TraceLogger.end("SmartMovieNLEPipeline@d86f.fetchModelEffectsAsFlow\$1")
}

/*
 * Builds the NLE pipeline flow. It requests a model and turns each model into an effect-fetching
 * flow, inside a scope that waits for all the work it starts.
 */
package app.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SmartMovieProcessor.execute(request: NleRequest): Flow<NleResponse> = flow<NleResponse> {
    TraceLogger.begin("SmartMovieNLEPipeline@d86f.execute\$1")
    // coroutineScope returns only after every child launched on scope has finished, so the flow
    // cannot complete early.
    coroutineScope {
        val scope = this
        request.requestNleModel(scope, this@flow) {
            fetchModelEffectsAsFlow(it, request.nleRequestConfig.useSdkEffectRender)
        }
    }
    TraceLogger.end("SmartMovieNLEPipeline@d86f.execute\$1")
}

/*
 * Pairs the latest load state with the latest mask state as PhotoSwapTransform values and feeds
 * each to a StatefulFlowCollector.
 */
package app.ui

import Y.StatefulFlowCollector
import kotlinx.coroutines.flow.combine

class PhotoSwapAnimContinuation(private val holder: MediaThumbnailHolder, private val message: ChatMessage4) {

    suspend fun run() {
        TraceLogger.begin("PhotoswapAnimAbilityImpl@603.launchPhotoSwapAnimAndReturnJob\$1")
        // Combine emits only after both flows have produced a value, and run suspends until
        // collection ends.
        combine(holder.controller.loadState.asFlow(), holder.controller.maskState, ::PhotoSwapTransform).collect(
            StatefulFlowCollector(holder, message, 9)
        )
        TraceLogger.end("PhotoswapAnimAbilityImpl@603.launchPhotoSwapAnimAndReturnJob\$1")
    }
}

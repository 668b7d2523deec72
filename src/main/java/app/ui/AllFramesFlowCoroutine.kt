/*
 * Runs one concurrent FramesFlowTask per request with a non-empty path and sends each non-empty
 * frame list, paired with its path, into the producer channel. Results are awaited in request
 * order, so emissions keep that order even when tasks finish in another order. After the last
 * request a completion event is logged and the channel is closed, which lets awaitClose return.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Pair<List<Bitmap>, String>>.allFramesFlowCoroutine(
    service: MixEditingFeatureExtractionService,
    creation: List<ExtractionRequest>,
    mixEditingFeatureParam: MixEditingFeatureParam,
    net: String,
    callback: Callback,
) {
    TraceSection.begin("MixEditingFeatureExtractionService@fa48.getAllFramesFlow$1")
    // Stored on the callback so that the completion event can measure elapsed time from this
    // point.
    callback.startMillis = System.currentTimeMillis()
    var extractedFrameCount = 0

    val validCreation = creation.filter { it.path.isNotEmpty() }
    validCreation
        .map {
            async {
                FramesFlowTask(
                    service = service,
                    request = it,
                    mixEditingFeatureParam = mixEditingFeatureParam,
                    net = net,
                ).extract()
            }
        }
        .forEachIndexed { index, deferredResult ->
            if (!deferredResult.isCancelled) {
                val bitmapList =
                    deferredResult.await() // Wait for the current async task to finish
                // Counts frames from every awaited result, with a null result counted as zero, for
                // the completion event.
                extractedFrameCount += (bitmapList?.size ?: 0)

                if (!bitmapList.isNullOrEmpty()) {
                    // The index refers to validCreation, the same list the deferreds were built
                    // from, so the path matches its result.
                    val localMaterialPath = validCreation[index].path
                    trySend(bitmapList to localMaterialPath)
                }
            }
            // Runs even when the last deferred was cancelled, so the event is still logged and the
            // channel still closes.
            if (index == validCreation.size - 1) {
                // report event
                val creationId = mixEditingFeatureParam.creationId ?: ""
                val duration = (System.currentTimeMillis() - callback.startMillis)
                // Counts all requests, including those dropped for having an empty path.
                val materialCount = creation.size
                val params = EventParamsBuilder()
                params.putString("creation_id", creationId)
                params.putLong(duration, "extracted_frame_duration_ms")
                params.putInt(extractedFrameCount, "extracted_frame_count")
                params.putInt(materialCount, "asset_count")
                EventLogger.onEvent("tools_mix_material_frame_extraction_complete", params.params)
                close()
            }
        }
    awaitClose() // Wait until the flow is closed
    TraceSection.end("MixEditingFeatureExtractionService@fa48.getAllFramesFlow$1")
}

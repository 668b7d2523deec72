/*
 * Asks the feature extraction service for features of every input, using the "item" session and
 * the "autocut" material type. It then removes empty algorithm entries from each returned feature
 * before handing the list back. Trace begin and end markers wrap the work.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService

suspend fun autoCutFeaturesFetchContinuation(
    inputs:             List<FeatureInput>,
    scene:              Set<String>,
): List<Pair<FeatureExtraction, Int>>? {
    TraceLogger.begin("AutoCutHelperKt@3851.getFeaturesExtraction\$3\$1\$1")
    val localResults =
        ServiceManager.get()
            .getService(IMixEditingFeatureExtractionService::class.java)
            .getFeatures(
                inputs,
                scene,
                "item",
                MixEditingFeatureParam("autocut", null),
            )
    // Drop algorithms that produced no values.
    localResults?.forEach { pair ->
        pair.first.algorithm = LinkedHashMap<String, List<String>>().apply {
            // The loop still reads the old map, because the new map replaces it only after apply
            // finishes.
            for ((key, value) in pair.first.algorithm) {
                // Null or empty lists are dropped, so {a=[x], b=[]} becomes {a=[x]}, and the
                // LinkedHashMap keeps the surviving keys in their original order.
                if (!value.isNullOrEmpty()) {
                    this[key] = value
                }
            }
        }
    }
    TraceLogger.end("AutoCutHelperKt@3851.getFeaturesExtraction\$3\$1\$1")
    return localResults
}

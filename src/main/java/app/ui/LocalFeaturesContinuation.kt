/*
 * Fetches local features for the inputs through the extraction service. The session id, material
 * type and content source type are passed in the feature parameter. A cancellation during the
 * fetch is logged and then either swallowed as a null result or rethrown, depending on a boolean
 * flag. Other exceptions propagate and skip the end trace marker.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import java.util.concurrent.CancellationException

suspend fun localFeaturesContinuation(
    inputs:             List<FeatureInput>,
    scene:              Set<String>,
    sessionId:           String,
    materialType:        String,
    contentSourceType:   String,
): List<Pair<FeatureExtraction, Int>>? {
    TraceLogger.begin("MixEditingFeatureExtractionServiceKt@6aea.getLocalFeatures\$1\$1\$1\$localFeatureResults\$1")
    val result =
        try {
            ServiceManager.get()
                .getService(IMixEditingFeatureExtractionService::class.java)
                .getFeatures(
                    inputs,
                    scene,
                    sessionId,
                    MixEditingFeatureParam(
                        materialType,
                        contentSourceType,
                    ),
                )
        } catch (e: CancellationException) {
            ToolsLog.error(LogTags.MIX_EDITING, "MIX_EDITING_FEATURE_EXTRACTION", e)
            // With the flag off, callers see null just as if no features were returned. With it
            // on, the cancellation reaches the calling coroutine.
            if (!BooleanFlag.isFlagEnabled()) {
                null
            } else {
                throw e
            }
        }
    TraceLogger.end("MixEditingFeatureExtractionServiceKt@6aea.getLocalFeatures\$1\$1\$1\$localFeatureResults\$1")
    return result
}

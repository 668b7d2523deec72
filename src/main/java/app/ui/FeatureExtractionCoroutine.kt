/*
 * Runs executeTask for a key with the frame source opened first and always released afterwards. A
 * CancellationException is logged and becomes a null result, while other exceptions propagate
 * after the release.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

internal suspend fun FeatureExtractionTask.featureExtraction(
    frameSource: FrameSource?,
    defer: Deferred<List<Bitmap>?>,
    key: String,
    mixEditingFeatureParam: MixEditingFeatureParam
): List<Bitmap>? {
    TraceSection.begin(
        "MixEditingFeatureExtractionTask@c1fc.featureExtraction$3"
    )
    frameSource?.open()
    val featureExtractionResult = try {
        executeTask(defer, key, mixEditingFeatureParam)
    } catch (e: CancellationException) {
        Log.wtf("MIX_EDITING_FEATURE_EXTRACTION", e)
        null
    } finally {
        frameSource?.release()
    }
    TraceSection.end(
        "MixEditingFeatureExtractionTask@c1fc.featureExtraction$3"
    )
    return featureExtractionResult
}

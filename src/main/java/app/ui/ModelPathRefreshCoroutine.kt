/*
 * Performs the same lookup as ModelPathLoadCoroutine: after a true resource check it picks the
 * highest-version model, sets the engine's model path, and caches the path only if it names an
 * existing file, with trace calls around the step.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper
import kotlinx.coroutines.CoroutineScope

internal class ModelPathRefreshCoroutine(
    private val engine: ByteNNNativeTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ByteNNNativeTask@77bc.getModelPath\$3")

        if (PitayaResourceHelper.checkResource(engine.cacheKey).first) {
            PitayaResourceHelper.clearResource(engine.cacheKey, null)
            // Keeps the first model with the highest version
            val bestModel = PitayaResourceHelper.fetchPackageInfo(engine.cacheKey)
                .third?.models
                ?.maxByOrNull { it.version }
            // A missing package, model list or model leaves an empty path.
            engine.modelPath = bestModel?.originModelPath ?: ""
            if (LocalFile(engine.modelPath).exists() && LocalFile(engine.modelPath).isFile) {
                ByteNNNativeTask.cacheRepo.storeString(engine.cacheKey, engine.modelPath)
            }
        }

        TraceLogger.end("ByteNNNativeTask@77bc.getModelPath\$3")
    }
}

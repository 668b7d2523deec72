/*
 * Looks up the package for the engine's cache key and picks the model with the highest version. It
 * stores that model's origin path on the engine and, when the path is an existing regular file,
 * saves it in ByteNNNativeTask.cacheRepo under the same key. Nothing happens unless the resource
 * check reports true, and trace begin and end calls bracket the step.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper
import com.bytedance.pitaya.api.bean.PTYModelInfo
import kotlinx.coroutines.CoroutineScope

internal class ModelPathLoadCoroutine(
    private val engine: ByteNNNativeTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ByteNNNativeTask@77bc.getModelPath\$2")

        if (PitayaResourceHelper.checkResource(engine.cacheKey).first) {
            PitayaResourceHelper.clearResource(engine.cacheKey, null)
            val pkg = PitayaResourceHelper.fetchPackageInfo(engine.cacheKey)
            val models = pkg.third?.models
            val bestModel: PTYModelInfo?
            if (models != null) {
                // The strict less-than test keeps the earliest model among equal versions, so
                // versions 1, 3, 3 select the first 3; a null or empty list yields no model.
                val iterator = models.iterator()
                if (iterator.hasNext()) {
                    var maxModel = iterator.next()
                    if (iterator.hasNext()) {
                        var max = maxModel.version
                        while (true) {
                            val next = iterator.next()
                            val version = next.version
                            if (max.compareTo(version) < 0) {
                                maxModel = next
                                max = version
                            }
                            if (!iterator.hasNext()) {
                                break
                            }
                        }
                    }
                    bestModel = maxModel
                } else {
                    bestModel = null
                }
            } else {
                bestModel = null
            }

            // Without a model the path becomes empty, which the file check below rejects, so
            // nothing is cached.
            val path = bestModel?.originModelPath ?: ""
            engine.modelPath = path
            if (LocalFile(engine.modelPath).exists() && LocalFile(engine.modelPath).isFile()) {
                ByteNNNativeTask.cacheRepo.storeString(engine.cacheKey, engine.modelPath)
            }
        }
        TraceLogger.end("ByteNNNativeTask@77bc.getModelPath\$2")
    }
}

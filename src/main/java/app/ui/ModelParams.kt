/*
 * Mutable settings for loading a model, which toMap flattens into a string map; the defaults
 * include OpenCL, 2 threads and a KV length of 300.
 */
package app.ui

import java.io.File

data class ModelParams(
    var modelFile: File? = null,
    var gpuLayer: Int = 0,
    val promptCachePaths: MutableSet<String> = mutableSetOf(),
    var runtimeCachePath: String = "/data/local/tmp/",
    var backend: String = "OpenCL",
    var numThread: Int = 2,
    var maxKvLength: Int = 300,
    var openProfile: Boolean = false,
    var memory: String = "high",
    var forwardDataType: String = "",
    val loraConfig: MutableMap<String, String> = mutableMapOf(),
    var vitParams: VIPParams? = null,
) {
    /**
     * Gives an empty string when no model file is set.
     */
    fun getModelFileName(): String {
        return modelFile?.name ?: ""
    }

    fun toMap(): Map<String, String> {
        // check isPromptCache
        val isPromptCache = promptCachePaths.any {
            val cacheFile = LocalFile(it)
            cacheFile.exists()
        }
        // Exactly ten keys are emitted. loraConfig, vitParams and the cache paths themselves are
        // left out, and a null modelFile gives an empty model_path.
        return mapOfPairs(
            pairs = arrayOf(
                "model_path" to (modelFile?.absolutePath ?: ""),
                "backend" to backend,
                "num_thread" to numThread.toString(),
                "gpy_layer" to gpuLayer.toString(),
                "max_kv_length" to maxKvLength.toString(),
                "is_prompt_cache" to isPromptCache.toString(),
                "open_profiling" to openProfile.toString(),
                "forward_data_type" to forwardDataType,
                "memory" to memory,
                "runtime_cache_path" to runtimeCachePath,
            )
        )
    }
}

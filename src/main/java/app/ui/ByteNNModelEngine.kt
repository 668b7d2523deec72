/*
 * Runs on-device neural network inference for one task config, reading its load parameters
 * (business name, forward type, thread count, whether to trust a cached model path) once at
 * construction. The model path comes either from a path stored in a shared key-value repo under
 * the business name or from the resource helper's package info, and a usable path found that way
 * is written back to the repo. A single native bridge is created lazily under a mutex and reused
 * by preloading and by every inference call. Execution walks one context or a chain of contexts,
 * writes results back into each context, and can release the model afterwards.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper
import com.ss.android.ugc.aweme.tars.impl.TarsOutputStruct
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.clientai.android.bitmap.BitmapNative
import com.tiktok.clientai.android.bytenn.bridge.ByteNNNativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ByteNNModelEngine(
    override val taskConfig: TarsConfig.TaskConfig,
) : TarsDownloadNode {
    override val name: String = taskConfig.task
    /**
     * Key for both the shared path repo and the resource helper; it is empty when the parameter is
     * missing.
     */
    private val businessName =
        taskConfig.engine
            ?.config
            ?.loadParams
            ?.get("business_name") ?: ""
    /**
     * Missing or non-numeric values such as "abc" fall back to 0.
     */
    private val forwardType =
        taskConfig.engine
            ?.config
            ?.loadParams
            ?.get("forward_type")
            ?.toIntOrNull() ?: 0
    private val threadCount =
        taskConfig.engine
            ?.config
            ?.loadParams
            ?.get("number_thread")
            ?.toIntOrNull() ?: 1
    /**
     * Strict parsing accepts only exactly "true" or "false", so "True" yields null and therefore
     * false.
     */
    private val modelPathFromCache =
        taskConfig.engine
            ?.config
            ?.loadParams
            ?.get("model_path_from_keva")
            ?.toBooleanStrictOrNull() ?: false
    /**
     * Read from the task's own config map rather than the engine load params, with the same strict
     * parsing.
     */
    private val releaseAfterRun =
        (taskConfig.config["run_and_release"] as String?)?.toBooleanStrictOrNull() ?: false
    private val cacheDirPath = AppContextHolder.getContext().cacheDir.absolutePath

    /**
     * Serialises bridge creation in obtainBridge so that concurrent callers end up sharing one
     * bridge.
     */
    private val modelPathProvider = Mutex()

    /**
     * Volatile so the lock-free fast path in obtainBridge sees a bridge published by another
     * coroutine.
     */
    @Volatile
    private var nativeBridge: ByteNNNativeBridge? = null

    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    private var modelPath = ""
    /**
     * Becomes false after the first background launch in resolveModelPath, so that launch happens
     * at most once per instance.
     */
    private var preloadPending = true

    override fun release() {
        // Only the model is released; the bridge reference stays set, so later calls reuse the
        // same bridge object.
        nativeBridge?.releaseModel()
    }

    override suspend fun execute(taskContext: TaskContextProvider) {
        if (taskConfig.batch) {
            dispatchAllInputs(taskContext)
        } else {
            runSingleInput(taskContext.getContext())
        }
        // Reached only when no input threw, because exceptions from runSingleInput propagate and
        // skip the release.
        if (releaseAfterRun) release()
    }

    private suspend fun dispatchAllInputs(taskContext: TaskContextProvider): Boolean {
        var currentContext: TaskContext? = taskContext.getContext()
        // Batch mode follows the nextContext links until null, running every context in order.
        while (currentContext != null) {
            runSingleInput(currentContext)
            currentContext = currentContext.nextContext
        }
        return true
    }

    override fun resolveModelResource(observable: TarsEnvObservableCoroutine): Any? {
        // With modelPathFromCache set, a cached path that exists as a regular file short-circuits
        // resolution; otherwise the resource helper resolves the model.
        val cachedPath = cacheRepo.getString(businessName, "")
        return if (modelPathFromCache &&
            cachedPath.isNotBlank() &&
            LocalFile(cachedPath).exists() &&
            LocalFile(cachedPath).isFile()
        ) {
            true to null
        } else {
            PitayaResourceHelper.resolve(businessName, true, observable)
        }
    }

    override suspend fun preloadModel(callback: PreloadCallback?) {
        runCatching {
            val modelFilePath = resolveModelPath()
            if (modelFilePath.isEmpty() || !LocalFile(modelFilePath).exists()) {
                throw PitayaException("$businessName model file $modelFilePath not exist", "runtime")
            }
            // The path is resolved again here, which repeats the repo or package-info lookup done
            // above.
            obtainBridge().initModel(
                threadCount,
                forwardType,
                resolveModelPath(),
                cacheDirPath,
            )
        }
            .onSuccess { callback?.onSuccess(null) }
            .onFailure {
                callback?.onError(PitayaException("preload into memory failed", it))
            }
    }

    override suspend fun downloadModel(callback: TaskCallback?) {
        // Evaluating hasCachedModel blocks the calling thread through runBlocking.
        if (hasCachedModel) {
            callback?.onSuccess(null)
        } else {
            PitayaResourceHelper.preload(businessName, callback)
        }
    }

    override val isBridgeReady: Boolean
        get() = nativeBridge?.isModelLoaded() ?: false

    override val hasCachedModel: Boolean
        get() = runBlocking { checkNodeResourceReady() }

    private suspend fun runSingleInput(taskContext: TaskContext) {
        val keys =
            taskConfig.engine
                ?.config
                ?.inferenceParams
                ?.get("feature_keys")
                ?.split("|")
        // For example, "a|b" gives inputs in the order a then b; an empty string splits to a
        // single "" key, which is not empty and is therefore required as an input key.
        if (keys.isNullOrEmpty()) {
            throw PitayaException("`feature_keys` is mandatory and cannot be empty, as it defines the input order.", "runtime")
        }
        val rawInput = taskContext.inputs
        if (!rawInput.keys.containsAll(keys)) {
            throw PitayaException("Input data is missing required keys. Expected: $keys, but only found: ${rawInput.keys}", "runtime")
        }

        // Check for BitmapNative in inputs
        val bitmapNative = rawInput.values.find { it is BitmapNative } as? BitmapNative
        if (bitmapNative != null) {
            val result = try {
                obtainBridge().runBitmapInput(
                    bitmapNative.inputName,
                    threadCount,
                    forwardType,
                    cacheDirPath,
                    bitmapNative.handle,
                )
            } finally {
                // Runs even if the bridge call throws, so the bitmap is freed on every path.
                bitmapNative.release()
            }
            if (result.isSuccess) {
                publishOutputs(taskContext, result.data)
            } else {
                taskContext.markFailed(PitayaException(result.message, "runtime"))
            }
            return
        }

        // Each key becomes one float array, for example IntArray [1, 2] becomes [1f, 2f] and a
        // list ["1.5", "x"] becomes [1.5f, 0f].
        val inputs =
            keys.map { key ->
                when (val value = rawInput[key]) {
                    is FloatArray -> value
                    is DoubleArray -> value.map { it.toFloat() }.toFloatArray()
                    is IntArray -> value.map { it.toFloat() }.toFloatArray()
                    is ArrayList<*> -> {
                        value
                            .map { it.toString().toFloatOrNull() ?: 0f }
                            .toFloatArray()
                    }

                    else -> {
                        // A missing key's null value also lands here and reports a null type name.
                        throw PitayaException(
                            "Unsupported data type for key " +
                                "'$key'. Expected FloatArray, DoubleArray, or IntArray, but got ${value?.javaClass?.simpleName}.",
                            "runtime",
                        )
                    }
                }
            }
        val result =
            obtainBridge().runMultiInput(
                threadCount,
                forwardType,
                cacheDirPath,
                inputs,
            )
        if (result.isSuccess) {
            publishOutputs(taskContext, result.data)
        } else {
            taskContext.markFailed(PitayaException(result.message, "runtime"))
        }
    }

    private suspend fun obtainBridge(): ByteNNNativeBridge {
        // Fast path that takes no lock once a bridge exists.
        nativeBridge?.let { return it }
        return modelPathProvider.withLock {
            // Checked again inside the lock because another caller may have created the bridge
            // while this one waited.
            nativeBridge?.let { return@withLock it }
            val modelPath = resolveModelPath()
            if (modelPath.isEmpty() || !LocalFile(modelPath).exists()) {
                // When the path is missing, resolveModelPath has already launched
                // modelPathRefreshCoroutine before this throws.
                throw PitayaException("Model file not available and will start to download. Path: {$modelPath}", "runtime")
            }
            ByteNNNativeBridge(modelPath).also { newBridge ->
                nativeBridge = newBridge
            }
        }
    }

    private suspend fun resolveModelPath(): String {
        if (modelPathFromCache) {
            modelPath = cacheRepo.getString(businessName, "")
            // The cached path counts only when it is non-blank and names an existing regular file.
            if (modelPath.isNotBlank() && LocalFile(modelPath).exists() && LocalFile(modelPath).isFile) {
                if (preloadPending) {
                    // Cached path found; launch the background work only once
                    coroutineScope.launch {
                        modelPathLoadCoroutine()
                    }
                    preloadPending = false
                }
                return modelPath
            }
        }
        val payload = PitayaResourceHelper.loadPackageInfo(businessName)
        // Uses the first model's origin path from the package info and falls back to empty when
        // any step is null.
        modelPath = payload.third
            ?.models
            ?.firstOrNull()
            ?.originModelPath
            ?: ""
        if (modelPath.isNotEmpty() && LocalFile(modelPath).exists()) {
            // Caches the found path under the business name for later lookups by any engine with
            // that name.
            cacheRepo.storeString(businessName, modelPath)
        } else {
            coroutineScope.launch {
                modelPathRefreshCoroutine()
            }
        }
        return modelPath
    }

    private fun publishOutputs(
        taskContext: TaskContext,
        outputs: Map<String, FloatArray>?,
    ) {
        // The first output array is published under three keys, as two outputs and one input, so
        // later nodes can read it either way.
        outputs
            ?.values
            ?.firstOrNull()
            ?.let { firstArray ->
                taskContext.putOutputs(mapOf(Pair("float_array_output", firstArray)))
                taskContext.putOutputs(mapOf(Pair("direct_buffer_data", firstArray)))
                taskContext.putInputs(mapOf(Pair("float_array_output", firstArray)))
            }

        val outputKeys =
            taskConfig.engine
                ?.config
                ?.inferenceParams
                ?.get("output_keys")
                ?.split("|")
        // For example, "score|label" with three outputs names them score and label, then keeps the
        // third output's own key.
        val keySize = outputKeys?.size ?: 0
        val structuredOutput =
            outputs?.entries?.mapIndexed { i, (defaultKey, data) ->
                TarsOutputStruct(
                    if (i < keySize) outputKeys?.let { ListProtector.get(it, i) as String? } ?: "" else defaultKey,
                    data,
                )
            }
        structuredOutput?.let {
            taskContext.putOutputs(mapOf(Pair("bytenn_output", it)))
            taskContext.putInputs(mapOf(Pair("bytenn_output", it)))
        }
    }

    companion object {
        /**
         * A single repo shared by all instances, so engines with the same business name share one
         * cached path.
         */
        private val cacheRepo = Keva.getRepo("bytenn_model_path")
    }
}

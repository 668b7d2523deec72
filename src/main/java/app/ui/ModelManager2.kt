/*
 * Backs the native SDK's model delegate on the Kotlin side. It keeps a map from model names to
 * local files, checks that those files exist, downloads models through Bellatrix on an IO
 * coroutine and compares md5 values to find changed models. Two flags tie these steps together:
 * downloading blocks verification while a fetch runs, and integrityVerified caches a successful
 * check until the next download starts. Completion results from Bellatrix reach the queued
 * wrappers through a weak reference set at construction.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ilasdk.jni.ILASDKError
import com.bytedance.ilasdk.jni.Model
import com.bytedance.ilasdk.jni.ModelDelegate
import com.bytedance.ilasdk.jni.ModelDownloadCallback
import com.bytedance.ilasdk.jni.ModelNameInfoVector
import com.bytedance.ilasdk.jni.ModelVector
import com.bytedance.ilasdk.jni.StringVector
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

internal class ModelManager(
    host: NoOpHelper2?,
) : ModelDelegate() {

    private val host = host
    private var models: Map<String, ModelFileInfo> = mapOf()
    private var downloading = false
    private var integrityVerified = false
    private val callbacks = mutableListOf<CallbackWrapper>()

    init {
        // Only a weak reference to notifyCallbacks is stored, so Bellatrix does not keep this
        // manager alive. Assigning it replaces whatever callback an earlier instance set.
        Bellatrix.callbackRef = WeakReference(::notifyCallbacks)
    }

    /**
     * Does nothing when the manager was built without a host.
     */
    fun InitHost() {
        if (host != null) {
            host.init()
        }
    }

    fun ReleaseHost() {
        if (host != null) {
            host.release()
        }
    }

    /**
     * Exposes each tracked model as a native Model, with a null md5 turned into an empty string.
     */
    override fun ModelInfos(): ModelVector {
        return ModelVector(models.map {
            Model().apply {
                model_name_ = it.key
                model_file_path_ = it.value.filePath
                md5_ = it.value.md5() ?: ""
            }
        })
    }

    override fun VerifyIntegrity(): Int {
        val start = SystemClock.elapsedRealtime()
        // A running download reports kILAModelDownloading, and an earlier success returns at once
        // without touching the files again.
        if (downloading) return ILASDKError.kILAModelDownloading.swigValue()
        if (integrityVerified) return ILASDKError.kILASucc.swigValue()

        var allValid = true
        // Works on a copy of the map, drops every entry whose file is missing, and stores the
        // pruned copy. Dropped entries therefore also vanish from later ModelInfos calls.
        models = models.toMutableMap().apply {
            entries.iterator().apply {
                while (hasNext()) {
                    val next = next()
                    with(LocalFile(next.value.filePath)) {
                        if (exists()) {
                            // valid!
                        } else {
                            allValid = false
                            this@apply.remove()
                        }
                    }
                }
            }
        }

        // Checks run in this order: download in progress, then missing files, then an empty map.
        // If every file is missing, the result is still kILAModelInvalidate.
        // kILAModelDownloadFailure comes only when the map was already empty.
        val result = when {
            downloading -> ILASDKError.kILAModelDownloading.swigValue()
            !allValid -> ILASDKError.kILAModelInvalidate.swigValue()
            models.isEmpty() -> ILASDKError.kILAModelDownloadFailure.swigValue()
            else -> ILASDKError.kILASucc.swigValue()
        }

        if (result == ILASDKError.kILASucc.swigValue()) {
            integrityVerified = true
        }

        val end = SystemClock.elapsedRealtime()

        return result
    }

    override fun DownloadModels(models: ModelVector?, callback: ModelDownloadCallback?) {

        // The map is keyed by model name, so duplicate names in the request collapse into one
        // entry.
        val modelsInfo = models?.map { it.model_name_ to (it.model_name_ to it.model_type_) }?.toMap() ?: emptyMap()

        val modelNames = modelsInfo.keys.toTypedArray()
        // On success, reports back only the paths whose names were requested, each as a Model with
        // its name and file path.
        val success = { paths: Map<String, String> ->
            callback?.onSuccess(
                ModelVector(
                    paths.filterKeys { modelsInfo.containsKey(it) }.map {
                        Model().apply {
                            model_name_ = it.key
                            model_file_path_ = it.value
                        }
                    }
                )
            )
        }
        // A null exception is reported with an empty message.
        val failure = { reason: Int, e: Exception? ->
            callback?.onFailure(reason, e?.message ?: "")
        }
        val start = SystemClock.elapsedRealtime()

        CoroutineLauncher.launch(
            context = CoroutineDispatchers.ioDispatcher
        ) {
            Bellatrix.fetch(
                models = modelNames,
                start = start,
                success = success,
                failure = failure
            )
        }
    }

    // Returns the names of models whose md5 differs from the preset entry of the same name.
    override fun JudgeUpdateAlgorithm(algo: ModelVector, preset: ModelVector): StringVector {
        val result = StringVector()
        val map = mutableMapOf<String, String>()

        // A later preset entry with the same name overwrites an earlier one. Algo models whose
        // names are absent from the preset are never reported.
        preset.forEach { model ->
            map[model.model_name_] = model.md5_
        }

        algo.forEach { model ->
            if (map.containsKey(model.model_name_)) {
                if (map[model.model_name_] != model.md5_) {
                    result.add(model.model_name_)
                }
            }
        }

        return result
    }


    /**
     * A null list does nothing, and a null tag becomes an empty string.
     */
    override fun PreloadModels(tag: String?, modelInfos: ModelNameInfoVector?) {
        modelInfos?.let {
            downloadModels(
                tag = tag ?: "",
                models = modelInfos,
            )
        }
    }

    private fun downloadModels(
        tag: String,
        models: ModelNameInfoVector,
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        CoroutineLauncher.launch(
            context = CoroutineDispatchers.ioDispatcher
        ) {
            // Clearing the cached result forces VerifyIntegrity to recheck the files after this
            // fetch. downloading is set just before the fetch and cleared by either outcome.
            integrityVerified = false
            val names = models.map { it.model_name_ }.distinct()
            val onSuccess = {
                downloading = false
                success?.invoke()
            }
            val onFailure = {
                downloading = false
                failure?.invoke()
            }
            downloading = true
            Bellatrix.fetch(names.toTypedArray(), onFailure) {
                // Cleared again on success, so the next VerifyIntegrity checks the newly fetched
                // files.
                integrityVerified = false
                onSuccess()
            }
        }
    }

    /**
     * Holds this manager's lock while it calls each queued wrapper once, with onSuccess or with
     * onError and the exception, then removes it. The list is empty afterwards.
     */
    @Synchronized
    private fun notifyCallbacks(success: Boolean, e: Exception? = null) {
        if (callbacks.isNotEmpty()) {
            callbacks.iterator().also {
                while (it.hasNext()) {
                    val m = it.next()
                    if (success) {
                        m.onSuccess?.invoke()
                    } else {
                        m.onError?.invoke(e)
                    }
                    it.remove()
                }
            }
        }
    }
}

/*
 * Handles a chunked AB fetch. On a result it marks the save stages and clears the cached config
 * when the task holds one, posts saving of the returned list with onConfigSaved as completion, and
 * stores the meta version. On a failure it may report the response on a background executor.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask

class ChunkFetchCallback(
    val task: FetchABTestCommonOptimizedChunkTask,
    val json: JsonObject
) : RequestCallback() {
    override fun onFinish() {
        // no-op
    }

    override fun onResult(
        configObject: JsonObject,
        requestMap: Set<String>,
        resultArr: List<JsonObject>?
    ) {
        // Stages and the clear happen only when the task's state already has a config.
        task.state.config?.let {
            AbSettingsReporter.setStage("ab_common_request_save_config_data")
            AbSettingsReporter.setStageEnd("ab_common_request_save_config_data_finish_to_end")
            // Clear the old one
            ConfigStore.clear()
            PendingConfigHolder.pending = null
        }

        resultArr?.let { abrUpdated ->
            val onSaved = { task.onConfigSaved(configObject, json) }
            // Saving is posted to the main scheduler, so it runs outside this callback.
            MainScheduler.getInstance().post(
                Runnable { task.saveConfig(abrUpdated, requestMap, onSaved) }
            )
        }

        // 保存 绑定 version
        try {
            // A missing field saves an empty string, and a value that can't be read as a string
            // throws, so nothing is saved.
            val metaVersion = json.get("meta_version")?.asString ?: ""
            MetaVersionStore.save(metaVersion)
        } catch (e: Exception) {
        }
    }

    override fun onFailure(failedObject: JsonObject?) {
        failedObject?.let {
            // Reporting happens only when FeatureGate72 is on and runs off the calling thread.
            if (FeatureGate72.isEnabled()) {
                ExecutorHolder.getExecutor().submit(Runnable {
                    AbSettingsReporter.reportFailedResponse(it)
                })
            }
        }
    }
}

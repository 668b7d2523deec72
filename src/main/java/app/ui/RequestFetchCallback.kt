/*
 * Handles a request fetch. On a result it marks the save stages, clears the cached and pending
 * config, posts saving of the returned list with onConfigSaved as completion, and stores the meta
 * version. On a failure it may report the response on a background executor.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedRequest

class RequestFetchCallback(
    val request: FetchABTestCommonOptimizedRequest,
    str: String?,
    val json: JsonObject
) : RequestCallback() {
    override fun onFinish() {
        // no-op
    }

    override fun onResult(
        responseObj: JsonObject,
        configObject: Set<String>,
        rawList: List<JsonObject>?
    ) {
        // Unlike the chunk callback, stages are marked and the old config is cleared on every
        // result.
        AbSettingsReporter.setStage("ab_common_request_save_config_data")
        AbSettingsReporter.setStageEnd("ab_common_request_save_config_data_finish_to_end")
        // Clear the old one
        ConfigStore.clear()
        PendingConfigHolder.pending = null

        rawList?.let { arr ->
            val onSaved = { request.onConfigSaved(responseObj, json) }
            // Saving is posted to the main scheduler, so it runs outside this callback.
            MainScheduler.getInstance().post(
                Runnable { request.saveConfig(arr, configObject, onSaved) }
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

    override fun onFailure(responseObj: JsonObject?) {
        responseObj?.let { obj ->
            if (FeatureGate72.isEnabled()) {
                ExecutorHolder.getExecutor().submit(Runnable {
                    AbSettingsReporter.reportFailedResponse(obj)
                })
            }
        }
    }
}

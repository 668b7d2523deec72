/*
 * Turns one NleRequest into at most one event on a FlowCollector: an NleModelEvent when there is
 * no network, or an AutoCutResponseEvent carrying a model and a map of extras. It first tries to
 * build a model locally from the request's template JSON on the IO dispatcher. If that yields
 * nothing, it calls the remote render-config service, parses the reply into an NLEModelResponse,
 * and then either restores an NLE editor model or passes the raw asset data through. Outcomes are
 * reported to the optional OptConfig2 through reportFailure. Malformed or non-zero-status replies
 * throw NleResponseException, while a failed or null service call ends with no event.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Holds the optional config that receives the reports and the request whose extras drive every
 * branch; invoke is the only entry point.
 */
internal class RequestNleCoroutine(
    private val optConfig: OptConfig2?,
    private val nleRequest: NleRequest
) {
    /**
     * Marks the request as loading and not cancelled before any work, so those flags stay set on
     * every exit path, including exceptions.
     */
    suspend operator fun invoke(flow: FlowCollector<Event?>) {
        nleRequest.isLoading = true
        nleRequest.isCancelled = false
        // Extras are strings, so parseBoolean treats a missing key or anything other than "true"
        // (case-insensitive) as false; for example "TRUE" gives true and an absent key gives
        // false.
        val enablePreloading = java.lang.Boolean.parseBoolean(
            nleRequest.extras["enable_preloading"]
        )
        val useAigt = java.lang.Boolean.parseBoolean(
            nleRequest.extras["use_aigt"]
        )
        // Runs before the network check, so it also happens when the request stops early for lack
        // of a network.
        optConfig?.cancelPending()
        if (!NetworkUtils.isNetworkAvailable(AppContext.context)) {
            // With no network this emits an NleModelEvent, reports with false and 1000, and
            // returns before any template or server work.
            flow.emit(
                NleModelEvent(
                    "Local Network NoAvailable",
                    5
                )
            )
            optConfig?.reportFailure(
                false,
                1000,
                0,
                "Local Network NoAvailable",
                nleRequest.requestId(),
                "GetRenderConfigAutoCut",
                null,
                "",
                null,
                null,
                nleRequest.extras["autocut_template_type"],
                nleRequest.extras["source"],
                enablePreloading
            )
            return
        }
        // An empty template string counts as absent, so only non-empty JSON attempts the local
        // build.
        val templateJson = nleRequest.templateJson.takeIf { it.isNotEmpty() }
        if (templateJson != null) {
            val model: NLEModel? = withContext(CoroutineDispatchers.ioDispatcher) {
                AutoCutEditUtils.buildTemplateModel(
                    templateJson,
                    nleRequest
                )
            }
            // Without a local model the config is requested from the server instead
            if (model != null) {
                // Copies the extras into a fresh insertion-ordered map, so the emitted event gets
                // its own map and the request's extras are not modified.
                val extraMap: MutableMap<String, String?> = LinkedHashMap()
                extraMap.putAll(nleRequest.extras)
                flow.emit(
                    AutoCutResponseEvent(
                        model,
                        extraMap
                    )
                )
                AutoCutEditUtils.logModel("callInBackground", model, templateJson, nleRequest, "", null)
                AutoCutLauncher.log(
                    LogLevel.LEVEL_INFO,
                    "autocut param#templateJson is not empty, return"
                )
                return
            }
        }
        // Missing or non-numeric values fall back to defaults: 0 for the mdp flag, -1 for the
        // template type, and "" for the string fields.
        val isFirstTemplateFromMdp = nleRequest.extras["is_first_template_from_mdp"]?.toIntOrNull() ?: 0
        val templateType = nleRequest.extras["autocut_template_type"]?.toIntOrNull() ?: -1
        val templateGroupId = nleRequest.extras["autocut_template_group_id"] ?: ""
        val featureList = nleRequest.extras["feature_list"] ?: ""
        val featureCodes = nleRequest.extras["feature_codes"] ?: ""
        val protocolVersion = nleRequest.extras["protocol_version"] ?: ""
        // runCatching turns any exception from the service call into null, and a null Retrofit
        // service also gives null.
        val responseJson: String? = runCatching {
            AutoCutEditUtils.getRetrofitService()?.getService(
                nleRequest.requestId(),
                "GetRenderConfigAutoCut",
                templateType,
                templateGroupId,
                isFirstTemplateFromMdp,
                if (enablePreloading) 1 else 0,
                if (useAigt) 1 else 0,
                featureList,
                featureCodes,
                protocolVersion,
                useAigt
            )
        }.getOrNull()
        // A null reply returns with no event and no report, so the collector sees nothing.
        if (responseJson == null) {
            return
        }
        AutoCutLog.i(AutoCutEditUtils.TAG, "remove execId=${nleRequest.execId}")
        // A reply that Gson cannot map throws an NleResponseException with no arguments; later
        // checks pass the response in.
        val response = runCatching {
            GsonProvider.fromJson(responseJson, NLEModelResponse::class.java)
        }.getOrNull() ?: throw NleResponseException()
        if (response.statusCode != 0) {
            throw NleResponseException(response)
        }
        if (response.data.isNullOrEmpty()) {
            throw NleResponseException(response)
        }
        // A null isAsset takes this model branch like false; only an explicit true takes the
        // pass-through branch.
        if (response.isAsset != true) {
            // The data must parse as a JSON object; an array, a primitive or invalid text throws.
            val jsonObject: JsonObject = runCatching {
                JsonParser.parseString(response.data).asJsonObject
            }.getOrNull() ?: throw NleResponseException(response)
            val isFirstFromMdp = nleRequest.extras["is_first_template_from_mdp"]?.toIntOrNull() ?: 0
            val preloadingEnabled = java.lang.Boolean.parseBoolean(nleRequest.extras["enable_preloading"])
            // JsonElement.toString gives the serialized JSON, so a missing key yields "" and
            // string values keep their quotes. For the mode, only a JSON number 2 becomes exactly
            // "2".
            val configBeforeFix = runCatching {
                jsonObject.asJsonObject.get("nle_config_before_fix")?.toString() ?: ""
            }.getOrNull() ?: throw NleResponseException(response)
            val nleConfig = runCatching {
                jsonObject.asJsonObject.get("nle_config")?.toString() ?: ""
            }.getOrNull() ?: throw NleResponseException(response)
            val dualVersionMode = runCatching {
                jsonObject.asJsonObject.get("nle_dual_version_mode")?.toString() ?: ""
            }.getOrNull() ?: throw NleResponseException(response)
            // Mode "2" renders the config from before the fix and hands the fixed one on for download
            val renderConfig: String
            val downloadConfig: String
            if (dualVersionMode == "2") {
                renderConfig = configBeforeFix
                downloadConfig = nleConfig
            } else {
                renderConfig = nleConfig
                downloadConfig = configBeforeFix
            }
            AutoCutLog.i(
                AutoCutEditUtils.TAG,
                "COMPREHENSION_NLE: mode=$dualVersionMode, renderConfig empty=${renderConfig.isEmpty()}, downloadConfig empty=${downloadConfig.isEmpty()}"
            )
            // The render config must pass StringUtils.isValid and also be non-empty, or the
            // request throws.
            if (!StringUtils.isValid(renderConfig)) {
                throw NleResponseException(response, null)
            }
            if (renderConfig.isEmpty()) {
                throw NleResponseException(response, "")
            }
            // The editor is restored from the render config and then committed and closed before
            // its model is read. The restore error is not thrown; it is only passed to logModel.
            val editor: NLEEditor = NleEditorFactory.create()
            val error: NLEError = editor.restore(renderConfig)
            editor.commit()
            editor.done()
            val model: NLEModel = editor.model
            AutoCutEditUtils.logModel(
                "renderConfig",
                model,
                renderConfig,
                nleRequest,
                "logId=${response.extra?.logId}",
                error
            )
            // The first audio track of the rendered model is dropped
            model.tracks.firstOrNull { it.trackType == TrackType.AUDIO }?.let { model.removeTrack(it) }
            val extraMap: MutableMap<String, String?> = LinkedHashMap()
            extraMap.putAll(nleRequest.extras)
            var responseTemplateType: String? = null
            var responseGroupId: String? = null
            var templateTag: String? = null
            var templateSubtitle: String? = null
            // Any Gson failure inside this block stops the remaining reads but keeps the values
            // already set; the rest stay null.
            runCatching {
                // template_type is read with toString, so a string value keeps its quotes, while
                // group id and tag use asString.
                responseTemplateType = if (jsonObject.asJsonObject.has("template_type")) {
                    jsonObject.asJsonObject.get("template_type").toString()
                } else {
                    null
                }
                responseGroupId = if (jsonObject.asJsonObject.has("template_group_id")) {
                    jsonObject.asJsonObject.get("template_group_id")?.asString ?: ""
                } else {
                    null
                }
                templateTag = if (jsonObject.asJsonObject.has("template_tag")) {
                    jsonObject.asJsonObject.get("template_tag")?.asString ?: ""
                } else {
                    null
                }
                // The subtitle is read only when the mdp flag is 1, and it is kept only when it is
                // non-empty.
                if (isFirstFromMdp == 1) {
                    val subtitle = jsonObject.asJsonObject.get("template_subtitle")?.asString
                    if (!subtitle.isNullOrEmpty()) {
                        templateSubtitle = jsonObject.asJsonObject.get("template_subtitle")?.asString
                    }
                }
            }
            // Values that pass isValid overwrite keys already copied from the request. The
            // response's template_type is stored under "template_type", not the request's
            // "autocut_template_type".
            if (StringUtils.isValid(responseTemplateType)) {
                extraMap["template_type"] = responseTemplateType
            }
            if (StringUtils.isValid(responseGroupId)) {
                extraMap["autocut_template_group_id"] = responseGroupId
            }
            if (StringUtils.isValid(templateTag)) {
                extraMap["autocut_template_tag"] = templateTag
            }
            if (StringUtils.isValid(null)) {
                extraMap["template_title"] = null
            }
            if (StringUtils.isValid(templateSubtitle)) {
                extraMap["template_subtitle"] = templateSubtitle
            }
            if (StringUtils.isValid(null)) {
                extraMap["icon_url"] = null
            }
            // Sets the speed variation type on the model as the string form of its integer; a
            // non-numeric value is silently ignored.
            runCatching {
                jsonObject.asJsonObject.get("speed_variation_type")?.let {
                    model.setExtra("autocut_speed_variation_type", it.asInt.toString())
                }
            }
            // The download config is always stored, even when empty, and the log id may be null.
            extraMap["comprehension_nle"] = downloadConfig
            extraMap["autocut_nle_log_id"] = response.extra?.logId
            extraMap["aigt_resp_status"] = response.aigtRespStatus.toString()
            // Counts as success only when "highlight_result" is the string "success"; a missing
            // key gives false.
            val highlightSuccess = try {
                "success" == jsonObject.asJsonObject.get("highlight_result")?.asString
            } catch (e: NleResponseException) {
                AutoCutLog.e(AutoCutEditUtils.TAG, e)
                false
            }
            AutoCutEditUtils.logModel(
                "renderConfig1",
                model,
                renderConfig,
                nleRequest,
                "logId=${response.extra?.logId}",
                error
            )
            // Reports with true, the log id, the material list and the highlight flag. The
            // template type comes from the response if present, otherwise from the request extras.
            optConfig?.reportFailure(
                true,
                0,
                0,
                null,
                nleRequest.requestId(),
                "GetRenderConfigAutoCut",
                response.extra?.logId,
                null,
                nleRequest.materialList,
                highlightSuccess,
                responseTemplateType ?: nleRequest.extras["autocut_template_type"],
                nleRequest.extras["source"],
                preloadingEnabled
            )
            // Emits the model last, after both logModel calls and the report.
            flow.emit(
                AutoCutResponseEvent(
                    model,
                    extraMap
                )
            )
        } else {
            // This map is not seeded from the request's extras; it carries only the raw response
            // data and the status.
            val extraMap: MutableMap<String, String?> = LinkedHashMap()
            extraMap["aigt_response"] = response.data
            extraMap["aigt_resp_status"] = response.aigtRespStatus.toString()
            val preloadingEnabled = java.lang.Boolean.parseBoolean(nleRequest.extras["enable_preloading"])
            // Reports with the AIGT template type value and a null highlight flag, then emits an
            // event with no model.
            optConfig?.reportFailure(
                true,
                0,
                0,
                null,
                nleRequest.requestId(),
                "GetRenderConfigAutoCut",
                response.extra?.logId,
                null,
                nleRequest.materialList,
                null,
                AutoCutTemplateType.AIGT.value.toString(),
                nleRequest.extras["source"],
                preloadingEnabled
            )
            flow.emit(
                AutoCutResponseEvent(
                    null,
                    extraMap
                )
            )
        }
    }

}

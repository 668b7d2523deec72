/*
 * Converts media models into MetaExt items and stops with failure code 1010 at the first unusable
 * path. It then prepares the list and sends the request down one of two paths, chosen by request
 * type. Template types preload effects and request through a URL cut source. The other types build
 * an NleRequest and transform its results through a fresh NleFlowState. Every result is emitted
 * into the caller's collector.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.ugc.aweme.autocut.FirstPageMonitor
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.ugc.android.davinciresource.DavinciResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<AutoCutNleResult>.requestNLEModelAsFlow(
    taskId: String,
    musicId: String,
    templateId: String,
    mediaModelList: List<AutoCutMediaModel>,
    autoCutThemeData: RequestType,
    templateType: Int,
    templateData: String?,
    templateUrl: String,
    creativeInfo: CreativeInfo,
    source: String,
    moduleSet: Set<String>,
    hasComprehensionNLE: Boolean,
    monitor: AutoCutMonitor?,
    hasFragmentMus: Boolean,
    nleListener: AutoCutNleListener?,
    lifecycleOwner: LifecycleOwner,
    isFirstTemplate: Boolean,
    musicLogId: String?,
    templateGroupId: String?,
    isFirstTemplateFromMdp: Boolean,
    enablePreloadingVideo: Boolean,
    enableAIGTemplate: Boolean
) {
    TraceSection.begin("AutoCutHelper@27e4.requestNLEModelAsFlow\$1")
    AutoCutLogger.log(
        LogLevel.LEVEL_INFO,
        "AutoCutHelper requestRecommendedNLEModel: taskId = $taskId, musicId: $musicId, templateId: $templateId" +
                "mediaModelList: ${mediaModelList.map { it.filePath }}"
    )
    Logger.info(
        LogTag,
        "AutoCutHelper",
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("COMPREHENSION_NLE: requestType=")
                .append(autoCutThemeData.name).append(", templateType=").append(templateType)
        )
    )
    // The HTTP client is set before either request path runs.
    DavinciResource.setHttpClient(HttpClientProvider.get())

    val mediaList = ArrayList<MetaExt>()
    mediaList.addAll(mediaModelList.map { mediaModel ->
        MetaExt().apply {
            // A valid filePath is preferred; otherwise fileUriPath, or an empty string, is used.
            // Whichever is chosen must still pass the check below.
            path = if (MediaPathChecker.isValid(mediaModel.filePath)) {
                mediaModel.filePath
            } else {
                mediaModel.fileUriPath ?: ""
            }
            width = mediaModel.width
            height = mediaModel.height
            isVideo = mediaModel.isVideoType
            duration = mediaModel.duration
            // A missing date gives a createTime of 0.
            createTime = mediaModel.date?.toLong() ?: 0L
        }
    })
    // Media whose path cannot be used ends the request with a failure state
    val invalidMedia = mediaList.firstOrNull { !MediaPathChecker.isValid(it.path) }
    if (invalidMedia != null) {
        // Only the first invalid item is described, and nothing is requested.
        emit(AutoCutFailureState(AutoCutLogger.describeMedia(invalidMedia), 1010))
        // The trace is ended here because this return skips the end at the bottom.
        TraceSection.end("AutoCutHelper@27e4.requestNLEModelAsFlow\$1")
        return
    }

    SmartMovieUtils.prepareMetaList(mediaList)

    Logger.info(
        LogTag,
        "AutoCutHelper",
        "JSON_COMPRESS," +
                "requestType=${autoCutThemeData}, templateId=${templateId}, is cmp = ${templateData?.startsWith("CMP")}" +
                ", templateData empty=${templateData.isNullOrEmpty()}" +
                ", templateUrl=${templateUrl}"
    )

    // A null serialization result becomes an empty string.
    val creativeJsonStr = GsonHolder.toJson(creativeInfo) ?: ""
    when (autoCutThemeData) {
        RequestType.TEMPLATE_CC,
        RequestType.TEMPLATE_PUGC,
        RequestType.TEMPLATE_AIGT -> {
            Logger.info(
                LogTag,
                "AutoCutHelper",
                "CC_PRELOAD_EFFECT: source=" + source + ", isURL=" + templateData.isNullOrEmpty()
            )
            // Effects are preloaded before the request. templateData is not used further in this
            // branch; templateUrl serves both as the URL cut source and as a plain argument.
            FirstPageMonitor.preloadEffects(moduleSet, "", templateType)
            emitAll(
                CutSourceFactory.requestNLEModelByCutSource(
                    ServiceLocator.application,
                    CutSource(templateUrl, CutSourceType.URL),
                    mediaList, creativeJsonStr, hasComprehensionNLE,
                    templateId, templateUrl,
                    templateType,
                    monitor,
                    hasFragmentMus, nleListener, lifecycleOwner
                )
            )
        }

        else -> {
            // The first element of the pair becomes feature_list and the second becomes
            // feature_codes.
            val featurePair = TemplateFeatureProvider.getFeatureParams(TemplateScene.AUTO_CUT)
            // A null templateData becomes an empty cmpScriptId.
            val cmpScriptId = templateData ?: ""
            val nleRequest = NleRequest(
                scriptId = taskId,
                musicId = musicId,
                mediaList = mediaList,
                beautyList = ArrayList(),
                creativeRequirement = creativeJsonStr,
                resultInfo = true,
                isFirstTemplate = isFirstTemplate,
                cmpScriptId = cmpScriptId,
                hasComprehensionNLE = hasComprehensionNLE
            )
            nleRequest.extraParams = HashMap<String, String?>().apply {
                put("source", source)
                put("autocut_template_type", templateType.toString())
                // A null or empty musicLogId is sent as "not_set".
                put("autocut_music_log_id", if (musicLogId.isNullOrEmpty()) "not_set" else musicLogId)
                put("autocut_log_template_url", templateUrl.ifEmpty { "not_set" })
                put("autocut_log_template_url", templateId.ifEmpty { "not_set" })
                // The value may be null, which the String? map accepts.
                put("autocut_template_group_id", templateGroupId)
                // This flag is sent as "1"/"0", while the flags below use "true"/"false".
                put("is_first_template_from_mdp", if (isFirstTemplateFromMdp) "1" else "0")
                put("enable_preloading", enablePreloadingVideo.toString())
                put("feature_list", featurePair.first)
                put("feature_codes", featurePair.second)
                put("protocol_version", "2")
                put("use_aigt", enableAIGTemplate.toString())
            }
            // A new state for each request; all values of this request's result flow share it.
            val state = NleFlowState()
            emitAll(
                NleModelRequester.request(nleRequest)
                    .transform(
                        mediaList,
                        creativeInfo,
                        monitor,
                        nleListener,
                        lifecycleOwner,
                        state
                    )
            )
        }
    }
    // Reached after either emitAll finishes.
    TraceSection.end("AutoCutHelper@27e4.requestNLEModelAsFlow\$1")
}

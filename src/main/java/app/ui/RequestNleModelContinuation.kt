/*
 * Asks the template restorer for an NLEModel built from a resource id and template JSON, and
 * delivers the result as a flow. Every media item from mediaProvider becomes a Meta in the
 * request. The request also carries creative info serialized to JSON and fixed log parameters.
 * AITemplateNleRequestCallback holds this producer scope, so the model arrives through it. The
 * flow stays suspended in awaitClose until the channel closes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.smartmovie.jni.Meta
import com.bytedance.ies.smartmovie.jni.NLEModelRequestParams
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.bytedance.ies.smartmovie.jni.VecMeta
import com.bytedance.ies.smartmovie.jni.VecStr
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun TemplateContext.requestNleModel(
    resourceId: String,
    templateJson: String,
): Flow<NLEModel> = callbackFlow {
    TraceLogger.begin("AITemplateAssetDownloader@2497.requestNLEModel\$1\$1")
    val mediaList = VecMeta().apply {
        mediaProvider().forEach { model ->
            val meta = Meta().also {
                // A local filePath is used when the file exists. Otherwise the URI path is used,
                // and a null URI becomes an empty string.
                it.path = if (model.filePath.isExistFile()) model.filePath else model.fileUriPath.orEmpty()
                it.width = model.width
                it.height = model.height
                it.isVideo = model.isVideoType
                it.duration = model.duration
            }
            this.add(meta)
        }
    }
    // The string list is passed empty. If creativeInfoProvider is null, or returns null, a null
    // value is handed to toJson.
    val params = NLEModelRequestParams(
        resourceId,
        mediaList,
        VecStr(),
        GsonProtectorUtils.toJson(GsonProviderHolder.getInstance().getGson(), creativeInfoProvider?.invoke()),
    ).also {
        it.useResourceId = true
        it.templateJSON = templateJson
        it.ignoreCompress = it.ignoreCompress
        it.enableAsyncRender = it.enableAsyncRender
        it.enableBatchFetch = false
        val extraParams = UnorderedMapStrStr().apply {
            put("source", "source_auto_cut")
            put("autocut_template_type", TemplateType.ALGORITHM_TEMPLATE.value.toString())
            put("autocut_music_log_id", "not_set")
            put("autocut_log_template_url", "not_set")
            put("autocut_log_template_url", "not_set")
            put("autocut_template_group_id", "")
        }
        it.extraParams = extraParams
    }
    // Registering starts the request, and the callback sends into this producer scope.
    PluginRegistry.registerAITemplateNleRestorer(
        params,
        AITemplateNleRequestCallback(resourceId, this)
    )
    // Keeps the flow alive until the callback or the collector closes the channel.
    awaitClose()
    TraceLogger.end("AITemplateAssetDownloader@2497.requestNLEModel\$1\$1")
}

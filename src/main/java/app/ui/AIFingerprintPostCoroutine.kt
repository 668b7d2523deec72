/*
 * Uploads an AIGC fingerprint record for a post. It reads the fingerprint id and AIGC label type
 * from the edit model's privacy settings. It stops early when there is no id, or when the content
 * is neither labelled nor detected as AIGC. Otherwise it builds a JSON body with C2PA info and
 * metadata and sends it through a Retrofit-created API with execute(), waiting on that call before
 * returning.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.aigc.aifingerprint.AIFingerprintApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

private suspend fun postFingerprintModel(
    param: VideoPublishEditModel,
    awemeId: String,
) {
    val privacyModel = param.creativeModel.privacySettingModel
    val fingerprintId = privacyModel.fingerprintId

    if (fingerprintId.isNullOrEmpty()) {
        return
    }

    // Only content labelled as AIGC or containing AIGC material is reported.
    val isAigcLabel = privacyModel.aigcInfo.AIGCLabelType == 2
    val hasAigcContent = AigcContentHelper.hasAigcContent(param)
    // Either condition is enough: label type 2 with no detected content still uploads, and so does
    // any other label type when AIGC content is found.
    if (!isAigcLabel && !hasAigcContent) {
        return
    }

    val labelType = privacyModel.aigcInfo.AIGCLabelType

    // If building or serialising the C2PA info fails, an empty string is sent instead of aborting
    // the upload.
    val generator = runCatching {
        ServiceLocator30.get().getGson().toJson(AigcInfoBuilder.buildC2paInfo(param))
    }.getOrNull() ?: ""

    val metaData = AigcInfoBuilder.getC2paResultJson(param)

    val api = ServiceLocator30.get().getNetworkService().createRetrofit(
        ServiceLocator30.get().getNetworkService().getApiHost(),
        true,
        AIFingerprintApi.PostApi::class.java
    )

    // Blocking upload of the fingerprint record.
    api.post(JsonObject().apply {
        // Both arrays are filled from empty lists, so the two list fields are always sent as empty
        // JSON arrays.
        var traceIdList: JsonArray = JsonArray().apply {
            for (it in emptyList<String>()) {
                add(it)
            }
        }
        var idList: JsonArray = JsonArray().apply {
            for (it in emptyList<String>()) {
                add(it)
            }
        }

        addProperty("fingerprint_id", CastLongProtector.parseLong(fingerprintId))

        // An invalid aweme id leaves the key out of the body rather than sending a placeholder.
        if (IdStringChecker.isValidId(awemeId)) {
            addProperty("aweme_id", CastLongProtector.parseLong(awemeId))
        }
        addProperty("aigc_label_type", labelType)
        addProperty("c2pa_info", generator)
        addProperty("c2pa_meta_data", metaData)
        add("prompt_trace_id_list", traceIdList)
        add("former_fingerprint_id_list", idList)

    }, RequestOptions().apply {
        connectTimeout = 30000L
        readTimeout = 30000L
        writeTimeout = 30000L
    }).execute()
}

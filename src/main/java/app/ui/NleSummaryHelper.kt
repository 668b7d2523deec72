/*
 * Turns an nle summary JSON string into a SummaryData, and on any error returns an all-empty one
 * instead. resolveNleSummary reads the "slots" field, which is itself a JSON-encoded TemplateSlot
 * array, and from it picks the music audio slot, the video slots and the audio clip ids. It reads
 * the feature list and optional feature codes, then works out the matting and server flags.
 * parseClipId pulls the clip id value out of each audio source string.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.shortvideo.model.SummaryData
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.aweme.shortvideo.model.isUsingMagic

object NleSummaryHelper {

    // 解析 nle_summary 为 SummaryData，包括提取所有音频 source 中的 clip_id
    @JvmStatic
    fun resolveNleSummary(nleSummary: String?): SummaryData {
        // Null or empty input returns the empty summary directly, without logging.
        if (nleSummary.isNullOrEmpty()) return emptySummary()
        try {
            val asJsonObject = JsonParser.parseString(nleSummary).asJsonObject
            // 手动提取字段并转成 SummaryData
            val slots = JsonParseUtils.parseFrom(Array<TemplateSlot>::class.java, asJsonObject.get("slots").asString)
            // audio slot
            val audioSlot = slots.find {
                // Picks the first audio slot whose source the native protocol accepts as a music
                // resource; it is null when none does.
                it.type == "audio" && NLEEditorJniJNI.NLEMusicResourceProtocol_isMusicResource(it.source)
            }
            // video slots
            val videoSlots = slots.filter { it.type == "video" }
            // 提取所有音频 slot 的 clip_id 参数
            val clipIds = slots
                .filter { "audio" == it.type && NLEEditorJniJNI.NLEMusicResourceProtocol_isMusicResource(it.source) }
                .map { parseClipId(it.source) ?: "" }
                .filter { it.isNotEmpty() }

            val text = asJsonObject.get("features") ?: JsonObject()
            val containsImage = slots.any { it.isUsingMagic() }
            // "features" may be a real JSON array or a string holding an encoded array. A missing
            // field becomes an empty JsonObject, and calling asString on it throws, so the whole
            // result falls back to empty.
            val features: List<String> = when (text) {
                is JsonArray -> {
                    GsonHelper2.getGson().fromJson(text.toString(), object : TypeToken<List<String>>() {}.type)
                }

                else -> GsonHelper2.fromJsonArray(Array<String>::class.java, text.asString)
            }
            val featureCodes = mutableListOf<Int>()
            if (asJsonObject.has("feature_codes")) {
                // A bad feature_codes value, such as a non-array or any entry that is not an int,
                // leaves featureCodes empty without failing the parse.
                featureCodes.addAll(runCatching {
                    asJsonObject.get("feature_codes")?.asJsonArray?.mapNotNull { it?.asInt } ?: mutableListOf()
                }.getOrDefault(mutableListOf()))
            }
            // 所有带 processor 的 video slot 都会被解析
            val needServer = containsImage && (
                    features.contains("UGC_MAGIC_V2")
                            || videoSlots
                        .filter { !it.processor.isNullOrEmpty() }
                        .map { videoSlot ->
                            videoSlot.processor?.joinFirst()?.parseProcessorConfig()?.needServer == true
                        }
                        .contains(true)
                    )
            var needMatting = false
            runCatching { needMatting = features.contains("TEMPLATE_MATTING") }
            return SummaryData(
                videoSlots = videoSlots,
                audioSlot = audioSlot,
                needMatting = needMatting,
                containsImageSlot = containsImage,
                needServer = needServer,
                features = features,
                featureCodes = featureCodes,
                clipIds = clipIds.takeIf { it.size >= 2 } ?: emptyList()
            )
        } catch (e: Throwable) {
            // Logs the raw input and a formatted stack trace before falling back to empty.
            ToolsLog.warn(LogCategory.NLE_SUMMARY, "NLESummaryHelper", "resolveNLESummary_error: nleSummary = $nleSummary, stackTrace = ${ExceptionFormatter.format(e)}")
            return emptySummary()
        }
    }

    // 从 source 中提取 clip_id 参数值
    @JvmStatic
    fun parseClipId(source: String?): String? {
        if (source.isNullOrEmpty()) return null
        val key = NLEEditorJniJNI.NLEMusicResourceProtocol_KEY_CLIP_ID()
        // With source "a?K=12&b" and key K, the split gives "12&b". Everything after the first
        // "K=" up to any second "K=" is returned, including any later parameters.
        val split = source.split("$key=")
        return if (split.size > 1 && split[1].isNotEmpty()) split[1] else null
    }

    /**
     * Every list is empty and every flag is false; this is shared by the null-input path and the
     * error path.
     */
    private fun emptySummary(): SummaryData {
        return SummaryData(
            videoSlots = emptyList(),
            audioSlot = null,
            needMatting = false,
            containsImageSlot = false,
            needServer = false,
            features = mutableListOf<String>(),
            featureCodes = mutableListOf<Int>(),
            clipIds = mutableListOf<String>(),
        )
    }
}

/*
 * Looks up an Add Yours sticker for a numeric topic id. It can read the shared id-keyed cache
 * first and calls the API only when nothing is held yet. Whatever is found, valid or not, stays in
 * the caller's ValueBox. Only a sticker whose topicId passes LongValueChecker is cached and
 * returned.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.tiktok.addyours.model.AddYoursTopicStickerResp
import com.ss.android.ugc.tiktok.addyours.utils.AddYoursStickerManager

class AddYoursStickerByTopicIdJob(
    private val useCache: Boolean,
    private val prevResult: ValueBox<AddYoursStickerStruct>,
    private val topicId: Long
) {

    suspend fun run(): AddYoursStickerStruct? {
        TraceLogger.begin("AddYoursStickerManager@2b80.getStickerByTopicId$2")
        // When useCache is false, the box keeps what the caller put in it, so a non-null preset
        // value skips the network fetch.
        if (useCache) {
            prevResult.element = AddYoursStickerManager.stickerByIdCache.get(topicId)
        }
        if (prevResult.element == null) {
            // Any exception, including a failed cast of the response, is logged and becomes null,
            // so fetch failures never escape run.
            prevResult.element = try {
                val resp = AddYoursApiProvider.fetchSticker(topicId, "") as AddYoursTopicStickerResp
                resp.sticker
            } catch (e: Exception) {
                val rep = OptimizerHelper.blackDenseRegionValue
                Logger3.logError(
                    "AddYoursStickerManager",
                    "getAddYoursStickerByQA error, " + e.message
                )
                null
            }
        }
        val element = prevResult.element
        // The cache key is the requested topicId, not the sticker's own topicId. An invalid
        // sticker stays in the box but yields null here.
        val result = if (element != null && LongValueChecker.isValid(element.topicId)) {
            AddYoursStickerManager.stickerByIdCache.put(topicId, element)
            element
        } else {
            null
        }
        TraceLogger.end("AddYoursStickerManager@2b80.getStickerByTopicId$2")
        return result
    }
}

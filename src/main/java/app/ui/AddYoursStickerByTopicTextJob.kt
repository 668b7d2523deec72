/*
 * Works like the id-based job, but looks up an Add Yours sticker by topic text and uses the
 * text-keyed cache instead. The result, or null after a failed fetch, is written into the caller's
 * ValueBox. A sticker is cached under the requested text and returned only when LongValueChecker
 * accepts its topicId.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.tiktok.addyours.model.AddYoursTopicStickerResp
import com.ss.android.ugc.tiktok.addyours.utils.AddYoursStickerManager

class AddYoursStickerByTopicTextJob(
    private val useCache: Boolean,
    private val prevResult: ValueBox<AddYoursStickerStruct>,
    private val topicText: String
) {

    suspend fun run(): AddYoursStickerStruct? {
        TraceLogger.begin("AddYoursStickerManager@2b80.getStickerByTopicText$2")
        // Without useCache, a non-null value already in the box is reused and the API is not
        // called.
        if (useCache) {
            prevResult.element = AddYoursStickerManager.stickerByTextCache.get(topicText)
        }
        if (prevResult.element == null) {
            // A thrown exception or a response that is not an AddYoursTopicStickerResp is logged
            // and turned into null.
            prevResult.element = try {
                val resp = AddYoursApiProvider.fetchSticker(null, topicText) as AddYoursTopicStickerResp
                resp.sticker
            } catch (e: Exception) {
                val rep = OptimizerHelper.blackDenseRegionValue
                Logger3.logError(
                    "AddYoursStickerManager",
                    "getStickerByTopicText error, " + e.message
                )
                null
            }
        }
        val element = prevResult.element
        // A sticker with an invalid topicId is neither cached nor returned, though it remains in
        // prevResult.
        val result = if (element != null && LongValueChecker.isValid(element.topicId)) {
            AddYoursStickerManager.stickerByTextCache.put(topicText, element)
            element
        } else {
            null
        }
        TraceLogger.end("AddYoursStickerManager@2b80.getStickerByTopicText$2")
        return result
    }
}

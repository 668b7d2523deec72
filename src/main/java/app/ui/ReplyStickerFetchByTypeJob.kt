/*
 * Fetches recommended photo-comment stickers for a keyword in the message's conversation inside a
 * named trace section, and returns an empty list on any exception.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal class ReplyStickerFetchByTypeJob(
    private val message: Message,
    private val keyword: String,
    private val extra: String?,
) {

    suspend operator fun invoke(): List<Sticker> {
        TraceSection.begin("ReplyToStickerUtil@c6c1.buildRequest$2")
        val async = try {
            // The sticker type is fixed here, so unlike the id-based job no !! is involved. The
            // keyword also supplies the id argument after conversion.
            IMStickerApi.instance.service().imStickerStoreService
                .fetchRecommendedStickers(
                    StickerType.PHOTO_COMMENT_STICKER.type,
                    keyword,
                    message.conversationId,
                    StringUtilKt.toLongOrNull(keyword),
                    extra,
                )
        } catch (_: Exception) {
            emptyList<Sticker>()
        }
        TraceSection.end("ReplyToStickerUtil@c6c1.buildRequest$2")
        return async
    }
}

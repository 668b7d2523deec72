/*
 * Fetches recommended stickers for a message's conversation inside a named trace section. It reads
 * the id, keyword and extra from shared Ref holders when invoked, so values set on them after
 * construction are the ones sent.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.jvm.internal.Ref

internal class ReplyStickerFetchByIdJob(
    private val stickerType: Int?,
    private val idRef: Ref.ObjectRef<Long?>,
    private val keywordRef: Ref.ObjectRef<String>,
    private val message: Message,
    private val extraRef: Ref.ObjectRef<String?>,
) {

    suspend operator fun invoke(): List<Sticker> {
        TraceSection.begin("ReplyToStickerUtil@c6c1.buildRequest$1")
        // Any exception, including the one !! throws for a null stickerType, becomes an empty
        // list, so a failed fetch reaches the caller as no stickers.
        val async = try {
            IMStickerApi.instance.service().imStickerStoreService
                .fetchRecommendedStickers(
                    stickerType!!,
                    keywordRef.element,
                    message.conversationId,
                    idRef.element,
                    extraRef.element,
                )
        } catch (_: Exception) {
            emptyList<Sticker>()
        }
        TraceSection.end("ReplyToStickerUtil@c6c1.buildRequest$1")
        return async
    }
}

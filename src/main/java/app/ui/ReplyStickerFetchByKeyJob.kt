/*
 * Fetches one page of stickers for a server id in the message's conversation, starting from
 * cursor, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal class ReplyStickerFetchByKeyJob(
    private val stickerType: Int?,
    private val serverId: String,
    private val cursor: Long?,
    private val message: Message,
    private val extra: String?,
) {

    suspend operator fun invoke(): List<Sticker> {
        TraceSection.begin("ReplyToStickerUtil@c6c1.buildRequest$3")
        // Any exception, including a null stickerType failing at !!, becomes an empty list, and
        // the trace section is ended after either outcome.
        val async = try {
            IMStickerApi.instance.service().imStickerStoreService
                .fetchStickerPageByCursor(
                    stickerType!!,
                    serverId,
                    message.conversationId,
                    cursor,
                    extra,
                )
        } catch (_: Exception) {
            emptyList<Sticker>()
        }
        TraceSection.end("ReplyToStickerUtil@c6c1.buildRequest$3")
        return async
    }
}

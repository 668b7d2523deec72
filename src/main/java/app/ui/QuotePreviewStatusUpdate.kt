/*
 * Brings a message's stored quote preview and attachment state up to date, writing to the message
 * repository only when one of them changed. It parses the preview JSON kept in localExt, compares
 * it and the stored state with the new values, then edits the same message and inserts it again.
 * Both early returns and the normal end close the trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.data.factory.handler.QuotedTikTokLinkPreview

class QuotePreviewStatusUpdate(
    private val message: MessageInfo,
    private val preview: QuotedTikTokLinkPreview?,
    private val attachmentState: String
) {

    suspend operator fun invoke() {
        TraceSection.begin("QuotePreviewFromRefSceneLogicHandler@90ff.tryUpdateLatestStatus$1")
        // A stored preview that fails to parse stops the update with nothing written.
        val quotePreviewRef: QuotedTikTokLinkPreview? = try {
            JsonParser3.fromJson(QuotedTikTokLinkPreview::class.java, message.localExt["ref_preview_info"])
        } catch (e: Exception) {
            TraceSection.end("QuotePreviewFromRefSceneLogicHandler@90ff.tryUpdateLatestStatus$1")
            return
        }
        // Nothing to store when both the preview and the attachment state are already current.
        if (quotePreviewRef == preview && message.localExt["ref_attachment_state"] == attachmentState) {
            TraceSection.end("QuotePreviewFromRefSceneLogicHandler@90ff.tryUpdateLatestStatus$1")
            return
        }
        val messageService: ImMessageRepository = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
        val messageSession = Conversation("Update latest flag for QuotePreviewFromRefSceneLogicHandler")
        // latestMsg is the same object as message, so the caller's message sees these localExt
        // edits too.
        val latestMsg = message
        latestMsg.localExt["ref_attachment_state"] = attachmentState
        // With a null preview the old preview JSON stays in place and only the attachment state is
        // rewritten.
        if (preview != null) {
            latestMsg.localExt["ref_preview_info"] = JsonParser3.toJson(preview, false)
        }
        messageService.insertMessages(messageSession, listOf(latestMsg), false)
        TraceSection.end("QuotePreviewFromRefSceneLogicHandler@90ff.tryUpdateLatestStatus$1")
    }
}

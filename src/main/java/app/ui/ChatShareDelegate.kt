/*
 * Listens to the sticker panel and forwards most panel events to an input view delegate that a
 * pluggable factory creates. It sends two things itself through the share service's sticker share
 * call. Typed text or an emoji goes out as a plain string wrapped in TextCallback4. A set sticker
 * goes out as template content built from an attachment for the video, user and attachment type
 * component. Both paths derive the enter method from the reply entrance source and input source,
 * and both report their outcome to resultCallback through their callback objects.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData

class ChatShareDelegate(
    sessionState: LazyValue<ChatSessionState>,
    host: QuickEmojiPanelHost,
    private val user: User,
    private val aweme: Aweme?,
    private val sessionId: String,
    private val source: ReplyEntranceType?,
    private val conversationId: String,
    private val referenceScene: BaseContent.ReferenceSceneType?,
    private val referenceId: String?,
    private val shareModel: ParamsProvider4?,
    private val resultCallback: (s: CharSequence?, isSticker: Boolean) -> Unit,
    private val attachmentTypeComponent: AttachmentTypeComponent?,
    private val listener: StickerListener4?
) : StickerPanelListener3 {

    /**
     * requireNotNull throws IllegalArgumentException when no InputViewDelegateFactory is
     * registered, so construction fails instead of leaving a null delegate; no panel handler is
     * passed.
     */
    private val delegate =
        requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java)).createDelegate(sessionState, host, null)

    override fun onPanelEvent(inputSource: InputSource4, inputPanelId: String) =
        delegate.onPanelEvent(inputSource, inputPanelId)

    override fun onVoiceSegment(segmentInfo: SegmentInfo?, voiceSendType: VoiceSendType) =
        delegate.onVoiceSegment(segmentInfo, voiceSendType)

    override fun onVideoStickerSelected(sticker: VideoSticker?) =
        delegate.onVideoStickerSelected(sticker)

    override fun onStickerItemSelected(item: StickerItem?, isExpandVideoSticker: Boolean) =
        delegate.onStickerItemSelected(item, isExpandVideoSticker)

    /**
     * Deliberately a no-op here, while QuickDmShareDelegate forwards reset to its delegate.
     */
    override fun reset() {}

    override fun isStickerActive(): Boolean =
        delegate.isStickerActive()

    override fun setText(s: CharSequence?, isEmoji: Boolean) {
        // A null text sends nothing and invokes no callback.
        s?.run {
            // The text goes as a string with no prebuilt content. isEmoji picks the EMOJI or NONE
            // input source for the enter method. The boolean after true is false only for the main
            // feed MUF entrance and the repost panel sources; a null source yields true.
            LinkPanelServiceImpl.getInstance().shareService.sendStickerShare(toString(), null, user, aweme, sessionId, IMChatService.getEnterMethod(source, if (isEmoji) InputSource4.EMOJI else InputSource4.NONE),
                conversationId,
                true,
                source != ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE && source != ReplyEntranceType.TYPE_REPOST_PANEL,
                referenceScene,
                referenceId,
                shareModel,
                linkedMapOf(),
                TextCallback4(resultCallback, this, isEmoji))
        }
    }

    override fun onDismiss() = delegate.onDismiss()

    override fun setInputEnabled(enabled: Boolean) = delegate.setInputEnabled(enabled)

    override fun onFontSelected(fontData: DMCreativeStickerFontData?) =
        delegate.onFontSelected(fontData)

    /**
     * Returns without sending or notifying the listener when attachmentTypeComponent is null or
     * when no attachment can be built from it.
     */
    override fun onSetStickerSelected(setSticker: SetSticker?, isExpandVideoSticker: Boolean) {
        attachmentTypeComponent ?: return
        val attachment = LinkPanelServiceImpl.getInstance().shareService
            .buildAttachment(aweme, attachmentTypeComponent, user)
        attachment ?: return

        val imStickerMessageService =
            IMStickerApi.getInstance().imStickerMessageService
        // Runs before AppContext.getContext() is read for the template build.
        AppEnvironment.ensureInitialized()
        val content = imStickerMessageService.buildSetStickerTemplate(setSticker, AppContext.getContext(),
            attachment,
            null,
            null,
        )

        // Mirror of the text path, except that text is null and the built content is sent.
        // isExpandVideoSticker picks the STICKER or NONE input source, and StickerNameCallback
        // reports the result.
        LinkPanelServiceImpl.getInstance().shareService.sendStickerShare(null, content, user, aweme, sessionId, IMChatService.getEnterMethod(source, if (isExpandVideoSticker) InputSource4.STICKER else InputSource4.NONE),
            conversationId,
            true,
            source != ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE && source != ReplyEntranceType.TYPE_REPOST_PANEL,
            referenceScene,
            referenceId,
            shareModel,
            linkedMapOf(),
            StickerNameCallback(resultCallback, setSticker, isExpandVideoSticker))

        // The listener hears of the send as soon as the share call returns, without waiting on
        // StickerNameCallback. A missing sticker or name is reported as an empty string.
        listener?.onContentSent(null, setSticker?.name ?: "")
    }
}

/*
 * Sends quick reply text or emoji as a story share, forwarding all other panel events to an input
 * view delegate from a pluggable factory. setText works out the scene, whether to show a bubble
 * and whether the send counts as a story from shareEnabled, storyEnabled and the reply entrance
 * source. It then hands everything, with a TextActionOther wrapping onSent, to the share service.
 * An emoji send also notifies the listener.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData

class QuickReplyShareDelegate(
    sessionState: LazyValue<ChatSessionState>,
    host: QuickEmojiPanelHost,
    private val listener: StickerListener4?,
    private val shareEnabled: Boolean,
    private val storyEnabled: Boolean,
    private val source: ReplyEntranceType?,
    private val chatSession: Conversation?,
    private val aweme: Aweme?,
    private val conversationId: String,
    private val senderName: String,
    private val extra: String,
    private val onSent: (CharSequence) -> Unit,
) : StickerPanelListener3 {
    private val delegate =
        requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java)).createDelegate(sessionState, host, null)

    override fun onPanelEvent(inputSource: InputSource4, inputPanelId: String) =
        delegate.onPanelEvent(inputSource, inputPanelId)

    override fun onVoiceSegment(segmentInfo: SegmentInfo?, voiceSendType: VoiceSendType) =
        delegate.onVoiceSegment(segmentInfo, voiceSendType)

    override fun onVideoStickerSelected(sticker: VideoSticker?) = delegate.onVideoStickerSelected(sticker)

    override fun onStickerItemSelected(item: StickerItem?, isExpandVideoSticker: Boolean) =
        delegate.onStickerItemSelected(item, isExpandVideoSticker)

    /**
     * Reset is a no-op rather than forwarded.
     */
    override fun reset() {}

    override fun isStickerActive(): Boolean = delegate.isStickerActive()

    override fun setText(s: CharSequence?, isEmoji: Boolean) {
        s?.run {
            // With shareEnabled false the scene is always "quick_reply_pannel", even for emoji;
            // with it true, the enter method depends on source and on the EMOJI or NONE input
            // source.
            val scene = if (shareEnabled)
                IMChatService.getEnterMethod(
                    source, if (isEmoji) InputSource4.EMOJI else InputSource4.NONE
                )
            else
                "quick_reply_pannel"
            // Example: shareEnabled false with storyEnabled true still shows the bubble; both
            // false hides it.
            val showBubble = shareEnabled || storyEnabled
            // True only when shareEnabled is true and source is neither the MUF entrance nor the
            // repost panel; storyEnabled plays no part. Example: shareEnabled true with a null
            // source gives true.
            val isStory = !(!shareEnabled || source == ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE || source == ReplyEntranceType.TYPE_REPOST_PANEL)

            LinkPanelServiceImpl.getInstance().shareService.sendStoryShare(
                chatSession, aweme,
                TextActionOther(s, onSent),
                showBubble, s.toString(), conversationId, scene,
                senderName, extra, isStory
            )
        }
        // Sits outside the null check, so it repeats the non-null test. It runs after
        // sendStoryShare returns, and typed text never notifies the listener.
        if (isEmoji && s != null) listener?.onContentSent(null, s)
    }

    override fun onDismiss() = delegate.onDismiss()

    override fun setInputEnabled(enabled: Boolean) = delegate.setInputEnabled(enabled)

    override fun onFontSelected(fontData: DMCreativeStickerFontData?) =
        delegate.onFontSelected(fontData)

    override fun onSetStickerSelected(setSticker: SetSticker?, isExpandVideoSticker: Boolean) =
        delegate.onSetStickerSelected(setSticker, isExpandVideoSticker)
}

/*
 * Answers a specific message with a quick text reaction, forwarding all other panel events to an
 * input view delegate from a pluggable factory. setText sends the text as a text react that
 * carries a TextReactAttachment pointing at the original message's sender. It then dispatches a
 * send action to the host and finally invokes onSent. On the emoji path it also resolves
 * QuickReplyEmojiViewModel, scoped to viewModelOwner, and informs it of the emoji before choosing
 * the action.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.viewmodel.QuickReplyEmojiViewModel
import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData

class QuickReplyEmojiDelegate(
    sessionState: LazyValue<ChatSessionState>,
    private val host: QuickEmojiPanelHost,
    private val attachmentType: Int,
    private val reactText: String,
    private val sender: Message2,
    private val senderName: String,
    private val senderId: String,
    private val extra: String,
    private val viewModelOwner: HostActivity,
    private val onSent: ((CharSequence) -> Unit)?
) : StickerPanelListener3 {
    /**
     * Unlike the other delegates, this one passes QuickReplyPanelHandler as the panel handler
     * instead of null.
     */
    private val delegate = requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java))
        .createDelegate(sessionState, host, QuickReplyPanelHandler)

    override fun onPanelEvent(inputSource: InputSource4, inputPanelId: String) =
        delegate.onPanelEvent(inputSource, inputPanelId)

    override fun onVoiceSegment(segmentInfo: SegmentInfo?, voiceSendType: VoiceSendType) =
        delegate.onVoiceSegment(segmentInfo, voiceSendType)

    override fun onVideoStickerSelected(sticker: VideoSticker?) = delegate.onVideoStickerSelected(sticker)

    override fun onStickerItemSelected(item: StickerItem?, isExpandVideoSticker: Boolean) =
        delegate.onStickerItemSelected(item, isExpandVideoSticker)

    /**
     * Reset is ignored rather than forwarded.
     */
    override fun reset() {}

    override fun isStickerActive(): Boolean = delegate.isStickerActive()

    override fun setText(s: CharSequence?, isEmoji: Boolean) {
        s?.run {
            // The attachment carries attachmentType, reactText and the sender of the message being
            // answered; its last field is left null.
            val link = TextReactAttachment(attachmentType, reactText, sender.sender, null)
            // The react is sent before the host action and onSent, so both of those follow the
            // send call.
            IMChatService.sendTextReact(this, sender, link, senderName, senderId, extra)
            host.dispatchAction(
                when {
                    // The view model is built and resolved only for emoji, by reading value. A
                    // viewModelOwner that is not a HasDefaultViewModelProviderFactory passes null
                    // to ViewModelFactories.from.
                    isEmoji -> {
                        // Resolves the emoji view model scoped to the hosting owner
                        val emojiViewModel = HostViewModelLazy(
                            QuickReplyEmojiViewModel::class,
                            null,
                            ViewModelKeyFactory(),
                            HostOwners.of(viewModelOwner),
                            ViewModelFactories.from(viewModelOwner as? HasDefaultViewModelProviderFactory),
                            { it },
                            OwnerStoreProducer(viewModelOwner),
                            OwnerFactoryProducer(viewModelOwner),
                            OwnerExtrasProducer(viewModelOwner),
                        ).value
                        // The view model is told of the emoji before the quick emoji action is
                        // dispatched.
                        emojiViewModel.onQuickEmojiSent(s)
                        FeedItemData.ACTION_SEND_QUICK_EMOJI
                    }
                    else -> FeedItemData.ACTION_SEND_MESSAGE
                })
            // Runs for both emoji and typed text; with a null onSent nothing more happens.
            onSent?.invoke(s)
        }
    }

    override fun onDismiss() = delegate.onDismiss()

    override fun setInputEnabled(enabled: Boolean) = delegate.setInputEnabled(enabled)

    override fun onFontSelected(fontData: DMCreativeStickerFontData?) =
        delegate.onFontSelected(fontData)

    override fun onSetStickerSelected(setSticker: SetSticker?, isExpandVideoSticker: Boolean) =
        delegate.onSetStickerSelected(setSticker, isExpandVideoSticker)
}

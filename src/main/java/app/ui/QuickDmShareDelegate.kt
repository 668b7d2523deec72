/*
 * Lets a quick DM panel send text or emoji while every other panel event goes to an input view
 * delegate that a pluggable factory creates. Only setText is handled locally. It first tells the
 * host which send action happened, then reports the message through the share service with quick
 * DM event parameters built from the conversation, video and eventParam. onSent is reached only
 * through the TextActionAlt wrapper handed to that report call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData

class QuickDmShareDelegate(
    sessionState: LazyValue<ChatSessionState>,
    private val host: QuickEmojiPanelHost,
    private val aweme: Aweme?,
    private val conversationId: String,
    private val senderName: String,
    private val eventParam: QuickDMEventParam,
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
     * Forwarded to the delegate, unlike the no-op reset in the other share delegates.
     */
    override fun reset() = delegate.reset()

    override fun isStickerActive(): Boolean = delegate.isStickerActive()

    override fun setText(s: CharSequence?, isEmoji: Boolean) {
        // Null text neither dispatches an action nor reports anything.
        s?.run {
            // The action is dispatched before the report call, whatever the report later yields;
            // for example, an emoji gives ACTION_SEND_QUICK_EMOJI and typed text gives
            // ACTION_SEND_MESSAGE.
            host.dispatchAction(when {
                isEmoji -> FeedItemData.ACTION_SEND_QUICK_EMOJI
                else -> FeedItemData.ACTION_SEND_MESSAGE
            })
            // The text is passed twice, once as a string for the report and once inside
            // TextActionAlt together with onSent. The input source in the event params is EMOJI
            // for emoji and NONE otherwise.
            LinkPanelServiceImpl.getInstance().shareService
                .reportShareEvent(
                    s.toString(),
                    aweme,
                    conversationId,
                    senderName,
                    IMChatService.buildQuickDmEventParams(conversationId, aweme, eventParam,
                        if (isEmoji) InputSource4.EMOJI else InputSource4.NONE
                    ),
                    TextActionAlt(s, onSent)
                )
        }
    }

    override fun onDismiss() = delegate.onDismiss()

    override fun setInputEnabled(enabled: Boolean) = delegate.setInputEnabled(enabled)

    override fun onFontSelected(fontData: DMCreativeStickerFontData?) =
        delegate.onFontSelected(fontData)

    override fun onSetStickerSelected(setSticker: SetSticker?, isExpandVideoSticker: Boolean) =
        delegate.onSetStickerSelected(setSticker, isExpandVideoSticker)
}

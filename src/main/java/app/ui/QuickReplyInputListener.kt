/*
 * Handles text entered in a sticker panel as a quick reply and ignores every other panel callback.
 * setText2 builds a TextReactAttachment from the constructor values and sends it with the text
 * through IMChatService. When the flag is set, it also tells the host activity's quick-reply emoji
 * view model, then calls the optional text callback. The remaining overrides do nothing, and
 * isStickerActive always reports false.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.viewmodel.QuickReplyEmojiViewModel
import com.ss.android.ugc.aweme.im.service.impl.IMChatService
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData

class QuickReplyInputListener(
    private val enterFrom: String,
    private val referenceId: String,
    private val message: ChatMessage4?,
    private val sessionId: String,
    private val extraInfo: String,
    private val hostActivity: HostActivity,
    private val onTextSent: ((CharSequence) -> Unit)?
) : StickerPanelListener3 {
    /**
     * These callbacks are deliberate no-ops for quick replies.
     */
    override fun onPanelEvent(hs: InputSource4, s: String) = Unit
    override fun onVoiceRecorded(sw: VoiceRecordResult, callback: ChatMessageCallback) = Unit
    override fun onStickerItemSelected(item: StickerItem, z: Boolean) = Unit
    @StickerApi
    override fun onVideoStickerSelected(sticker: VideoSticker) = Unit
    override fun onFontSelected(data: DMCreativeStickerFontData) = Unit
    override fun setInputEnabled(z: Boolean) = Unit
    override fun onDismiss() = Unit
    override fun isStickerActive(): Boolean = false
    override fun reset() = Unit

    override fun setText2(sequence: CharSequence?, z: Boolean) {
        // A null sequence sends nothing and calls no callbacks.
        if (sequence == null) return
        // The attachment type is 12 only when enterFrom equals "shared_feed_like_history",
        // otherwise 11. The sender is null when no message was supplied.
        val attachment = TextReactAttachment(
            if (
                enterFrom == "shared_feed_like_history"
            ) 12 else 11,
            referenceId,
            message?.sender,
            null
        )
        IMChatService
            .sendQuickReplyText(
                sequence,
                message,
                attachment,
                enterFrom,
                sessionId,
                extraInfo
            )
        // Only when the flag is true is the emoji view model, resolved on the host activity with a
        // null key, told about the sent text.
        if (z) {
            LazyViewModel(
                QuickReplyEmojiViewModel::class,
                null,
                ViewModelGroup(),
                ViewModelOwners.ownerOf(hostActivity),
                DefaultFactoryProducer.from(hostActivity as? HasDefaultViewModelProviderFactory),
                { this },
                ActivityStoreOwnerProducer(hostActivity),
                ActivityLifecycleOwnerProducer(hostActivity),
                ActivityHostProducer(hostActivity)
            ).value.onEmojiSent(sequence)
        }
        // Runs after sending whether or not the flag was set; a null callback is skipped.
        onTextSent?.invoke(sequence)
    }

    override fun onSetStickerSelected(sticker: SetSticker, z: Boolean) {
        if (BuildChannel.isDebug() || BuildChannel.isInternalBuild()) throw Exception("Not implemented")
    }
}

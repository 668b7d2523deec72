/*
 * Adapts a sticker panel listener for a chat input. Most panel callbacks go to a delegate built
 * once from a pluggable factory, and text submission is handled here. Submitting text shows a
 * confirmation toast that names the contact, then sends a text message to the session with entry
 * extras attached. Input enable changes go to the optional onResult callback, reset does nothing,
 * and the sticker panel always reports itself as active.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

class ChatInputProxy(
    state: LazyValue<ChatSessionState>,
    private val panelHost: QuickEmojiPanelHost,
    private val sessionId: String,
    private val contact: IMContact,
    private val context: HostActivity,
    private val enterMethod: String,
    private val enterFrom: String,
    private val onResult: ((Boolean) -> Unit)?
) : StickerPanelListener3 {

    private val delegate: StickerPanelListener3

    init {
        // requireNotNull throws IllegalArgumentException when no factory is registered, so
        // construction fails instead of leaving delegate unassigned.
        val factory = requireNotNull(
            pluggableSpi<InputViewDelegateFactory>()
        )
        // The delegate gets the same state and panel host as this proxy, and no anchor strategy
        // creator is supplied.
        delegate = factory.create(
            state = state,
            panelHost = panelHost,
            anchorStrategyCreator = null
        )
    }

    override fun onPanelEvent(hs: InputSource4, s: String) {
        delegate.onPanelEvent(hs, s)
    }

    override fun onSegmentSelected(sw: SegmentInfo, type: VoiceSendType) {
        delegate.onSegmentSelected(sw, type)
    }

    override fun onStickerItemSelected(item: StickerItem, z: Boolean) {
        delegate.onStickerItemSelected(item, z)
    }

    override fun setText2(text: CharSequence?, focus: Boolean) {
        // Null text ends the call with no toast and no message sent.
        val textStr = text?.toString() ?: return
        // A missing display name becomes empty text in the notice, so the toast never shows the
        // word null.
        val targetName = contact.displayName.orEmpty()

        val content = TextContent(textStr, null, null, null)
        // The LinkedHashMap keeps enter_from before enter_method while still fitting the declared
        // HashMap type.
        val extras: HashMap<String, String> = LinkedHashMap()
        extras["enter_from"] = enterFrom
        extras["enter_method"] = enterMethod

        // Confirm to the user that the text went out, then send it to the conversation.
        val notice = context.getString(R.string.krd, targetName)
        // The toast is shown before send is called, so it appears whatever the later outcome of
        // the send.
        val toast = ToastBuilder(context)
        toast.setIcon(R.raw.icon_tick_circle_fill)
        toast.setIconTint(R.attr.a0r)
        toast.setMessage(notice)
        toast.show()

        val listeners: CopyOnWriteArrayList<MessageSendListener> = MessageSendListeners.listeners
        val builder = MessageSender.newBuilder()
        builder.message.conversationId = sessionId
        builder.setContent(content)
        builder.message.extras = extras
        // The outcome of the send is handled by a callback that is given the panel host.
        builder.send(TextSendCallback(panelHost))
    }

    override fun setInputEnabled(z: Boolean) {
        // When onResult is null, enable changes have no effect.
        onResult?.invoke(z)
    }

    override fun reset() { /* no-op */ }

    /**
     * Returns true unconditionally, without asking the delegate.
     */
    override fun isStickerActive(): Boolean = true

    override fun onVideoStickerSelected(sticker: VideoSticker) {
        delegate.onVideoStickerSelected(sticker)
    }

    override fun onSetStickerSelected(sticker: SetSticker, z: Boolean) {
        delegate.onSetStickerSelected(sticker, z)
    }

    override fun onDismiss() {
        delegate.onDismiss()
    }

    override fun onFontSelected(data: DMCreativeStickerFontData) {
        delegate.onFontSelected(data)
    }
}

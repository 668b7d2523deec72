/*
 * Implements StickerPanelDelegate with members that do nothing, starting with isEnabled, which
 * always answers false. The show and hide methods draw nothing and never call their onDismiss,
 * onSuccess, onFail or other callbacks, and the attach and bind methods keep nothing. Queries give
 * empty lists, -1 for the default panel id, or null for getSetId. The three factory methods each
 * build a new EmptyStubEvent, NoOpEmojiPanelCallback or DefaultFeedSnapshot on every call.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

/**
 * A stateless singleton; the attach and bind calls keep no reference to the fragment, assem or
 * config passed in, so nothing is held past the call.
 */
object NoOpStickerPanelDelegate : StickerPanelDelegate {
    override fun isEnabled(): Boolean = false
    override fun attachToFragment(fragment: Fragment, config: StickerPanelConfig) {}
    override fun bindPanelContainer(assem: BasePanelContainerAssem) {}
    override fun attachStickerAssem(fragment: UIAssem, type: Int, config: StickerPanelConfig, callback: AssemSlotKey) {}
    override fun getStickerTabs(): List<EmojiSource> = emptyList()
    override fun createStickerAdapter(index: Int?, pageSize: Long?): PerfTracingEvent = EmptyStubEvent()
    /**
     * Always -1, and getStickerTabs offers no tabs to match it against.
     */
    override fun getDefaultPanelId(): Int = -1
    override fun showSetStickerDialog(
        anchor: View,
        sticker: SetSticker,
        context: String,
        conversationId: String,
        fromUserId: String,
        source: Int?,
        extra: Map<String, String>,
        gravity: Int?,
        onDismiss: () -> Unit
    ) {}

    /**
     * The suspend callback is never started, so the String it would produce is never requested.
     */
    override fun showStickerCard(
        anchor: View,
        template: StickerTemplate,
        context: String,
        conversationId: String,
        fromUserId: String,
        cancelable: Boolean,
        theme: String,
        callback: suspend () -> String,
        extra: Map<String, String>,
        data: SimilarStickerGrid,
        description: String,
        status: Boolean,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onDismiss: () -> Unit
    ) {}

    override fun getSetStickers(setId: String): List<SetSticker> = emptyList()
    override fun createSetStickerState(): EmojiPanelCallback = NoOpEmojiPanelCallback()
    /**
     * Gives null for every entry, so callers must handle a missing set id.
     */
    override fun getSetId(template: StickerSetEntry): Long? = null
    override fun showItemStickerPanel(
        anchor: View,
        sticker: StickerItem,
        context: String,
        conversationId: String,
        fromUserId: Int?,
        theme: String,
        cancelable: Boolean,
        source: String,
        callback: (Any?) -> Unit,
        extra: Map<String, String>,
        data: Int?,
        isPrivateCard: Boolean,
        chipCallback: AwS404S0200000_10,
        textCallback: AwS537S0100000_10,
        onDismiss: () -> Unit
    ) {}

    override fun showStickerPreview(
        anchor: View,
        sticker: MixedStickerItem,
        context: String,
        conversationId: Int?,
        cancelable: SimilarStickerGrid,
        theme: Map<out Any?, Any?>,
        gravity: Int?,
        callback: Boolean,
        onDismiss: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {}

    override fun hideStickerPanel() {}
    override fun createSnapshot(setId: Long?): BaseParams = DefaultFeedSnapshot()
}

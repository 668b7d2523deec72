/*
 * Bottom panel item for the magic anchor guide. Its enabled state comes from a stored flag read
 * through a magic function controller that is created lazily. All the other queries return false,
 * so it never reports itself as available, visible or shown for a slot.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.magic.MagicFunctionItemController
import kotlin.jvm.internal.AwS402S0200000_8

class MagicAnchorGuide(

    private val context: HostActivity,

    lifecycle: Lifecycle,

    private val bottomBarApi: BottomBarApi,

    private val panelVisibility: PanelVisibilityListener,

    private val stateApi: EditorProStateApi,

    private val owner: LifecycleOwner,

    private val model: VideoPublishEditModel
) : BottomPanelItem {
    var popup: Popup2? = null
    override val type = AiEventType.MAGIC_ANCHOR
    val itemKey: String = "bottom_item_root_magic"
    /**
     * Handler tied to the main thread's looper.
     */
    private val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Built on first value read; the constructor's lifecycle is only passed on to the factory
     * here.
     */
    private val magicController = LazyFactory2.create(AwS402S0200000_8(this, lifecycle, 8))

    /**
     * Read from bottomBarApi once, at construction.
     */
    private val recyclerHolder = bottomBarApi.recyclerHolder

    override fun isEnabled(): Boolean {
        // Falls back to false when the key has never been written.
        return (magicController.value as MagicFunctionItemController).keva.getBoolean("editor_pro_magic_anchor_guide", false)
    }

    override fun isAvailableFor(list: List<String>): Boolean {
        return false
    }

    override fun isEnabledFor(list: List<String>, info: EditSessionInfo): Boolean {
        return false
    }

    override fun showFor(event: SelectedTrackSlotEvent, list: List<String>): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun shouldSkip(): Boolean {
        return false
    }
}

/*
 * Drives the magic feature guide on the bottom panel through a lazily created
 * MagicFunctionItemController. isAvailableFor shows the guide whenever the root magic event is
 * present. isEnabledFor first scrolls the bottom bar's RecyclerView so the magic item is fully
 * visible, then shows the guide directly. Both paths skip the guide when the edit model's anchor
 * type is "magic", and showFor never shows it.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.magic.MagicFunctionItemController

class MagicFuncItemHandler(
    val activity: HostActivity,
    lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener,
    val editSceneStates: EditSceneStates,
    val lifecycleOwner: LifecycleOwner,
    val editModel: VideoPublishEditModel?
) : BottomPanelItem {

    override val type = AiEventType.MAGIC

    /**
     * Both are read once at construction; isEnabledFor needs both to find the magic item and
     * scroll to it.
     */
    val itemList: ItemListController? = bottomBarApi.DZ()
    val itemListSource: ItemListSource? = bottomBarApi.wU0()

    init {
        BPEAHandler(Looper.getMainLooper())
    }

    val magicController by lazy { MagicFunctionItemController(lifecycle) }

    override fun isAvailableFor(events: List<String>): Boolean = showMagicGuide(events)

    override fun showFor(event: SelectedTrackSlotEvent, events: List<String>): Boolean = false

    /**
     * Returns false only when there is no RecyclerView; otherwise it either shows the guide
     * directly or falls back to showMagicGuide.
     */
    override fun isEnabledFor(events: List<String>, enterParams: EditorEnterParams): Boolean {
        itemListSource?.recyclerView?.let { recyclerView ->
            val magicItem = itemList?.findItem("bottom_item_root_magic")
            val bottomAdapter = recyclerView.adapter as? BottomItemAdapter
            bottomAdapter?.items?.let { items ->
                val magicItemIndex = items.indexOf(magicItem)
                if (magicItemIndex != -1) {
                    // Scroll the magic item into view when it is not completely visible
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Example: fully visible positions 2..5 with index 7 scroll to 7. When no
                        // item is fully visible, both positions are -1, so any found index falls
                        // outside the range and triggers a scroll.
                        if (magicItemIndex !in firstVisibleItem..lastVisibleItem) {
                            recyclerView.scrollToPosition(magicItemIndex)
                        }
                    }
                    // Unlike showMagicGuide, this path ignores the events list once the item is
                    // found.
                    if (editModel?.creativeModel?.editorProSchemeModel?.anchorData?.editorProAnchorType != "magic") {
                        magicController.showGuide(itemList, editModel)
                        return true
                    }
                }
            }
            // Reached when the magic item is absent, the adapter or its items are missing, or the
            // anchor type is magic.
            return showMagicGuide(events)
        }
        return false
    }

    override val isLocked: Boolean = false

    override val isVisible: Boolean = false

    override val isEnabled: Boolean
        get() = magicController.guideKeva.getBoolean(
            if (MagicPublishHelper.isMagicTabEnabled()) "editor_pro_magic_guide_add_tab" else "editor_pro_magic_guide_init",
            false
        )

    fun showMagicGuide(events: List<String>): Boolean {
        if (editModel?.creativeModel?.editorProSchemeModel?.anchorData?.editorProAnchorType == "magic") {
            return false
        }
        if (events.contains("bottom_item_root_magic")) {
            // Returns true for the event even when there is no item list and nothing is shown.
            itemList?.let { magicController.showGuide(it, editModel) }
            return true
        }
        return false
    }
}

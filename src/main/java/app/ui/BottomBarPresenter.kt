package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.bottombar.ShowPanelFragmentEvent
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS18S0010000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * 底部模块名称：后期编辑之底栏
 * 该类主要负责底部功能区的基础功能呈现，交互等
 */
class BottomBarPresenter(
    private val taskQueue: ObservableState3<BottomBarStates>,
    private val host: BottomBarFragment2,
    private val delegate: BottomBarDelegate,
    private val eventRouter: EventRouter?,
    private val itemTree: ItemListController?,
    private val itemFinder: ItemFinder?,
    private val fragmentProvider: (() -> BottomPanelState?)?,
    private val backHandlerProvider: (() -> TimelineEditor2?)?,
    private val editorViewModel: EditorContract?
) : ItemListSource {

    private val observers = ArrayList<BottomBarObserver>()
    private var fragmentTag: String? = null
    private var pendingItem: CallOptions? = null
    private var needsReselect = false

    init {
        EventStore.get(ShowPanelFragmentEvent::class.java).panelTag.observe(host) { fragmentTag = it }
    }

    override fun setEnabled(enabled: Boolean) {
        taskQueue.post(AwS18S0010000_5(enabled, 11), true)
    }

    override fun openBgmAdjust() {
        val eny = BottomItemBuilder().apply {
            this.itemType = "bottom_item_bgm_edit_adjust"
        }.build()
        eventRouter?.handleItemClick(eny, null, null)
    }

    override fun scrollToItem(itemType: String, isSecondary: Boolean) {
        if (isSecondary) {
            host.secondaryAdapter?.items?.forEachIndexed { index, eny ->
                if (eny.itemType == itemType) {
                    host.secondaryList?.let { RecyclerScroller.scrollTo(it, index) }
                }
            }
        } else {
            host.primaryAdapter?.items?.forEachIndexed { index, eny ->
                if (eny.itemType == itemType && eny.itemType == "bottom_item_root_ai_create") { // AI 创作项使用平滑滚动
                    host.primaryList?.let {
                        val layoutManager = it.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val scroller = ItemSmoothScroller(it.context, it)
                            scroller.targetPosition = index
                            layoutManager.startSmoothScroll(scroller)
                        }
                    }
                } else if (eny.itemType == itemType) {
                    host.primaryList?.let { RecyclerScroller.scrollTo(it, index) }
                }
            }
        }
    }

    override fun reset() {
        taskQueue.post(AFwS225S0000000_5.`get$arr$`(174), true)
    }

    override fun selectDefaultItem() {
        val eny = BottomBarItems.createMagicItem(SceneUtils.ownerOf(host), null)
        eventRouter?.handleItemClick(eny, null, null)
    }

    override fun openTransitionPanel() {
        val eny = BottomItemBuilder().apply {
            this.itemType = "bottom_item_video_transition"
        }.build()
        eventRouter?.handleItemClick(eny, null, null)
    }

    override fun focusItem(itemType: String): Boolean {
        val recyclerView = getRecyclerView() ?: return false
        val controller = itemTree ?: return false

        val targetItem = controller.findItem(itemType) ?: return false
        val parentItem = controller.copyItem(targetItem) ?: return false
        controller.selectNode(parentItem)

        val children = parentItem.children
        val child = children.firstOrNull { it.itemType == targetItem.itemType } ?: return false

        val targetIndex = children.indexOf(child)
        if (targetIndex == -1) return false

        HandlerHook.viewPost(recyclerView) { recyclerView.smoothScrollToPosition(targetIndex) }
        return true
    }

    override fun onItemClick(eny: CallOptions, view: View?) {
        observers.forEach { it.onItemClick(eny) }
        eventRouter?.handleItemTap(eny, view)
    }

    override fun isRootSelected(): Boolean {
        val eny = getSelectedItem()
        return eny != null && eny.itemType == "root_item"
    }

    override fun getPanelFragmentTag(): String? {
        return fragmentTag
    }

    override fun onItemLongClick(eny: CallOptions, view: View?): Boolean {
        observers.forEach { it.onItemLongClick(eny) }
        return eventRouter?.handleItemClick(eny, view, null) ?: false
    }

    override fun addListener(eo: BottomBarObserver) {
        if (!observers.contains(eo)) {
            observers.add(eo)
        }
    }

    override fun onSlotSelected(
        track: NLETrack?,
        slot: NLETrackSlot?,
        handler: BaseHandler2?,
        keepSelection: Boolean,
        forceSelect: Boolean,
        eny: CallOptions?,
    ) {
        if (eny != null) {
            val itemKey = eny.parentKey
            if (itemKey != null) {
                itemFinder?.findItem(itemKey)?.let { found ->
                    eny.parent = found
                    val target = found.subItems
                    for (item in eny.children) {
                        val index = target.indexOfFirst { it.itemType == item.itemType }
                        if (index == -1) {
                            target.add(item)
                        }
                    }
                }
            }
            needsReselect = true
            itemTree?.selectNode(eny)
            observers.forEach { it.onSelectionChanged() }
            return
        }
        var eny2 = getSelectedItem()
        if (needsReselect) {
            pendingItem?.let { pending ->
                pendingItem = null
                eny2 = pending
            }
            needsReselect = false
        } else if (slot == null && BottomBarLifecycleRegistry.trackPath) {
            pendingItem = null
        }
        val selected = eny2
        if (selected != null) {
            val slotMatch = delegate.isSlotMatch(
                slot,
                keepSelection,
                forceSelect,
                selected,
                taskQueue.stateOf(LastItemStateRef).value?.itemType,
            )
            if (slotMatch) {
                val handled = delegate.isHandledBy(selected, handler)
                if (!handled) {
                    val parent = selected.parent
                    if (parent is CallOptions) {
                        if (parent.itemType == "root_item") {
                            updateVisibility(false)
                        } else {
                            itemTree?.selectNode(parent)
                        }
                    }
                    return
                }
                updateVisibility(false)
                return
            }
        }
        updateVisibility(false)
    }

    override fun onBackPressed(): Boolean {
        if (hideCurrentPanel()) return true

        val selected = getSelectedItem()
        if (selected?.itemType == "bottom_item_root_ai_create") {
            updateVisibility(false)
            return true
        }

        eventRouter?.onBackPressed()

        observers.forEach { it.onBackPressed(selected) }

        val viewModel = editorViewModel
        if (viewModel != null &&
            viewModel.editorState()?.value?.enterParams?.effectMultiTrackMode == true &&
            selected?.itemType == "bottom_item_effect_edit_"
        ) {
            return true
        }

        if (selected?.itemType == "root_item") return false

        if (needsReselect) {
            backHandlerProvider?.invoke()?.let { addTrack ->
                addTrack.addTrack(null, false, false)
                return true
            }
        } else {
            val parentItem = itemTree?.copyItem(selected)
            if (selected != null && parentItem != null && parentItem.itemType != "root_item") {
                itemTree?.selectNode(parentItem)
                pendingItem = selected
                return true
            } else {
                updateVisibility(false)
                return true
            }
        }
        return true
    }

    override fun getRecyclerView(): RecyclerView? {
        return if (host.isSecondaryShown.value == true) host.secondaryList else host.primaryList
    }

    override fun getCurrentItems(): List<CallOptions>? {
        return (if (host.isSecondaryShown.value == true) host.secondaryAdapter else host.primaryAdapter)?.items
    }

    override fun isPanelShowing(): Boolean {
        val tag = fragmentTag
        if (tag != null) {
            val fm = (host.mActivity as HostActivity?)?.supportFragmentManager
            if (fm != null) {
                val fragment = fm.findFragmentByTag(tag)
                if (fragment != null && !fragment.isHidden) {
                    return true
                }
            }
        }
        return fragmentProvider?.invoke()?.isBouncing() ?: false
    }

    override fun updateVisibility(visible: Boolean?) {
        taskQueue.post(AwS567S0100000_5(visible, 331), true)
        taskQueue.post(AwS567S0100000_5(this, 332), true)

        taskQueue.post(AwS567S0100000_5(this, 333), true)
    }

    override fun setVisible(visible: Boolean) {
        host.mParentScene?.let { scene ->
            scene.mView?.let { view ->
                ViewUtils5.applyVisibility(if (visible) View.VISIBLE else View.GONE, view)
            }
        }
    }

    override fun getVisibleItemTypes(): List<String?>? {
        var start = 0
        var end = 0
        val recyclerView = if (host.isSecondaryShown.value == true) host.secondaryList else host.primaryList
        if (recyclerView?.layoutManager is LinearLayoutManager) {
            start = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            end = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        }
        val list = getCurrentItems() ?: emptyList<CallOptions>()
        var sublist = emptyList<CallOptions?>()
        try {
            sublist = list.subList(start, end + 1)
        } catch (error: Throwable) {
            ToolsLog.error(LogTag2.bottomBar, "FunctionBarScene", ThrowableFormatter.format(error))
        }
        val result = sublist.map { it?.itemType }
        return result
    }

    override fun isTaskRunning(): Boolean {
        return taskQueue.task.running
    }

    fun hideCurrentPanel(): Boolean {
        fragmentTag?.let { tag ->
            ((host.mActivity as HostActivity?)?.supportFragmentManager?.findFragmentByTag(tag))?.let { fragment ->
                if (!fragment.isHidden) {
                    MainThreadRunner.NodeUtil(0L, AwS532S0100000_5(fragment, 497))
                    return true
                }
            }
        }
        return fragmentProvider?.invoke()?.let { it.isShowing() } ?: false
    }

    fun getSelectedItem(): CallOptions? {
        return taskQueue.stateOf(SelectedItemKey.key).value
    }
}

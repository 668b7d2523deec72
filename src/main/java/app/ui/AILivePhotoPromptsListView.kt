/*
 * Shows a list of PromptModel items in a horizontal staggered grid inside a FrameLayout and
 * reports which items are currently on screen. Nothing is displayed until bindLifecycle runs: it
 * installs the adapter, decoration, layout manager and scroll listener, and starts two collectors.
 * One collector turns item attach and detach events into changes to attachedItems and a
 * promptsEmitter signal. The other pushes every new prompts list into the adapter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.tiktok.lite.R

class AILivePhotoPromptsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {
    var scrollState = 0
    private val promptsState = StateFlowSymbols.of(listOf<PromptModel>())
    /**
     * Holds one entry per attached item, because PromptUIAttachInfo equality ignores position.
     */
    private val attachedItems = mutableSetOf<PromptUIAttachInfo>()

    // Emits whenever the set of attached items changes; only the latest pending signal is kept.
    private val promptsEmitter = ChannelFactory2.create<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = OverflowPolicy.DROP_OLDEST
    )
    /**
     * Backed by promptsState, whose emissions bindLifecycle forwards to the adapter.
     */
    var prompts: List<PromptModel> by PromptsStateDelegate(promptsState)
    private val uiCoreService: UiCoreService by LazyFactory2.create { DefaultCommentDiContext.get(this) }
    fun setPromptsListVisible(visible: Boolean) {
        _promptsListVisibleState.setValue(visible)
    }

    private val spaceItem = SpaceItem(4.dp.toPx())
    /**
     * Created lazily on first access, so it uses the view's context only once it is needed.
     */
    val promptListView: RecyclerView by LazyFactory2.create {
        RecyclerView(context)
    }

    val _clickEvent: EventSubject<Pair<ViewTyped, Int>> by LazyFactory2.create {
        EventSubject<Pair<ViewTyped, Int>>()
    }
    val _itemAttachEvent: EventSubject<Triple<ViewTyped, Int, Boolean>> by LazyFactory2.create {
        EventSubject<Triple<ViewTyped, Int, Boolean>>()
    }
    var itemBackGroundColorRes = R.attr.yq
    private val _promptsListVisibleState: MutableValueState<Boolean> by LazyFactory2.create {
        StateFlowSymbols.of(true)
    }
    /**
     * Returns a copy, so callers never see later attach events change the list they are iterating.
     */
    val attachedItemList: List<PromptUIAttachInfo>
        get() = attachedItems.toList()
    val listLayoutManager: RecyclerView.LayoutManager?
        get() = promptListView.layoutManager

    fun bindLifecycle(
        lifecycle: Lifecycle,
    ) {
        // Seeds the adapter with the current prompts; later lists arrive through the promptsState
        // collector below.
        val listAdapter = ItemListAdapter2(lifecycle, prompts, uiCoreService)
        promptListView.adapter = listAdapter
        // add item decoration
        val decoration = GridSpacingItemDecoration4(
            this, promptListView
        )
        // A null parent means this is the first bind, which keeps a repeated bind from stacking
        // decorations.
        if (promptListView.parent == null) promptListView.addItemDecoration(decoration)
        // On the first call this creates the horizontal layout manager; on later binds it resets
        // an existing staggered grid to 2 spans.
        updateSpanCount(2)

        if (promptListView.parent == null) {
            addView(promptListView)
            promptListView.addOnScrollListener(MultiScrollListener(this, 10))
        }
        // Drops entries from an earlier bind, since attach events are tracked again from here.
        attachedItems.clear()

        _itemAttachEvent.collectState(lifecycle.coroutineScope) {
            // If the set already holds item A at position 3, attaching A at 5 keeps the (A, 3)
            // entry, because equal elements are not replaced.
            if (it.third) {
                // 添加信息
                attachedItems.add(PromptUIAttachInfo(it.first, it.second))
            } else {
                // Removes by item alone, whatever position it was recorded with.
                attachedItems.removeAll { info ->
                    info.item.equals(it.first)
                }
            }
            promptsEmitter.emit(Unit)
        }
        promptsState.collectState(lifecycle.coroutineScope) {
            (promptListView.adapter as? ItemListAdapter2)?.resetData(it)
        }
    }

    /**
     * A null count means 2 spans. If an existing layout manager is not a
     * StaggeredGridLayoutManager, it is left unchanged.
     */
    fun updateSpanCount(newSpanCount: Int?) {
        val count = newSpanCount ?: 2
        if (promptListView.layoutManager == null) {
            promptListView.layoutManager =
                StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.HORIZONTAL)
        } else {
            (promptListView.layoutManager as? StaggeredGridLayoutManager)?.spanCount =
                count
        }
    }

    /**
     * Reports 2 when no staggered layout manager is set.
     */
    val spanCount: Int
        get() = (promptListView.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 2
}

/*
 * Hosts a horizontal strip of image slots and keeps it in step with EPImageSelectorStates. Each
 * bound state property either rebuilds the slot list through updateItems or adjusts the adapter or
 * the root view. updateItems turns a list of paths into SelectImageItem entries, appends an add
 * slot when needed, and sets the label and close flags for single or first/last-frame mode before
 * submitting. Taps come back from ListAdapter4 as positions, are stored in selectedPosition, and
 * leave as ItemCallbacks events.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class ListPresenter(
    val selectConfig: EpImageSelectorConfig?,
    diContainer: DiContainer
) : BaseFilterFragment<EPImageSelectorStates, ItemCallbacks>(diContainer) {
    var recyclerView: RecyclerView? = null
    var adapter: ListAdapter4? = null
    /**
     * Last tapped position, -1 until the first tap; the replace-image binding acts only once this
     * is above -1.
     */
    var selectedPosition: Int = -1

    fun createAddItem(): SelectImageItem {
        // The id is the adapter's current item count, not the size of the list being built; with
        // three slots on screen, a new add slot gets id 3.
        return SelectImageItem(id = adapter?.differ?.currentItems?.size ?: 0, filePath = null)
    }

    val isFirstLastFrameEnabled: Boolean
        get() = selectConfig != null && selectConfig.isFirstLastFrame && !stateFlow().state.setSingleSelect

    fun allItemsHaveFilePath(list: List<SelectImageItem>): Boolean {
        // Checks only for null paths, so an add slot (path null) makes this false.
        return isFirstLastFrameEnabled && list.size == 2 && list.all { it.filePath != null }
    }

    fun updateItems(items: List<String>) {
        val list = items.filter { StringUtils3.isNotEmpty(it) }
            .mapIndexed { index, s -> SelectImageItem(index, s) }
            .toMutableList()

        // In first/last mode a single image, as in ["a"], becomes [a, add] with the add icon
        // shown. Otherwise only an empty list gets an add slot, and its icon stays off.
        if (list.isEmpty() || (isFirstLastFrameEnabled && list.size <= 1)) {
            val addItem = createAddItem()
            addItem.showAddImageIcon = list.size > 0
            list.add(addItem)
        }

        if (isFirstLastFrameEnabled) {
            if (allItemsHaveFilePath(list)) {
                ListProtector.get(list, 0).showCloseIcon = false // 设为尾帧后删除头帧 icon
                ListProtector.get(list, 1).showCloseIcon = true
                list.setShowStartEndLabel(true)
                // Requests a rebind of every index of the new list against the list still on
                // screen, separately from whatever the submitList diff finds.
                list.forEachIndexed { index, _ ->
                    adapter?.notifyItemChanged(index)
                }
            } else if (list.isNotEmpty()) {
                // Example: [a, add] gives a its start/end label and close icon; [add] alone gets
                // neither.
                val first = ListProtector.get(list, 0)
                val isNotEmpty = StringUtils3.isNotEmpty(first.filePath)
                first.showStartEndLabel = isNotEmpty
                first.showCloseIcon = isNotEmpty
            }
        } else {
            list.firstOrNull()?.let {
                if (StringUtils3.isNotEmpty(it.filePath)) {
                    it.showCloseIcon = true
                }
            }
            list.setShowStartEndLabel(false)
        }
        adapter?.submitList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.nj9)
        adapter = ListAdapter4(
            {
                selectedPosition = it
                // Any tap on the last position, whether it holds an image or the add slot, is sent
                // as an add click.
                if (selectedPosition == adapter?.itemCount?.minus(1)) {
                    sendEvent(ItemCallbacks.OnAddClickCallback)
                } else {
                    sendEvent(ItemCallbacks.OnImageClickCallback(it, { pos -> selectedPosition = pos }))
                }
            },
            {
                sendEvent(ItemCallbacks.OnRemoveClickCallback(it))
            }
        )
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@ListPresenter.adapter
            // The count is read once and index 0 is removed that many times, which clears all
            // earlier decorations before the single 12 dp spacing is added.
            for (index in 0..<itemDecorationCount) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(SpacingItemDecoration(12.dpToPx().resolvePx()))
        }
        bindStateLifecycle(
            flow = stateFlow(),
            property = ShowImageRemoveIconProperty.instance,
            minState = Lifecycle.State.STARTED
        ) { value ->
            adapter?.closeEnabled = !value
        }
        bindStateLifecycle(
            flow = stateFlow(),
            property = SetSingleSelectProperty.instance,
            minState = Lifecycle.State.STARTED
        ) {
        }
        bindState(
            fragment = this,
            flow = stateFlow(),
            property = AddImageStateProperty.instance
        ) { value ->
            if (value is Success) {
                // An added path replaces the whole list with that one path.
                updateItems(listOf(value.invoke()))
            }
        }
        bindState(
            fragment = this,
            flow = stateFlow(),
            property = ReplaceImageStateProperty.instance
        ) { async ->
            if (async is Success) {
                if (selectedPosition > -1) {
                    // A null result is dropped, so an empty list reaches updateItems and produces
                    // just the add slot.
                    updateItems(listOfNotNull(async.getOrNull()))
                }
            }
        }
        bindState(
            fragment = this,
            flow = stateFlow(),
            property = DeleteMaterialItemProperty.instance
        ) { async ->
            if (async is Success) {
                // Only -1 is handled here, as a request to clear all items; other indices send no
                // event.
                if (async.getOrNull() == -1) {
                    sendEvent(ItemCallbacks.OnClearAllItemsCallback)
                }
            }
        }
        bindState(
            fragment = this,
            flow = stateFlow(),
            property = UpdateMaterialListStateProperty.instance
        ) { async ->
            if (async is Success) {
                updateItems(async.invoke())
            }
        }
        bindStateLifecycle(
            flow = stateFlow(),
            property = IsVisibleProperty5.instance,
            minState = Lifecycle.State.STARTED,
            deliverBlock = { value ->
                view.isVisible = value
            }
        )
        bindStateLifecycle(
            flow = stateFlow(),
            property = IsClickableProperty.instance,
            minState = Lifecycle.State.STARTED
        ) { value ->
            adapter?.interactive = value
        }
        // Starts with a single add slot until a state delivers paths.
        adapter?.submitList(mutableListOf(createAddItem()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils2.inflate(
            inflater,
            R.layout.c2z,
            container,
            false
        ) as ViewGroup
    }

    companion object {
        /**
         * Mutates the items in place, so it is applied before the list is submitted.
         */
        fun MutableList<SelectImageItem>.setShowStartEndLabel(show: Boolean) {
            forEach { it.showStartEndLabel = show }
        }
    }
}

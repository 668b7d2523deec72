/*
 * Renders a shortened view of the shared toolbar items in a vertical list: the leading items up to
 * the selected index, with the selected item in the last slot. The list is rebuilt with a new
 * adapter whenever the item list reports a change, and its visibility follows the event given by
 * the owner. Lookups by type search the full item list, not only the shown entries.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

class FtcToolbarScene(
    private val itemList: ToolbarItemList,
    visibilityEvent: SettableLiveEvent<Boolean>,
) : Scene() {

    lateinit var recyclerView: RecyclerView
    var adapter: ItemListAdapter? = null
    private val visibilityEvent: LiveEvent<Boolean> = visibilityEvent
    private val itemSpacingPx: Int = DensityUtils.dpToPx(32.0, ServiceLocator.instance)
    private var range: Pair<Int, Int> = 0 to 0

    private var isInitialized = false
    private val listener = lazy {
        ToolbarItemList.Listener { _ ->
            adapter = ItemListAdapter(getVisibleItems())
            recyclerView.adapter = adapter
        }
    }

    /**
     * When the selected index is below the item count, it acts as the number of slots: with five
     * items, selected index 3 and a selected item, the result is the first two items plus the
     * selected item; with no selected item, the first three. When the index is at or past the
     * count, all items are returned and the selected item is not appended.
     */
    fun getVisibleItems(): List<BulletinItemState> {
        val allItems = itemList.getItems()
        val selectedIndex = itemList.getSelectedIndex()
        val limitItem = itemList.getSelectedItem()

        val results: MutableList<BulletinItemState>
        if (allItems.size > selectedIndex) {
            val allIndex = selectedIndex - if (limitItem == null) 0 else 1
            results = mutableListOf()
            if (allItems.size > allIndex) {
                results.addAll(allItems.subList(0, allIndex))
            }else{
                results.addAll(allItems)
            }
            if (limitItem != null) {
                results.add(limitItem)
            }
        }else{
            results = mutableListOf()
            if (allItems.size > selectedIndex) {
                results.addAll(allItems.subList(0, selectedIndex))
            }else{
                results.addAll(allItems)
            }
        }
        return results
    }

    /**
     * Items at or beyond the last visible slot are not shown themselves, so their view is the one
     * in the slot holding the selected item: with selected index 3, an item at index 4 maps to
     * child 2. Only the first item of the given type is used.
     */
    fun findItemView(type: Int): View? {
        itemList.getItems().forEachIndexed { index, item ->
            when {
                (item.type == type) -> {
                        return if (index >= itemList.getSelectedIndex() - 1) recyclerView.getChildAt(itemList.getSelectedIndex() - 1) else {
                            recyclerView.getChildAt(index)
                        }
                }
                else -> null
            }
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflateLayout(R.layout.ce3, container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView = requireViewById<RecyclerView>(R.id.saw).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
        adapter = ItemListAdapter(getVisibleItems())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(VerticalDividerDecoration(requireActivity()).apply {
            setDivider(DrawableUtils.getDrawable(requireActivity(), R.drawable.abr))
        })
        // Only a value of true shows the list; false or null hides it.
        visibilityEvent.observe(this) {
            recyclerView.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        itemList.addListener(listener.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemList.removeListener(listener.value)
    }

    fun findItemByType(type: Int): BulletinItemState? {
        return itemList.getItems().find { it.type == type }
    }

}

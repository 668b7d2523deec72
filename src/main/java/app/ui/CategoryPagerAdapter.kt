/*
 * Supplies ViewPager pages, each a vertical RecyclerView list of one category's model items, and
 * keeps a single selected model id in step across all live lists. Each new page gets a
 * ModelSelectAdapter filled from its page and the current selection, cached by position until
 * destroyItem drops it. updateSelection stores the new id for pages created later and refreshes
 * only the old and new selected rows in each cached adapter.
 */
package app.ui

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.tiktok.lite.R

class CategoryPagerAdapter(
    context: Context,
    val pages: List<CategoryPage>,
    val onItemClick: (CategoryRequest, AigcModelItem) -> kotlin.Unit
) : PagerAdapter() {

    private val context = context

    // 缓存 Adapter 实例以便局部更新 Selection
    private val adapters = SparseArray<ModelSelectAdapter>()

    // 标记当前选中项，用于新建 Adapter 时初始化
    private var selection: String? = null

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence {
        // An out-of-range position gets an empty title. The two known category ids use localized
        // strings, and any other category falls back to its name or an empty string.
        val page = pages.getOrNull(position) ?: return ""
        return when (page.category.categoryId) {
            "aiCreate_models_tab_createVideo" -> context.getString(R.string.cm7)
            "aiCreate_models_tab_createImage" -> context.getString(R.string.cm6)
            else -> page.category.categoryName ?: ""
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = pages[position]

        val list = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(context)

            val adapter = ModelSelectAdapter { item ->
                onItemClick(page.category, item)
            }
            // 计算差分后替换数据和选中项，再分发更新
            val oldItems = ArrayList(adapter.items)
            val oldSelection = adapter.selection
            val diffResult = DiffCalculator.calculateDiff(
                ModelDiffCallback(oldItems, page.items, oldSelection, selection),
                true
            )
            adapter.items.clear()
            adapter.items.addAll(page.items)
            adapter.selection = selection
            diffResult.dispatchUpdatesTo(adapter)

            setAdapter(adapter)

            // 缓存 Adapter 以便更新 selection
            adapters.put(position, adapter)
        }

        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the cached adapter keeps updateSelection from touching lists that are no longer
        // live.
        adapters.remove(position)
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    // 更新 Selection 状态 (局部刷新)
    fun updateSelection(newSelection: String?) {
        this.selection = newSelection

        // 遍历所有已创建的 Adapter 和全局更新相关 Item
        val count = adapters.size()
        // Only adapters of instantiated pages are visited here. Pages created later pick up the
        // new id from selection in instantiateItem.
        for (i in 0 until count) {
            val adapter = adapters.valueAt(i)
            // 如果选中没变，直接跳过
            if (adapter.selection != newSelection) {

                val oldSelection = adapter.selection
                adapter.selection = newSelection

                // 找到旧的选中项位置
                val oldIndex = if (oldSelection != null) {
                    adapter.items.indexOfFirst { it.modelId == oldSelection }
                } else -1

                // 找到新的选中项位置
                val newIndex = if (newSelection != null) {
                    adapter.items.indexOfFirst { it.modelId == newSelection }
                } else -1

                // 仅刷新变更的项
                if (oldIndex >= 0) adapter.notifyItemChanged(oldIndex, "payload_selection")
                if (newIndex >= 0) adapter.notifyItemChanged(newIndex, "payload_selection")
            }
        }
    }
}

/*
 * Base pager adapter that tracks effect panels by position in pages and keeps one current page
 * active. setPrimaryItem switches which page is active as the pager settles, and destroyItem
 * deactivates a removed page. setItems replaces the item list, calls the subclass's onDataChanged
 * and then notifies the pager. The remaining calls look up a page by position and dispatch on its
 * panel type, recursing into a nested AnimationCategoryPanel's own adapter.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.effect.EffectPointModel

abstract class CategoryPagerAdapter2<T>(
    val config: EditEffectPanelConfig,
    val owner: LifecycleOwner,
) : PagerAdapter() {
    /**
     * A position without a page yields null, which every lookup below treats as absent.
     */
    val pages: SparseArray<BaseEffectPanel> = SparseArray()
    var currentPage: BaseEffectPanel? = null
    private var items: List<T> = mutableListOf()
    val itemsLazy = LazyFactory2.thisLazy { SimpleGestureDetector() }
    val pointsLazy = LazyFactory2.thisLazy { mutableListOf<EffectPointModel>() }
    var pendingPage: Int = 0
    var recyclerListener: ThreeArgCallback<in RecyclerView, in Int, in Int, Unit>? = null

    override fun getCount(): Int = items.size

    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean = view == obj

    /**
     * Returns early when the page is already current, so setActive runs only on a real change, and
     * the old page is deactivated before the new one is activated.
     */
    override fun setPrimaryItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        if (pages[position] == currentPage) return
        currentPage?.setActive(false)
        currentPage = pages[position]
        currentPage?.setActive(true)
    }

    /**
     * The page stays in pages after its view is removed; it is only deactivated.
     */
    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        if (obj is View) {
            ViewUtils2.removeView(obj, container)
        }
        pages[position]?.setActive(false)
    }

    fun getPageItemCount(position: Int): Int =
        pages[position]?.getCount() ?: 0

    fun getPage(position: Int): BaseEffectPanel? = if (pages.size() > 0) pages[position] else null

    /**
     * Only an EditEffectPanel returns selected points, after prefetch. A grid panel is redrawn and
     * gets an empty list. A nested animation panel first aligns its tab and pager with the stored
     * category, only when the stored key is non-empty, then recurses into its inner adapter for
     * the inner current page.
     */
    fun getPageEffectPoints(position: Int): List<EffectPointModel> {
        val page = pages[position] ?: return ArrayList()
        when (page) {
            is EditEffectPanel -> {
                page.prefetch()
                return page.selectedPoints
            }

            is EffectGridPanel -> {
                page.adapter!!.notifyDataSetChanged()
            }

            is AnimationCategoryPanel -> {
                val selectedIndex = page.editEffectViewModel.getAnimCategoryState().value?.second ?: -1
                val selectedKey = page.editEffectViewModel.getAnimCategoryState().value?.third ?: ""

                if (selectedIndex >= 0) {
                    val selectedPager = page.viewPager
                    if ((selectedPager == null || selectedIndex != selectedPager.currentItem) &&
                        selectedKey.isNotEmpty()
                    ) {
                        page.tabLayout?.let { it.selectTab(it.getTabAt(selectedIndex)) }
                        page.viewPager?.setCurrentItem(selectedIndex, true)
                    }
                }
                val pager = page.viewPager
                return pager?.let { page.pageAdapter?.getPageEffectPoints(it.currentItem) } ?: emptyList()
            }
        }
        return ArrayList()
    }

    /**
     * For a nested animation panel, the inner pager moves to the stored index (clamped to at least
     * 0), and the selection is passed down to its inner adapter.
     */
    fun selectPage(position: Int) {
        val page = pages[position]
        when (page) {
            is EditEffectPanel -> {
                page.scrollToSelected()
            }

            is AnimationCategoryPanel -> {
                val selectedIndex = page.getSelectedIndex()
                page.viewPager?.setCurrentItem(selectedIndex, true)
                page.pageAdapter?.selectPage(selectedIndex)
            }
        }
    }

    /**
     * onDataChanged runs before notifyDataSetChanged so that subclass state already matches the
     * new items when the pager re-queries the count.
     */
    fun setItems(newItems: List<T>) {
        (items as ArrayList<T>).clear()
        items = newItems.toMutableList()
        onDataChanged()
        notifyDataSetChanged()
    }

    abstract fun onDataChanged()

    /**
     * Does nothing without a current page. Nested panels forward to their own adapter, so the
     * active state reaches the innermost current page.
     */
    fun setPageActive(active: Boolean) {
        val page = currentPage ?: run {
            return
        }
        when (page) {
            is EditEffectPanel -> {
                page.onActiveChanged(active)
            }

            is AnimationCategoryPanel -> {
                page.pageAdapter?.setPageActive(active)
            }
        }
    }

    fun notifyPageSelected(position: Int) {
        pages[position]?.syncSelectedTab()
    }
}

/*
 * Drives a ViewPager whose pages are effect categories. setCategories replaces categoryList and
 * reattaches the lazily built adapter so the pager rebuilds its pages, then moves to the view
 * model's initial position. Per-page handlers are looked up in fragmentsByPosition by
 * selectedPosition, so applyEffect and setPanelVisible reach only the page recorded as selected.
 * observeSelectedPage wraps pageSelectedSubject for callers.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.Pair
import kotlin.jvm.internal.AwS141S0400000_21
import kotlin.text.u

class CategoryPagerController(
    val pager: ViewPager,
    val viewModel: StickerViewModel,
    manager: FragmentManager,
    stickerRequired: StickerRequired,
    val viewHolderBinder: OptionalStickerState,
    panelConfig: PanelConfig8<*, Fragment>
) : CategoryPagerApi {

    val fragmentsByPosition = HashMap<Int, ViewProvider4<Fragment>>()
    val categoryList = ArrayList<EffectCategoryModel>()
    /**
     * Created on the first read of value; init reads it, so the adapter exists and is attached
     * once construction finishes.
     */
    val adapter = LazyFactory2.create(
        AwS141S0400000_21(this, manager, stickerRequired, panelConfig, 3)
    )
    /**
     * Starts at -1, which has no entry in fragmentsByPosition, so applyEffect and setPanelVisible
     * do nothing until a position is recorded here.
     */
    var selectedPosition = -1

    val pageSelectedSubject = Subject<Int>()
    val pageChangeSubject = Subject<Pair<Int, Int>>()

    init {
        pager.adapter = adapter.value as PagerAdapter
    }

    override fun observeSelectedPage() = ObservableWrapper4(pageSelectedSubject)

    override fun setCategories(categories: List<EffectCategoryModel>) {
        // Detaching before the list changes and reattaching after it makes the pager rebuild its
        // pages from the new contents.
        if (pager.adapter != null) {
            pager.adapter = null
        }
        categoryList.clear()
        categoryList.addAll(categories)
        pager.adapter = adapter.value as PagerAdapter
        // Set after the adapter is back on the pager, so the position is applied against the new
        // page count.
        pager.currentItem = viewModel.getInitialPosition()
    }

    override fun applyEffect(effect: Effect) {
        fragmentsByPosition[selectedPosition]?.applyEffect(effect)
    }

    override fun addPageChangeListener(listener: PageChangeListener23) {
        // Each call adds one more listener to the pager; nothing here removes them.
        pager.addOnPageChangeListener(PageSelectionRelay(listener, this))
    }

    override fun setPanelVisible(visible: Boolean) {
        // Forward to currently visible page fragment
        val currentPage = fragmentsByPosition[selectedPosition]
        currentPage?.setPanelVisible(visible)
    }

    override fun selectPage(position: Int) {
        pager.setCurrentItem(position, true)
    }

    /**
     * Moves to the first category whose key matches; if no key matches, the pager stays where it
     * is.
     */
    override fun selectCategory(key: String, smoothScroll: Boolean) {
        for ((index, category) in categoryList.withIndex()) {
            if (!u.LJJIII(category.key, key, false)) continue
            if (index != -1) pager.setCurrentItem(index, smoothScroll)
            return
        }
    }
}

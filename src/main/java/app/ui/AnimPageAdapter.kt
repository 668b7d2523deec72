/*
 * Supplies one page per resource category to a ViewPager. Each page's holder is built once through
 * the view factory and cached by position, so a page that comes back into range reattaches the
 * cached view. setPrimaryItem moves the active flag from the previous holder to the holder of the
 * current page.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector

class AnimPageAdapter(
    val viewFactory: MultiPageViewFactory,
    val categories: List<ResourceCategory>
) : PagerAdapter() {
    val holders = SparseArray<AnimItemHolder>()
    var currentHolder: AnimItemHolder? = null

    override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let { ViewUtils5.removeView(it, parent) }
        // The holder stays cached after it is deactivated so its view can be reattached later.
        holders[position]?.setActive(false)
    }

    override fun getCount() = categories.size

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val category = ListProtector.get(categories, position)
        val holder = holders[position]
        if (holder == null) {
            val page = viewFactory.createView(category, parent)
            holders.put(position, page)
            return page.buildView()
        }
        // A cached holder's view is added to the parent again here, because destroyItem removed
        // it.
        val itemView = holder.getItemView()
        parent.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun setPrimaryItem(parent: ViewGroup, position: Int, obj: Any) {
        // Skips the work when the primary page has not changed, so the same holder is not toggled
        // off and on.
        if (holders[position] == currentHolder) return
        currentHolder?.setActive(false)
        currentHolder = holders[position]
        currentHolder?.setActive(true)
    }
}

/*
 * Supplies one ViewPager page per BadgeIconTab in tabs. LJJII builds a BadgeIconHolder for the tab
 * at a position, fills that holder's adapter with the tab's icons, attaches the holder's view to
 * the container and returns the holder as the page key. isViewFromObject and destroyItem then
 * match and detach pages through that key. All holders share one RecycledViewPool, so icon views
 * can be reused across pages.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.live.base.model.emoji.BadgeIconTab
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * ViewPager adapter
 */
class BadgeIconPagerAdapter(val listener: BadgeActionListener) : PagerAdapter() {

    val tabs: MutableList<BadgeIconTab> = mutableListOf()
    /**
     * Shared by every page's holder, and it keeps up to 20 spare views of view type 0.
     */
    val recycledPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 20)
    }

    override fun getCount() = tabs.size

    override fun LJJII(position: Int, container: ViewGroup): Any {
        val tab = ListProtector.get(tabs, position)
        val holder = BadgeIconHolder(container, recycledPool, listener)
        holder.adapter.tab = tab
        holder.adapter.icons.clear()
        holder.adapter.icons.addAll(tab.iconList)
        holder.adapter.notifyDataSetChanged()
        container.addView(holder.view)
        return holder
    }

    /**
     * A page matches only when the key is a BadgeIconHolder whose own view is this view; any other
     * object never matches.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return if (obj is BadgeIconHolder) {
            obj.view == view
        } else false
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is BadgeIconHolder) {
            ViewUtils2.removeFromParent(obj.view, container)
        }
    }

    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged, so
     * changes to tabs are shown.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE

}

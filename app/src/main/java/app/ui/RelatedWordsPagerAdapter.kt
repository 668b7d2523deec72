/*
 * Serves a fixed list of prebuilt views as pager pages: each page object is the view itself, added
 * to the container on instantiation and removed on destroy, with optional titles looked up by
 * position.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class RelatedWordsPagerAdapter(private val views: List<View>) : PagerAdapter() {
    /**
     * When set, it needs an entry for every view position, because getPageTitle indexes it
     * directly.
     */
    var titles: Array<out String>? = null

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let(container::removeView)
    }
}

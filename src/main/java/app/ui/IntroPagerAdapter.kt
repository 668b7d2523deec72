/*
 * Supplies exactly two full-size intro pages to a ViewPager, each an ImageTitleSubtitleView built
 * from one image and two string resources.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.tiktok.lite.R

class IntroPagerAdapter : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position 0 gets the first page; every other position, which with a count of 2 is only 1,
        // gets the second.
        val itemView = if (position == 0) {
            ImageTitleSubtitleView(container.context, R.drawable.bjy, R.string.htx,R.string.hu_)
        } else {
            ImageTitleSubtitleView(container.context, R.drawable.bjx, R.string.htu,R.string.huc)
        }
        container.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        return itemView
    }

    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check pairs
     * each view with its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return 2
    }
}

/*
 * Pager adapter over prebuilt animation views: each page's key object is the view itself, added to
 * the container when instantiated and removed again on destroy.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector

class RecordPagerAdapter : PagerAdapter() {
    @JvmField
    var lottieViews: List<RecordAnimView> = ArrayList()

    override fun getCount(): Int = lottieViews.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Holds because instantiateItem returns the page view as its key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ListProtector.get(lottieViews, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = ListProtector.get(lottieViews, position)
        ViewGroupUtils.removeView(view, container)
    }
}

/*
 * Shows a pager of media items, each page being an inflated view whose image view loads the item's
 * local file URI. setData replaces the whole list and notifies the adapter. Because every page
 * reports POSITION_NONE, all pages are rebuilt after each change. The page object is the view
 * itself, so removal detaches that view and identity is checked against it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class MediaPagerAdapter : PagerAdapter() {
    val items: MutableList<LiveSubMediaModel> = ArrayList()

    fun setData(data: List<LiveSubMediaModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            UtilityFragments.detach(`object`, container)
        }
    }

    /**
     * Returning POSITION_NONE makes ViewPager discard and recreate every page on
     * notifyDataSetChanged, so a removed item's page does not linger.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item: LiveSubMediaModel = ListProtector.get(items, position)
        val view: View = UtilityFragments.inflate(
            UtilityFragments.getLayoutInflater(container.getContext()),
            R.layout.hdi, container, false
        )
        container.addView(view)
        val imageView = view.findViewById<DraweeImageView>(R.id.jz1)
        val uri = UriHelper.parse(item.fileLocalUriPath)
        val request = ImageRequestBuilder.fromUri(uri ?: UriProtector.parse("file://")).build()
        val builder = DraweeControllerFactory.newControllerBuilder()
        // Passing in the view's previous controller lets the controller builder reuse it instead
        // of starting fresh.
        builder.oldController = imageView?.controller
        builder.imageRequest = request
        val controller = builder.build()
        if (imageView != null) {
            imageView.controller = controller
        }
        return view
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return o is View && o == view
    }

    override fun getCount(): Int {
        return items.size
    }
}

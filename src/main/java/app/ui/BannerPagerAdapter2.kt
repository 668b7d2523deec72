/*
 * Supplies banner pages to a looping slide pager, with one extra copy of the last banner before
 * the first and one of the first after the last. instantiateItem maps a page to a frame index,
 * reuses a recycled image view or creates one, loads the frame's first dark-image url into it and
 * attaches a click listener. destroyItem detaches the view and pushes it onto a stack so the next
 * instantiateItem can reuse it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerFrame
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import listeners.BannerClickListener
import java.util.Stack

class BannerPagerAdapter2(
    private val context: Context,
    private val pager: BaseSlideViewPager,
    private val viewModel: TrendingListViewModel
) : PagerAdapter() {
    val frames: MutableList<BannerFrame> = ArrayList()
    private val recycledViews = Stack<SmartImageView>()

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as? SmartImageView)?.let {
            ViewUtils5.removeFromParent(it, container)
            recycledViews.push(it)
        }
    }

    /**
     * Example with three frames: pages 0 to 4 map to indices 2, 0, 1, 2, 0.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pages 0 and size + 1 wrap around to the last and first banner
        val realIndex = when (position) {
            0 -> frames.size - 1
            frames.size + 1 -> 0
            else -> position - 1
        }
        val frame = recycledViews.let {
            if (it.size > 0) it.pop()
            else SmartImageView(context)
        }
        ViewUtils5.setLayoutParams(
            frame,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val url = ListProtector.get(frames, realIndex).darkImage?.urls?.firstOrNull()
        val request = ImageLoader11.load(url)
        request.target = frame
        request.scaleType = ImageScaleType.CENTER_CROP
        request.setScene("ec_trending_banner_image")
        ViewUtils5.display(request)
        ViewUtils5.setViewOnClickListener(frame, BannerClickListener(this, frame, realIndex, 0))
        container.addView(frame)
        return frame
    }

    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun getCount(): Int {
        // With no frames the count is 0, so the pager never asks for a page and no index into the
        // empty list is computed.
        return if (frames.size == 0) 0 else frames.size + 2
    }
}

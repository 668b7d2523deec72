/*
 * Feeds a ViewPager a looping carousel in which the adapter reports two extra positions: position
 * 0 shows the last content and the final position shows the first. instantiateItem binds a pooled
 * or new CarouselPageView and records it in positionViews by position. destroyItem resets that
 * view, removes it from the map and returns it to recycledViews. setData replaces contents and
 * rebinds the views still on screen, because PagerAdapter's default getItemPosition leaves
 * existing pages in place on notifyDataSetChanged.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PageHeaderCarouselContent

class CarouselPagerAdapter : PagerAdapter() {
    val contents = ArrayList<PageHeaderCarouselContent>()
    val recycledViews = ArrayList<CarouselPageView>()
    val positionViews = HashMap<Int, CarouselPageView>()

    var extraParams: HashMap<String, Any>? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (contents.isEmpty()) return Any()
        // Worked case: with 3 contents the count is 5, and positions 0 to 4 map to contents 2, 0,
        // 1, 2, 0.
        val contentPosition = when (position) {
            0 -> contents.size - 1
            contents.size + 1 -> 0
            else -> position - 1
        }
        var content = ListUtils.getOrNull(contentPosition, contents) ?: return Any()
        // A null result from the recycled list makes a new page view.
        var itemView = MutableListUtils.pollFirst(recycledViews) ?: CarouselPageView(container.context)
        itemView.setContent(content)
        container.addView(itemView)
        positionViews[position] = itemView

        val pageName = (content.pageHeaderCarouselDesc?.descText ?: "")
        // daInfo entries are put into the stored extraParams map itself, not into a copy; when
        // extraParams is null a new empty map is used and daInfo is ignored.
        val parameters = extraParams?.also { map ->
            DaInfoParser.toMap(content.daInfo)?.let { parsed ->
                map.putAll(parsed)
            }
        } ?: HashMap()

        ViewAttacher.attachOnce(itemView,
            ItemClickListener(),
            { pageName },
            UsItemViewViewAttach(parameters, 230)
        )
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is CarouselPageView) {
            // Position, offset and fade are reset before pooling so that a reused page does not
            // start with them.
            obj.left = 0
            obj.top = 0
            ViewPropertyHook.beforeChange(obj)
            obj.translationX = 0.0f
            ViewPropertyHook.beforeChange(obj)
            obj.translationY = 0.0f
            ViewPropertyHook.beforeChange(obj)
            obj.alpha = 1.0f
            ViewHooks.detachFromParent(obj, container)
            positionViews.remove(position)
            recycledViews.add(obj)
        }
    }

    override fun getCount(): Int {
        return if (contents.isEmpty()) 0 else contents.size + 2
    }

    fun setData(extraParams: HashMap<String, Any>?, data: List<PageHeaderCarouselContent>) {
        // This also guards against passing contents itself, which clear() would empty before
        // addAll.
        if (data == contents) return
        contents.clear()
        contents.addAll(data)
        // Empty data notifies and returns without updating extraParams.
        if (contents.isEmpty()) {
            positionViews.clear()
            notifyDataSetChanged()
            return
        }
        //update show item
        positionViews.forEach {
            var position = it.key
            var value = it.value
            val contentPosition = when (position) {
                0 -> contents.size - 1
                contents.size + 1 -> 0
                else -> position - 1
            }
            ListUtils.getOrNull(contentPosition, contents)?.let { content ->
                value.setContent(content)
            }
        }
        this.extraParams = extraParams
        notifyDataSetChanged()
    }
}

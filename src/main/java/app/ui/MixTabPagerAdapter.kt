/*
 * Serves prebuilt page views to a ViewPager. MixTabComponent.bindViews fills pageViews and
 * tabNodes. instantiateItem returns the stored view and lays out the matching node, and
 * destroyItem unbinds it. POSITION_NONE makes the pager rebuild its pages on each
 * notifyDataSetChanged.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class MixTabPagerAdapter(
    val host: TabHostNode,
    scrollDispatcher: TabScrollDispatcher,
) : PagerAdapter() {

    val tabEventListener: TabEventListener = scrollDispatcher
    val pageViews = arrayListOf<View?>()
    val tabNodes = arrayListOf<TabTreeNode>()
    /**
     * Per-page flags: only pages mapped to true are animated, and the others get groupAlpha 0.
     */
    val buttonVisibility by LazyFactory2.createLazy(NewHashMapFactory<Int, Boolean>())
    var stickyActive = false

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        tabNodes.getOrNull(position)?.unbindView(container)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ListProtector.get(pageViews, position)
        tabNodes.getOrNull(position)?.layoutView(container)
        // The page view itself is the key object that isViewFromObject compares with ==.
        return view as Any
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun updateBottomButton(index: Int) {
        val page = pageViews.getOrNull(index) ?: return
        val button = page.findViewById<ViewGroup>(R.id.c6g) ?: return
        try {
            val visible = buttonVisibility.get(index)
            if (visible == true) {
                val animator: ObjectAnimator
                // Outside sticky the button fades to 0. In sticky it fades to 1 and sends the show
                // event, but only if the button has children.
                if (!stickyActive) {
                    animator = ObjectAnimator.ofFloat(button, View.ALPHA, button.alpha, 0f)
                } else {
                    if (button.childCount > 0) {
                        host.eventCenter.send(index, "__mix_base_tab_bottom_sheet_btn_show")
                        animator = ObjectAnimator.ofFloat(button, View.ALPHA, button.alpha, 1f)
                    } else return
                }
                animator.startAnimator()
            } else {
                button.groupAlpha = 0f
            }
            Unit
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

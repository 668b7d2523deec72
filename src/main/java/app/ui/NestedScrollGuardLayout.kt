/*
 * Narrows the base canScrollChild for targets that use nested scrolling. After the base check
 * passes, it walks the target's siblings from the last index down to the target. It refuses the
 * scroll if a visible, tagged sibling with nested scrolling disabled could itself scroll. Siblings
 * at lower indexes than the target are never checked.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class NestedScrollGuardLayout(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorParent(context, attrs) {

    override fun canScrollChild(dx: Int, dy: Int, target: View): Boolean {
        val canScroll = super.canScrollChild(dx, dy, target)
        if (!target.isNestedScrollingEnabled) {
            return canScroll
        }
        if (!canScroll) {
            return false
        }

        /*
        * 分析isNestedScrollingEnabled相关参数, 获取到 所有不可滚动的scrolling
        * */
        (target.parent as ViewGroup).let {
            // Higher indexes draw on top, so only siblings layered above the target are checked;
            // reaching the target ends the walk with true.
            for (index in it.childCount - 1 downTo 0) {
                val child = it.getChildAt(index)
                if (child == target) {
                    return true
                }

                if (
                    child.visibility == VISIBLE
                    && !child.isNestedScrollingEnabled
                    && child.getTag(R.id.eb_) == true
                ) {
                    if (super.canScrollChild(dx, dy, child)) {
                        return false
                    }
                }
            }
        }
        return true
    }
}

/*
 * Gives a ViewGroup a custom child drawing order. Callers set per-view order values with
 * putDrawOrder. getChildDrawingOrder then lazily builds and caches an array mapping each draw
 * position to a child index, sorted by those values. updateDrawOrder, invalidateDrawOrder and
 * removeView clear the cache, but putDrawOrder does not, so one of those must follow an order
 * change. Custom ordering is enabled on a MynaViewGroup only while the map holds entries.
 */
package app.ui

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

class ChildDrawingOrderHelper(val viewGroup: ViewGroup) : MynaDrawDelegate {

    /**
     * Weak keys let views that are dropped elsewhere leave the map. LazyThreadSafetyMode.NONE adds
     * no locking, so all access has to come from one thread.
     */
    val orderMap: Lazy<WeakHashMap<View, Int>> =
        kotlin.lazy(LazyThreadSafetyMode.NONE) { WeakHashMap<View, Int>() }

    var drawingOrder: IntArray? = null

    override fun updateDrawOrder() {
        drawingOrder = null
        if (viewGroup is MynaViewGroup) {
            viewGroup.setChildrenDrawingOrderEnabled(orderMap.value.isNotEmpty())
        }
        viewGroup.invalidate()
    }

    override fun invalidateDrawOrder() {
        this.drawingOrder = null
    }

    override fun removeView(view: View) {
        orderMap.value.remove(view)
        drawingOrder = null
        if (viewGroup is MynaViewGroup) {
            viewGroup.setChildrenDrawingOrderEnabled(orderMap.value.isNotEmpty())
        }
    }

    override fun putDrawOrder(order: Int, view: View) {
        // Unmapped views already count as order 0, so storing 0 would change nothing.
        if (order == 0) {
            orderMap.value.remove(view)
        }
        else {
            orderMap.value[view] = order
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawIndex: Int): Int {
        if (drawingOrder == null) {
            val list = mutableListOf<View>()
            for (idx in 0 until childCount) {
                // Null children are skipped, so the list can be shorter than childCount.
                viewGroup.getChildAt(idx)?.let {
                    list.add(it)
                }
            }
            // The sort is stable, so equal orders keep child-index order. For children A=2, B
            // unmapped and C=-1, the sorted list is C, B, A and the order array is [2, 1, 0].
            list.sortBy { v ->
                orderMap.value[v] ?: 0
            }
            // Slots without a matching child get -1 and fall back to the draw index below
            drawingOrder = IntArray(childCount) { index ->
                list.getOrNull(index)?.let { viewGroup.indexOfChild(it) } ?: -1
            }
        }
        // A draw index past the array, or a -1 slot, falls back to drawing that index itself.
        return drawingOrder?.getOrNull(drawIndex)?.takeIf { it >= 0 } ?: drawIndex
    }


    /**
     * Returning false leaves drawing to the default path.
     */
    override fun drawCustom(canvas: Canvas): Boolean = false

    override fun onElementChanged(uz: MynaView<*>, i: Int) {
    }
}

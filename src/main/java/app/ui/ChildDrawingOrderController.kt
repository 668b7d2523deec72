/*
 * Supplies a custom child drawing order for a row view from per-child drawOrder values.
 * setDrawOrder records each nonzero order in a weak map keyed by child view, drops the cached
 * order and toggles platform child ordering on the real view. getChildDrawingOrder lazily builds a
 * sorted index array and maps each platform draw slot to a child index. When the platform sees
 * fewer children than the row holds, it skips flattened children.
 */
package app.ui

import android.graphics.Canvas
import android.view.View
import java.util.WeakHashMap

/**
 * 子视图绘制顺序控制器
 *
 * 管理元素的 drawOrder，用于控制子视图的绘制顺序。
 */
class ChildDrawingOrderController(val viewGroup: MynaRowView) : DrawingOrderDelegate {

    /** 子视图绘制顺序 */
    val childOrders by lazy(LazyThreadSafetyMode.NONE, {
        // Weak keys let detached child views drop out without explicit removal.
        WeakHashMap<MynaView<*>, Int>()
    })

    /** 缓存绘制顺序 */
    var cachedOrder: IntArray? = null

    /**
     * 子视图变化（默认实现）
     */
    override fun onChildChanged(index: Int, view: View) {
        MynaAssert.log(null, {
            "ChildDrawingOrderController.onChildChanged" +
                "默认实现，理论上不应被调用"
        }, emptyMap())
    }

    /**
     * 设置自定义绘制
     */
    override fun drawCustom(canvas: Canvas): Boolean {
        // Children draw through the row view's own drawChildren, and its result is returned as is.
        return this.viewGroup.drawChildren(canvas)
    }

    /**
     * 设置绘制顺序
     */
    override fun setDrawOrder(child: MynaView<*>, drawOrder: Int) {
        // Order 0 is the default, so it is stored as absence; an empty map makes
        // getChildDrawingOrder return i unchanged.
        if (drawOrder == 0) {
            this.childOrders.remove(child)
        } else {
            this.childOrders[child] = drawOrder
        }
        this.cachedOrder = null
        // Only a non-flattened child in a non-flattened group is a real child of the Android view,
        // so platform ordering is switched only in that case.
        if (!child.isFlattened && this.viewGroup.isFlattened == false) {
            (this.viewGroup.view as ChildDrawingView).setChildrenDrawingOrderEnabled(this.childOrders.isEmpty() == false)
        }
        this.viewGroup.invalidateSelf()
    }

    /**
     * 获取 View.getChildDrawingOrder 覆写的绘制顺序
     *
     * @param childCount 子视图数量
     * @param i 绘制顺序索引
     * @return 绘制顺序
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (this.childOrders.isEmpty()) return i

        // 初始化绘制顺序数组
        var cached = this.cachedOrder
        val length = viewGroup.childrenCount()
        if (cached == null) {
            // 复制 viewGroup 的子列表，排序不影响 viewGroup.children
            val newChildren = mutableListOf<MynaView<*>>()
            for (idx in 0 until length) {
                viewGroup.getChild(idx)?.apply {
                    newChildren.add(this)
                }
            }

            // 按照 drawOrder 排序
            newChildren.sortWith(Comparator { a, b -> (childOrders[a] ?: 0).compareTo(childOrders[b] ?: 0) })

            val array = IntArray(length)
            for (idx in 0 until length) {
                val child = newChildren.getOrNull(idx) ?: continue
                // 赋值真实 index（即 children 的索引）
                array[idx] = viewGroup.children.indexOf(child)
            }
            this.cachedOrder = array
            cached = array
        }

        // 子视图数量与 viewGroup 一致时，直接取排序后的顺序
        val drawOrders = cached
        // When the counts differ, flattened children are absent from the platform's list. The i-th
        // non-flattened child in sorted order is found, and its row index is reduced by the number
        // of flattened children before it. For example, with A flattened and C at -1 the sorted
        // order is C, A, B, so slot 0 maps to 2 - 1 = 1 and slot 1 maps to B's 1 - 1 = 0.
        val drawIdx = if (childCount == length) {
            drawOrders.getOrNull(index = i)
        } else {
            // 真实 drawIndex 需要跳过被拍平的子视图
            var result = i
            var realIndex = 0
            // 找到第 i 个未被拍平的子视图
            for (vdi in 0 until length) {
                val realDrawIndex: Int = drawOrders.getOrNull(vdi) ?: continue
                val child = this.viewGroup.getChild(realDrawIndex)
                // skip invalid case or flattened child
                if (child == null || child.isFlattened) {
                    continue
                }
                if (realIndex != i) {
                    realIndex += 1
                    continue
                }
                // 减去 realDrawIndex 之前被拍平的子视图数量
                var invalidCount = 0
                for (k in 0 until realDrawIndex) {
                    val cks = this.viewGroup.getChild(k) ?: continue
                    if (cks.isFlattened) invalidCount += 1
                }
                result = realDrawIndex - invalidCount
                break
            }
            result
        }

        // A missing or out-of-range result falls back to the identity order i; only results past
        // childCount are logged.
        if (drawIdx == null || drawIdx < 0) return i
        if (drawIdx >= childCount) {
            MynaAssert.log(null, {
                "ChildDrawingController.getChildDrawingOrder $drawIdx, " +
                    "$childCount, $i, ${this@ChildDrawingOrderController.childOrders}"
            }, emptyMap())
            return i
        }
        return drawIdx
    }

    /**
     * 移除视图
     */
    override fun removeView(view: View) {
        // no-op
    }

    /**
     * 使绘制顺序失效
     */
    override fun invalidateDrawOrder() {
        // no-op
    }

    /**
     * 重置
     */
    override fun onReset() {
        MynaAssert.log(null, {
            "ChildDrawingController.onReset 默认实现，理论上不应被调用"
        }, emptyMap())
    }
}

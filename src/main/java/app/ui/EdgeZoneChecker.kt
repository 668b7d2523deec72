/*
 * Decides whether a touch point lies in the leading-edge strip of the screen, and whether the home
 * sidebar service is enabled. The screen width, the visible window frame and the sidebar service
 * are each resolved on first use and then reused. The window frame therefore reflects the layout
 * at the first query. The edge ratio is read once, when the checker is constructed.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.IHomeSidebarService

class EdgeZoneChecker(val context: HostActivity) {
    /**
     * Fraction of the screen width that counts as the edge. For example, a ratio of 0.1 on a
     * 1080-pixel-wide screen gives a left bound of 108 and a right bound of 972.
     */
    val edgeRatio: Float = (EdgeSwipeSettings.edgeRatio.value as Number).toFloat()

    val screenWidthLazy: LazyValue = LazyFactory.create { context.resources.displayMetrics.widthPixels }
    val windowRectLazy: LazyValue = LazyFactory.create {
        Rect().also { context.window.decorView.getWindowVisibleDisplayFrame(it) }
    }
    val sidebarServiceLazy: LazyValue = LazyFactory.create { pluggableSpi(IHomeSidebarService::class.java) }

    // The touch must start near the leading edge and above the rect's top.
    fun isInEdgeZone(x: Float, y: Float): Boolean {
        val isRtl = RtlUtils.isRtl(context)
        val windowRect = windowRectLazy.value as Rect?
        val leftEdge = (screenWidthLazy.value as Number).toInt() * edgeRatio
        val rightEdge = (screenWidthLazy.value as Number).toInt() * (1 - edgeRatio)

        // In LTR, x must be left of leftEdge; in RTL, x must be right of rightEdge. With width
        // 1080 and ratio 0.1, LTR x=50 passes and x=200 fails, while RTL x=1000 passes.
        val inEdge = if (x < leftEdge && !isRtl) true else x > rightEdge && isRtl
        // A null frame places no vertical limit on the touch.
        val aboveRectTop = windowRect == null || y < windowRect.top

        return inEdge && aboveRectTop
    }

    fun isSidebarEnabled(): Boolean {
        // A missing service counts as disabled.
        val service = sidebarServiceLazy.value as IHomeSidebarService?
        return service != null && service.isEnabled()
    }
}

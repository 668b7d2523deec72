/*
 * A FrameLayout that hands the ReadyChecker2 calls to the supplied delegate and exposes child
 * geometry: its first MultiGuestSpotView child, an original rect, and the frame of a render view
 * child.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children

class LinkMicContainerView(
    private val delegate: ReadyChecker2,
    context: Context
) : FrameLayout(context, null, 0), ReadyChecker2 by delegate {
    var originRectCache: Rect? = null

    fun getExternalLinkMicWindowView(): MultiGuestSpotView? {
        return children.firstOrNull { it is MultiGuestSpotView } as? MultiGuestSpotView
    }

    fun getOriginRect(): Rect? {
        // The cached rect wins; otherwise it is built from the margin params' own width and
        // height, e.g. margins 10,20 with size 100x50 give Rect(10, 20, 110, 70), and it is null
        // for non-margin params.
        return originRectCache ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            Rect(leftMargin, topMargin, leftMargin + width, topMargin + height)
        }
    }

    fun getRenderViewFrame(): Rect? = children
            .filter { it.javaClass.canonicalName == LINK_MIC_RENDER_VIEW_CLASS }
            .toList().let {
                if (it.isNotEmpty()) {
                    val view = it[0]
                    Rect(view.left, view.top, view.right, view.bottom)
                } else {
                    null
                }
            }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }
}

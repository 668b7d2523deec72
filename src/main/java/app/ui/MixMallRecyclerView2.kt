/*
 * Sticky list that drops item animations and can be forced to intercept every touch. On refresh,
 * it registers a scroll callback that recomputes sticky height for the view at the reported
 * position.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class MixMallRecyclerView2(context: Context, attrs: AttributeSet?,
  defStyle: Int) : StickyRecyclerView(context, attrs, defStyle) {
  var forceIntercept = false
  override fun refresh() {
    controller?.session?.feedBody?.bodyList?.addScrollCallback{
      findViewByPosition(it)?.let { trySetStickyHeight(it) }
    }
  }

  override fun onInterceptTouchEvent(e: MotionEvent) = forceIntercept || super.onInterceptTouchEvent(e)

  init {
    itemAnimator = null
    addOnAttachStateChangeListener(ViewAttachStateListener())
  }
}

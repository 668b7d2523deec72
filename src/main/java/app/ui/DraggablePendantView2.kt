/*
 * Lets a FrameLayout be dragged by touch inside its parent and, on release, snaps it to a side
 * edge with a 200 ms decelerating animation. onTouch records the raw pointer and the
 * view-to-pointer offset on down, and moves the view clamped to the parent on move. On up it
 * treats a short, small gesture as a click, or runs snapToEdge then animateToTarget. snapToEdge
 * writes targetX, targetY, edge and bottomMargin, which animateToTarget and the persistence step
 * read afterwards. When the cached loader reports docked, the final position is saved as JSON
 * under a key built from the current tab name.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

open class DraggablePendantView2(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int
) : FrameLayout(context, attrs, defStyle), View.OnTouchListener {
  /**
   * Difference between the view position and the raw pointer at ACTION_DOWN; adding it to a later
   * raw coordinate gives the position that keeps the grab point under the finger.
   */
  var offsetX = 0f
  var offsetY = 0f
  var downRawX = 0f
  var downRawY = 0f
  /**
   * Snap destination written by snapToEdge and read by animateToTarget and by the JSON saved on
   * ACTION_UP.
   */
  var targetX = 0f
  var targetY = 0f
  var canDrag = true
  open fun shouldDockRight(): Boolean = false
  open fun hasTabBarOffset(): Boolean = false

  /**
   * Space kept free below the view: snapToEdge sets it to 476 dp when docking right, ACTION_MOVE
   * uses it as the lower drag bound, and ACTION_UP resets it to zero.
   */
  var bottomMargin = 0f
  private val keva by lazy { Keva.getRepo("incentive") }
  /**
   * 1 means left edge and 2 right edge, as read by isLeftEdge.
   */
  var edge = 1
  private val maxDragX: Float
    get() = Int.MAX_VALUE.toFloat()

  val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
  /**
   * The snapped Y is raised to at least 11% of screen height and capped at 40% of screen height
   * above the parent bottom.
   */
  val minY: Float = ViewVisibility4.screenHeight(context) * 0.11f
  val maxYOffset: Float = ViewVisibility4.screenHeight(context) * 0.4f
  val edgeMargin: Float = ViewVisibility4.dp(8f, context)
  var downTime = 0L
  var shrink = false
  var dragForbidden = false

  init {
    setOnTouchListener(this)
  }

  /**
   * Right-to-left layouts always target the right edge minus edgeMargin; for example, a parent at
   * left 0 and 1080 wide with a 200 wide view and a 24 px margin gives min(880, 1080) - 24 = 856.
   * Otherwise the view goes to the left edge unless docked.
   */
  fun snapToEdge(view: View) {
    val parentView = view.parent as View
    val currentX = view.x
    val currentY = view.y

    if (RtlUtils2.isRtl()) {
      targetX = parentView.right.toFloat()
      targetX = min((parentView.width - view.width).toFloat(), targetX)
      targetX = targetX - edgeMargin
    } else {
      targetX = parentView.left.toFloat()
      targetX = min((parentView.width - view.width).toFloat(), targetX)

      bottomMargin = 0f
      // When docked or edge-docked, the side comes from isLeftEdge if shouldDockRight is true,
      // otherwise from the current X; in a 1080 wide parent, X 600 is past 540, so the view docks
      // right.
      val loader = IncentiveManagerHolder.getCachedTask(1) as PendantLoader?
      if (loader?.isDocked() == true || (IncentiveManagerHolder.getCachedTask(1) as PendantLoader?)?.isEdgeDocked() == true) {
        if (shouldDockRight()) {
          if (!isLeftEdge()) {
            targetX = parentView.right.toFloat()
            targetX = min((parentView.width - view.width).toFloat(), targetX)
            targetX = targetX - edgeMargin
            bottomMargin = DpConverter2.toPx(476).toFloat()
            edge = 2
          } else {
            edge = 1
          }
        } else {
          if (currentX > parentView.width / 2) {
            targetX = parentView.right.toFloat()
            targetX = min((parentView.width - view.width).toFloat(), targetX)
            targetX = targetX - edgeMargin
            bottomMargin = DpConverter2.toPx(476).toFloat()
            edge = 2
          } else {
            edge = 1
          }
        }
      }
    }

    // Later checks override earlier ones, so the 40% cap wins over both minY and the bottomMargin
    // rule.
    targetY = currentY
    if (view.y + parentView.top < 0) targetY = 0f + parentView.top.toFloat()
    if (targetY < minY) targetY = minY
    // If less than bottomMargin is left under the view, it is lifted so exactly bottomMargin
    // remains.
    if (parentView.bottom - view.y - view.height < bottomMargin) {
      targetY = parentView.bottom.toFloat() - view.height - bottomMargin
    }
    if (targetY > parentView.bottom.toFloat() - maxYOffset) {
      targetY = parentView.bottom.toFloat() - maxYOffset
    }
  }

  fun isLeftEdge() = edge == 1

  fun animateToTarget(view: View) {
    view.animate().x(targetX).y(targetY).setInterpolator(DecelerateInterpolator()).setDuration(200L).start()
  }

  final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    if (event == null || v == null) return false
    if (!canDrag || dragForbidden) return false

    return when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        onTouchDown()
        downTime = System.currentTimeMillis()
        downRawX = event.rawX
        downRawY = event.rawY
        offsetX = x - event.rawX
        offsetY = y - event.rawY
        // Keeps ancestors from taking over the gesture while dragging; ACTION_UP allows
        // interception again.
        parent.requestDisallowInterceptTouchEvent(true)
        true
      }
      MotionEvent.ACTION_MOVE -> {
        val parentView = v.parent as View
        val parentWidth = parentView.width
        val parentHeight = parentView.height
        val maxBoundX = parentWidth - v.width - edgeMargin
        // X stays within 0 to parentWidth - viewWidth - edgeMargin, e.g. at most 856 for a 1080
        // parent, a 200 view and a 24 margin.
        val nextX = min(max(0f, event.rawX + offsetX), maxBoundX)
        if (nextX <= maxDragX) {
          ViewHelper.cancelAnim(this)
          x = nextX
        }
        val nextY = min(max(0f, event.rawY + offsetY), parentHeight - v.height - bottomMargin)
        // Cancels any running snap animation so it does not fight the finger.
        ViewHelper.cancelAnim(this)
        y = nextY
        // Fires on each move event once the pointer is past the system touch slop from the down
        // point on either axis.
        if (abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop) onTouchMove()
        true
      }
      MotionEvent.ACTION_UP -> {
        onTouchUp()
        parent.requestDisallowInterceptTouchEvent(false)
        val dx = event.rawX - downRawX
        val dy = event.rawY - downRawY
        // A tap is under the slop on both axes and shorter than 250 ms; it ends here only if
        // performClick returns true, otherwise the view still snaps.
        if (abs(dx) < touchSlop && abs(dy) < touchSlop && System.currentTimeMillis() - downTime < 250L && performClick()) {
          return true
        }
        snapToEdge(v)
        animateToTarget(v)
        // The position is saved only when the loader is docked; the key is the tab name, empty
        // when no host is cached, followed by "_pendant".
        val loader = IncentiveManagerHolder.getCachedTask(1) as PendantLoader?
        if (loader?.isDocked() == true) {
          val watchHost = IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost?
          val tabName = watchHost?.getTabName() ?: ""
          val layoutParams = layoutParams
          if (layoutParams is FrameLayout.LayoutParams) {
            val params = layoutParams
          }
          // The animation has already started toward the unshifted targetX, so this offset changes
          // only the stored value.
          if (hasTabBarOffset()) {
            targetX = (targetX + (DimensionUtils2.toDimension(DpConverter2.toPx(48)) * 2).toFloat())
          }
          val json = JSONObject().apply {
            put("finalX", targetX)
            put("finalY", targetY)
          }
          keva.storeString(tabName + "_pendant", json.toJsonString())
        }
        // Cleared so the next drag clamps Y against the full parent height until snapToEdge sets
        // it again.
        bottomMargin = 0f
        false
      }
      MotionEvent.ACTION_CANCEL -> {
        onTouchCancel()
        snapToEdge(v)
        animateToTarget(v)
        super.onTouchEvent(event)
        true
      }
      else -> super.onTouchEvent(event)
    }
  }

  open fun onTouchDown() {}
  open fun onTouchMove() {}
  open fun onTouchUp() {}
  open fun onTouchCancel() {}
}

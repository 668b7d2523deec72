/*
 * Decides, per gesture, whether this horizontal list keeps a touch or lets its ancestors intercept
 * it. Each decision goes to two targets: the conflict parent (or the direct parent when none is
 * set) and that parent's first child if it is a ViewGroup (else the direct parent again). Down
 * claims the gesture, a mostly-vertical move past the slop releases it, and up or cancel release
 * it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.math.abs

class ScrollConflictLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : CoHostRecyclerView(context, attrs, defStyleAttr) {
    private var conflictParent: ViewGroup? = null

    /**
     * Read from ViewConfiguration on first access, then reused for every move event.
     */
    private val touchSlopLazy = lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private val touchSlop: Int
        get() {
            return touchSlopLazy.value
        }

    /**
     * Position of the last ACTION_DOWN; each move measures from here, not from the previous move.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f

    init {
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    // 冲突父布局的第一个子ViewGroup也需要同步拦截状态，取不到时退回到自身父布局
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val currentX = ev.x
        val currentY = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                (conflictParent ?: parent).requestDisallowInterceptTouchEvent(true) //down强制接受。
                ((conflictParent?.children?.firstOrNull() as? ViewGroup) ?: parent).requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(currentX - downX)
                val offsetY = abs(currentY - downY)
                val dx = if (RtlUtils.isRtl()) -(currentX - downX) else currentX - downX
                // && binds tighter than ||, so the list keeps the gesture when dragging toward the
                // start while already at the start edge, or whenever horizontal travel exceeds
                // vertical; RTL flips both the sign of dx and the edge checked.
                if ((if (RtlUtils.isRtl()) !canScrollHorizontally(1) else !canScrollHorizontally(-1)) && dx > 0 || offsetX > offsetY) {
                    ((conflictParent?.children?.firstOrNull() as? ViewGroup) ?: parent).requestDisallowInterceptTouchEvent(true)
                    (conflictParent ?: parent).requestDisallowInterceptTouchEvent(true)
                } else if (offsetY > touchSlop && offsetY > offsetX) {
                    (conflictParent ?: parent).requestDisallowInterceptTouchEvent(false)
                    ((conflictParent?.children?.firstOrNull() as? ViewGroup) ?: parent).requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                (conflictParent ?: parent).requestDisallowInterceptTouchEvent(false)
                ((conflictParent?.children?.firstOrNull() as? ViewGroup) ?: parent).requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setConflictParent(group: ViewGroup?) {
        conflictParent = group
    }
}

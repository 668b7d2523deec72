package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AFwS176S0000000_2

class NestedScrollTouchLayout(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    var lastX = 0
    var lastY = 0
    var callback: NestedScrollCallback? = null
    var activePointerId = -1
    var scrollState = 0
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    val scrollConsumed = IntArray(2)
    val lazyAbSwitch: LazyHolder = LazyFactory.lazyValue(AFwS176S0000000_2.`get$arr$`(869))

    private val abSwitch: Boolean
        get() {
            return this.lazyAbSwitch.value as Boolean
        }

    public override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!this.abSwitch) {
            return super.dispatchTouchEvent(ev)
        } else if (ev == null) {
            return super.dispatchTouchEvent(null)
        } else {
            val localCallback: NestedScrollCallback? = this.callback
            val recyclerView: RecyclerView? = if (localCallback != null) localCallback.recyclerView() else null
            if (recyclerView == null) {
                return super.dispatchTouchEvent(ev)
            } else {
                val actionIndex: Int = ev.getActionIndex()
                val action: Int = ev.getActionMasked()
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.activePointerId = ev.getPointerId(0)
                        this.lastX = (ev.getX() + 0.5f).toInt()
                        this.lastY = (ev.getY() + 0.5f).toInt()
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val pointerIndex: Int = ev.findPointerIndex(this.activePointerId)
                        if (pointerIndex < 0) {
                            return super.dispatchTouchEvent(ev)
                        }

                        val x: Int = (ev.getX(pointerIndex) + 0.5f).toInt()
                        val y: Int = (ev.getY(pointerIndex) + 0.5f).toInt()
                        var dx: Int = this.lastX - x
                        var dy: Int = this.lastY - y
                        // Scrolling starts only once the move exceeds the touch slop on a scrollable axis.
                        if (this.scrollState != 1) {
                            var verticalMoved: Boolean = false
                            var horizontalMoved: Boolean = false
                            val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                            if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                                dx = if (dx > 0) Math.max(0, dx - this.touchSlop) else Math.min(
                                    0,
                                    dx + this.touchSlop
                                )
                                horizontalMoved = dx != 0
                            }
                            val layoutManager2: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                            if (layoutManager2 != null && layoutManager2.canScrollVertically()) {
                                dy = if (dy > 0) Math.max(0, dy - this.touchSlop) else Math.min(
                                    0,
                                    dy + this.touchSlop
                                )
                                verticalMoved = dy != 0
                            }
                            if (verticalMoved) {
                                this.scrollState = 1
                            } else if (horizontalMoved) {
                                this.scrollState = 1
                            }
                        }
                        if (this.scrollState == 1) {
                            val localCallback2: NestedScrollCallback? = this.callback
                            if (localCallback2 != null) {
                                localCallback2.consumeScroll(dx / 2, dy / 2, this.scrollConsumed)
                            }
                            this.lastX = x + this.scrollConsumed[0]
                            this.lastY = y + this.scrollConsumed[1]
                        }
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_UP -> {
                        this.scrollState = 0
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        this.scrollState = 0
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        this.activePointerId = ev.getPointerId(actionIndex)
                        this.lastX = (ev.getX(actionIndex) + 0.5f).toInt()
                        this.lastY = (ev.getY(actionIndex) + 0.5f).toInt()
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        val changedIndex: Int = ev.getActionIndex()
                        if (ev.getPointerId(changedIndex) == this.activePointerId) {
                            // The tracked pointer went up; continue with another pointer.
                            val newIndex: Int = if (changedIndex == 0) 1 else 0
                            this.activePointerId = ev.getPointerId(newIndex)
                            this.lastX = (ev.getX(newIndex) + 0.5f).toInt()
                            this.lastY = (ev.getY(newIndex) + 0.5f).toInt()
                        }
                        return super.dispatchTouchEvent(ev)
                    }

                    else -> {
                        return super.dispatchTouchEvent(ev)
                    }
                }
            }
        }
    }
}

/*
 * Lays out a horizontal strip of tab item views inside a FrameLayout, centring the current tab by
 * scrolling the strip, and turns taps and swipes into tab selection. onLayout records each child's
 * centre x in pivots and scrolls the strip so that pivots[curIndex] lands where tab 0 was placed.
 * Touch handling then compares those pivots with the strip's scroll offset to pick a tab on
 * release. curIndex is the committed tab and is pushed to the PageSwitch's pageIndex, while
 * selectedIndex is what is drawn as selected and can run ahead during a drag.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.smoothhost.BottomTabManager
import com.ss.android.ugc.aweme.live.smoothhost.PageSwitch
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

class BottomTabGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), View.OnTouchListener {
    private val container = LinearLayout(context)

    /**
     * Centre x of each laid-out child, in child order, derived from this view's left/right layout
     * bounds. Rebuilt on every layout and empty until the first layout with children.
     */
    private val pivots = ArrayList<Int>()

    /**
     * The committed tab. It starts at BottomTabManager.defaultTabIndex and is clamped to the child
     * range on each layout.
     */
    var curIndex = 0
    private var pageSwitch: PageSwitch? = null

    /**
     * 滑动过程中用于展示选中态的index
     */
    var selectedIndex: Int? = null

    /**
     * Receives every touch event at the end of onTouch, and its answer becomes onTouch's return
     * value.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, TabGestureListener(this))

    init {
        this.setOnTouchListener(this)
    }

    /**
     * Set on ACTION_DOWN to the child under the finger, or null when no child is hit; only
     * written, never read here.
     */
    private var touchedIndex: Int? = null
    private var downX = 0f
    private var upX = 0f

    /**
     * A release that moved horizontally less than twice this distance counts as a tap and keeps
     * the current tab.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    companion object {
        @JvmStatic
        fun selectIndex(rb: BottomTabGroup, idx: Int) {
            if (rb.curIndex != idx) {
                rb.curIndex = idx
                rb.selectedIndex = idx
                HandlerHook.viewPost(rb, Runnable {
                    if (SmoothHostXUtils319.debugEnabled) {
                        Logger29.v(
                            "ilvll",
                            "bottom Tab, change tab index update something, curIndex = ${rb.curIndex}"
                        )
                    }
                })
                rb.pageSwitch?.pageIndex?.value = rb.curIndex
                rb.refreshSelection()
            }
        }
    }

    init {
        container.id = View.generateViewId()
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        container.setLayoutParamsSafely(LinearLayout.LayoutParams(-1, -1))
        ThemeAttrResolver2.resolveColor(R.attr.dr, container.context)?.let {
            container.setBackgroundColor(it)
        }
        addView(container, LayoutParams(-1, -1));

        // Items are created in BottomTabManager.tabs order, so a tab's position in that list is
        // its index everywhere in this class.
        val views = BottomTabManager.tabs.map { t ->
            val view = BottomTabItemView(t, this.context)
            view.tag = t.tag
            return@map view
        }
        views.forEach { container.addView(it) }
        curIndex = BottomTabManager.defaultTabIndex
        selectedIndex = curIndex
    }

    /**
     * Places children side by side starting so that child 0's centre sits at this view's
     * horizontal centre. Example (LTR): l=0, r=1000, children 200 wide gives left=0+500-100=400,
     * children at 400, 600, 800 and pivots 500, 700, 900.
     */
    override fun onLayout(am: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(am, l, t, r, b)
        val selfWidth = r - l
        val childCnt = container.childCount
        if (childCnt == 0) {
            return
        }
        val childSize = container.childCount
        pivots.clear()
        var left = l
        // A layoutDirection of 1 is right-to-left, so children are placed leftwards from r and the
        // pivots decrease with index.
        if (context != null && context.resources.configuration.layoutDirection == 1) { //RTL
            left = r
            for (index in 0 until childSize) {
                val child = container.getChildAt(index) ?: continue
                // Child 0 is centred and shifted by any extra width of the container beyond this
                // view. Example: r=1000, selfWidth=1000, container width 1000, child width 200
                // gives left=1000-500+100=600, so child 0 spans 400..600 with pivot 500 and child
                // 1 has pivot 300.
                if (index == 0) {
                    val cWidth = container.right - container.left
                    left -= (selfWidth / 2)
                    left += (child.width / 2)
                    left += (cWidth - selfWidth)
                }
                pivots.add(left - child.width / 2)
                child.layout(left - child.width, child.top, left, child.bottom)
                left -= child.width
            }
        } else {
            for (index in 0 until childSize) {
                val child = container.getChildAt(index) ?: continue
                if (index == 0) {
                    left += (selfWidth / 2)
                    left -= (child.width / 2)
                }
                pivots.add(left + child.width / 2)
                child.layout(left, child.top, left + child.width, child.bottom)
                left += child.width
            }
        }
        // childSize is at least 1 here because of the early return above, so the clamp range is
        // valid.
        curIndex = curIndex.coerceIn(0, childSize - 1)
        selectedIndex = curIndex
        // pivots can be shorter than childSize when getChildAt returns null, which makes indexing
        // fail. That case is logged with each child's class and tag instead of being thrown.
        try {
            // Scrolls by the distance from tab 0's centre to the current tab's centre. With pivots
            // 500, 700, 900 and curIndex 2, scrollTo(400) brings tab 2 to the centre; in RTL,
            // curIndex 1 gives scrollTo(300-500 = -200).
            container.scrollTo(pivots[curIndex] - pivots[0], 0)
            pageSwitch?.pageIndex?.value = curIndex
            refreshSelection()
        } catch (e: IndexOutOfBoundsException) {
            val throwable = StringBuilder()
            throwable.append("xPivots: ${pivots.size}, curIndex: ${curIndex}")
            for (idx in 0 until childSize) {
                val child = container.getChildAt(idx)
                throwable.appendLine("index $idx ${child.javaClass} ${child.tag}")
            }
            Logger29.error("bottomTabGroup#dispatchLayout",
                    "Inconsistency detected. children are $throwable, trace: ${Log.getStackTraceString(e)}")
        }
    }

    /**
     * 判断派发到哪个index，以及主动滑动的位置是否生效。
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        val x: Float
        val y: Float
        when (event.action) {
            // The hit test shifts child bounds by the strip's scrollX to get where they appear.
            // The inequalities are strict, so a touch exactly on an edge hits no child.
            MotionEvent.ACTION_DOWN -> {
                this.touchedIndex = null
                x = event.x
                y = event.y
                downX = x

                for (idx in 0 until container.childCount) {
                    val child = container.getChildAt(idx)
                    if (x < child.right - container.scrollX &&
                            x > child.left - container.scrollX &&
                            y < child.bottom && y > child.top) {
                        this.touchedIndex = idx
                        break
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> selectIndex(this, this.curIndex)
            // The highlight follows whichever nearby tab is under the centre and is redrawn only
            // when that tab changes. A null result keeps the previous highlight.
            MotionEvent.ACTION_MOVE -> {
                centerIndexAfterMoved()?.let {
                    if (selectedIndex == null || selectedIndex != it) {
                        selectedIndex = it
                        refreshSelection() //刷新一遍选中态
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                upX = event.x
                y = event.y
                // Example: with touchSlop 8 px, a release within 16 px of the down point keeps the
                // committed tab.
                if (abs(upX - downX) < touchSlop * 2) { //移动不明显，保持当前选中
                    selectIndex(this, this.curIndex)
                } else {
                    val index = if (pivots.isNotEmpty()) {
                        val isMoveRight = downX < upX
                        // Tab 0's pivot plus the current scroll is the strip position now under
                        // the centre. Example: pivots 500, 700, 900 and scrollX 250 give curX 750.
                        val left = (ListProtector.get(pivots, 0) as Int) + container.scrollX
                        findTabIndex(isMoveRight, left.toFloat(), pivots.size)
                    } else {
                        curIndex
                    }
                    selectIndex(this, index)

                    HandlerHook.viewPost(this, Runnable {
                        if (SmoothHostXUtils319.debugEnabled) {
                            Logger29.v(
                                "ilvll",
                                "bottom Tab, change tab index update something, curIndex = ${curIndex}"
                            )
                        }
                    })
                    // Publishes the index even when selectIndex returned early because the index
                    // was unchanged.
                    pageSwitch?.pageIndex?.value = curIndex
                }
                // Resets the highlight index to the committed tab for the next gesture.
                selectedIndex = curIndex
            }
        }
        // If this is false for ACTION_DOWN, the view's own onTouchEvent decides whether the
        // gesture's later events arrive.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Checks only selectedIndex and its two neighbours, so the highlight moves at most one tab per
     * MOVE event. A tab counts as centred when its on-screen centre is within half its measured
     * width of container.pivotX. Returns null when selectedIndex is null or no candidate matches.
     */
    private fun centerIndexAfterMoved(): Int? {
        val curSelectedIndex = selectedIndex ?: return null
        var result: Int? = null
        val fieldIdx = listOf(curSelectedIndex, curSelectedIndex - 1, curSelectedIndex + 1)
        for (idx in fieldIdx) {
            if (idx < 0 || idx >= container.childCount) {
                continue
            }
            val child = container.getChildAt(idx) ?: continue
            val centerX = container.pivotX
            val childRect = IntArray(2)
            child.getLocationOnScreen(childRect)
            val childPositionInScreen = RectF(childRect[0].toFloat(), childRect[1].toFloat(),
                    (childRect[0] + child.width).toFloat(), (childRect[1] + child.height).toFloat())
            val isCurrentSelected = abs(centerX - childPositionInScreen.centerX()) <= child.measuredWidth / 2
            if (isCurrentSelected) {
                result = idx
                break
            }
        }
        return result
    }

    /**
     * Compares items against selectedIndex, not curIndex, and skips items whose selectedState
     * already matches. Text colour is applied only when the item has a colour for that state. The
     * vibration therefore fires once per item that newly becomes selected.
     */
    fun refreshSelection() {
        container.children
                .forEachIndexed { index, view ->
                    if (view is BottomTabItemView) {
                        val selectState = selectedIndex == index
                        if (view.selectedState != selectState) {
                            val titleView: TextView? = view.titleView
                            titleView?.isSelected = selectState
                            val colorId = if (selectState) view.selectedColor else view.unselectedColor
                            colorId?.let { id -> titleView?.setTextColor(id) }
                            if (selectState) {
                                context?.let { VibratorHelper4(it).vibrate(40, 20) }
                            }
                            view.selectedState = selectState
                        }
                    }
                }
    }

    /**
     * 按滑动方向找到越过curX的tab，找不到时取遍历到的最后一个。
     */
    private fun findTabIndex(dirRight: Boolean, curX: Float, count: Int): Int {
        var index: Int
        if (context != null && context.resources.configuration.layoutDirection == 1) { //RTL
            if (dirRight) {
                index = 0
                for (tabIndex in 0 until count) {
                    val pivotX = ListProtector.get(pivots, tabIndex) as Int
                    if (pivotX < curX) {
                        return tabIndex
                    }
                    index = tabIndex
                }
            } else {
                index = count - 1
                for (tabIndex in count - 1 downTo 0) {
                    val pivotX = ListProtector.get(pivots, tabIndex) as Int
                    if (pivotX >= curX) {
                        return tabIndex
                    }
                    index = tabIndex
                }
            }
        } else {
            if (dirRight) {
                index = count - 1
                for (tabIndex in count - 1 downTo 0) {
                    val pivotX = ListProtector.get(pivots, tabIndex) as Int
                    if (pivotX < curX) {
                        return tabIndex
                    }
                    index = tabIndex
                }
            } else {
                index = 0
                for (tabIndex in 0 until count) {
                    val pivotX = ListProtector.get(pivots, tabIndex) as Int
                    if (pivotX >= curX) {
                        return tabIndex
                    }
                    index = tabIndex
                }
            }
        }
        return index
    }

    /**
     * Until this is called pageSwitch is null, so index changes are not published anywhere.
     */
    fun setPageSwitch(ps: PageSwitch) {
        pageSwitch = ps;
    }
}

/*
 * Lays out a list of function entries as a grid of fixed-width items and, when there are too many,
 * collapses them to one row with a toggle view. Every setter that changes layout input calls
 * requestLayout. When collapseViewAdaptivelyLayout is on, each measure pass removes all children
 * and re-adds them from allFunctions; when it is off, measuring is left entirely to the parent
 * flow layout. Each entry's shown flag records which handler callback fired last, so onShow and
 * onHide run only when visibility actually changes. onDisplayStateResolved reports whether entries
 * are currently hidden by collapsing.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

/**
 * 带有折叠功能的 FlowLayout
 */
class CollapsibleRowLayout(context: Context, attrs: AttributeSet) : DividerFlowLayout(context, attrs, 0) {
    internal var lineSpacing = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    internal var collapseViewAdaptivelyLayout = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Only the two toggle-view setters change this, and the last one assigned wins: assigning
     * bottomCollapseView after collapseView switches to a full-width toggle on its own line.
     */
    var useBottomCollapseView = false
        private set
    
    // 折叠按钮视图
    internal var collapseView: View? = null
        set(value) {
            useBottomCollapseView = false
            field = value
        }

    // 底部折叠按钮视图
    internal var bottomCollapseView: View? = null
        set(value) {
            useBottomCollapseView = true
            field = value
        }

    internal var itemWidth = context.resources.getDimensionPixelSize(R.dimen.aq5)
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    internal var itemHeight = LayoutParams.WRAP_CONTENT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    internal var collapsed = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    internal var collapsable = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * The setter keeps the same list instance and copies the given entries into it, then requests
     * a new layout.
     */
    internal var allFunctions = mutableListOf<ViewHolderEntry>()
        set(value) {
            field.clear()
            field.addAll(value)
            requestLayout()
        }

    /**
     * 可折叠的行数阈值
     */
    var collapsableRowCountThreshold = 2

    /**
     * 展开状态变更回调
     */
    internal var onDisplayStateResolved: (Boolean) -> Unit = {}

    init {
        setShowDividerVertical(2)
        setShowDividerHorizontal(2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val len = View.MeasureSpec.getMode(widthMeasureSpec)
        val len2 = View.MeasureSpec.getSize(widthMeasureSpec)
        if (!collapseViewAdaptivelyLayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Adaptive mode rebuilds the children on every measure pass, so any view added to this
        // layout from elsewhere is dropped here.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        // Example: width 1080, padding 24 on each side and itemWidth 200 give (1080 - 48) / 200 =
        // 5 items per row, and a gap of (1032 - 1000) / 4 = 8 px.
        var countPerRow = (len2 - paddingLeft - paddingRight) / itemWidth
        if (countPerRow < 1) countPerRow = 1
        var paddingHorizontal = 0
        if (countPerRow > 1) {
            paddingHorizontal = (len2 - paddingLeft - paddingRight - itemWidth * countPerRow) / (countPerRow - 1)
        }
        if (paddingHorizontal < 0) {
            paddingHorizontal = 0
        }
        // The computed gap becomes the width of the vertical divider, which spreads the items
        // across the row.
        setDividerDrawableVertical(PlaceholderDrawable(paddingHorizontal, 0))

        // A lineSpacing of zero or less leaves the previous horizontal divider in place.
        if (lineSpacing > 0) {
            setDividerDrawableHorizontal(PlaceholderDrawable(0, lineSpacing))
        }
        var needDisplayCollapseView = false
        // Collapsing applies only when the entries fill more than the threshold number of rows.
        // With a threshold of 2 and 5 per row, it needs more than 10 entries.
        if (collapsable && allFunctions.size > collapsableRowCountThreshold * countPerRow) {
            needDisplayCollapseView = true
            // With an UNSPECIFIED width, control falls through to the show-all loop.
            // needDisplayCollapseView stays true, so the callback still reports the collapsed
            // state.
            if (len != View.MeasureSpec.UNSPECIFIED) {
                for ((index, holderEntry) in allFunctions.withIndex()) {
                    // 最后一个添加收起/展开按钮
                    if (!useBottomCollapseView && index == countPerRow - 1) {
                        collapseView?.let { addView(it, itemWidth, itemHeight) }
                    }
                    addView(holderEntry.view, itemWidth, itemHeight)
                    // Example with 5 per row: the inline toggle keeps entries 0 to 3 visible when
                    // collapsed, while the bottom toggle keeps entries 0 to 4 visible.
                    val lastIndex = if (useBottomCollapseView) countPerRow else countPerRow - 1
                    if (collapsed && index >= lastIndex) {
                        // 收起状态
                        if (holderEntry.shown) {
                            holderEntry.handler.onHide()
                            holderEntry.shown = false
                        }
                        // Collapsed entries stay as children but are set to gone, so they take no
                        // space.
                        holderEntry.view.setGone()
                    } else {
                        // 展开状态
                        if (!holderEntry.shown) {
                            holderEntry.handler.onShow()
                            holderEntry.shown = true
                        }
                        holderEntry.view.setVisible()
                    }
                }
                if (useBottomCollapseView) {
                    bottomCollapseView?.let {
                        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            // Forces the bottom toggle onto a row of its own below the entries.
                            startNewLine()
                        })
                    }
                }
                onDisplayStateResolved(needDisplayCollapseView && collapsed)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
        }
        // Shows every entry with no toggle. This covers layouts that are not collapsable, short
        // lists and an unspecified width.
        for (holderEntry in allFunctions) {
            // 不显示收起/展开按钮
            addView(holderEntry.view, itemWidth, itemHeight)
            if (!holderEntry.shown) {
                holderEntry.handler.onShow()
                holderEntry.shown = true
            }
            holderEntry.view.setVisible()
        }
        onDisplayStateResolved(needDisplayCollapseView && collapsed)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Maps touches and handle drags onto character offsets of a text Layout fetched on demand from
 * layoutProvider, and keeps the on-screen bounds of both selection handles. updateHandle writes
 * the start handle's x, line top and line bottom into startX/startY/endY, and the end handle's
 * into endX/secondStartY/secondEndY. isSelectionTouch and getSelectionLocation read those fields,
 * so they reflect the last handle placement. setSelectionRange selects a whole word, and
 * moveSelectionTo moves one end and swaps the ends when they cross. Focus changes and popup
 * display are reported through the FocusCallback set by setTextObserver.
 */
package app.ui

import android.app.Activity
import android.content.res.Resources
import android.text.Layout
import android.view.MotionEvent
import android.view.View

/**
 * Reads and writes the inherited selectionStart/selectionEnd, the handles and the scratch tmpRect,
 * viewLocation and pendingUpdate.
 */
class LayoutCursorController(
    val view: View,
    val layoutProvider: () -> Layout
) : TextSelectionController(view) {
    
    /**
     * Gets setFocused(false) on drag start and layout change, setFocused(true) when the selection
     * is cleared, and onShow when the selection is visible.
     */
    var listener: FocusCallback? = null
    
    /**
     * Start handle: x, line top and line bottom in window coordinates, written only by
     * updateHandle with isLeft true.
     */
    var startX = 0
    var startY = 0
    var endY = 0
    /**
     * End handle: x, line top and line bottom, written only by updateHandle with isLeft false.
     */
    var endX = 0
    var secondStartY = 0
    var secondEndY = 0
    /**
     * Pixels subtracted from the display height in updateHandle and from the visible rect bottom
     * in isSelectionVisible.
     */
    var bottomOffset = 0
    /**
     * A handle whose line top is at or above this y counts as out of screen.
     */
    var topOffset = 0
    
    override fun onLayoutChanged() {
        startHandle?.updatePosition()
        endHandle?.updatePosition()
        listener?.setFocused(false)
    }
    
    override fun clearSelection() {
        super.clearSelection()
        listener?.setFocused(true)
    }
    
    /**
     * Returns true when the touch lies outside the selected band: above the start line, below the
     * end line, left of startX on the start line, or right of endX on the end line. For example,
     * with startY=100, endY=140 and startX=50, a touch at (30,120) returns true, while one at
     * (60,120) falls through to the end-line test.
     */
    override fun isSelectionTouch(event: MotionEvent): Boolean {
        val y = event.rawY.toInt()
        val x = event.rawX.toInt()
        
        if (y < startY || y > secondEndY) {
            return true
        }
        
        if (y > startY && y < endY && x < startX) {
            return true
        }
        
        return y > secondStartY && 
               y < secondEndY && 
               x > endX
    }
    
    override fun getText(): CharSequence {
        return getLayout()?.text ?: return ""
    }
    
    override fun getLayout(): Layout? {
        return layoutProvider()
    }
    
    /**
     * State 0 flushes the deferred update, state 1 clears its pending flag, and any other state
     * does nothing.
     */
    override fun onDragStateChanged(state: Int) {
        when (state) {
            0 -> {
                flushPendingUpdate()
            }
            1 -> {
                pendingUpdate?.pending = false
            }
        }
    }
    
    override fun onDragStart() {
        listener?.setFocused(false)
    }
    
    override fun setTopOffset(offset: Int) {
        topOffset = offset
    }
    
    override fun setBottomOffset(offset: Int) {
        bottomOffset = offset
    }
    
    override fun setTextObserver(observer: FocusCallback) {
        listener = observer
    }
    
    /**
     * Fills three slots: index 0 is the shift of the handles' midpoint from the root view's
     * centre, index 1 the start line top, index 2 the end line bottom. For example, startX=100,
     * endX=300 and a root width of 1080 give 200-540=-340.
     */
    override fun getSelectionLocation(outCoords: IntArray) {
        // Falls back to view.rootView when the context is not an Activity.
        val rootView = (view.context as? Activity)?.window?.decorView ?: view.rootView
        
        // Centered horizontally only when both handles sit on the same line.
        val center = (startX + endX) / 2
        val x = center - rootView.measuredWidth / 2
        // Despite its name, y carries the horizontal shift written to outCoords[0].
        val y = if (startY == secondStartY) x else 0
        
        outCoords[0] = y
        outCoords[1] = startY
        outCoords[2] = secondEndY
    }
    
    override fun setSelectionRange(x: Int, y: Int) {
        val layout = getLayout() ?: return
        val spannable = layout.text ?: return
        
        // x and y are treated as view-local here, so only padding is removed, unlike
        // moveSelectionTo, which also subtracts the window location.
        val adjustedX = x - view.paddingLeft
        val adjustedY = y - view.paddingTop
        
        var offset: Int
        try {
            val line = layout.getLineForVertical(adjustedY)
            offset = TextLayoutUtils.getOffsetForHorizontal(layout, line, adjustedX)
            
            // If the glyph at the found offset starts right of the touch, stepping one character
            // left selects the character actually under the finger.
            if (layout.getPrimaryHorizontal(offset).toInt() > adjustedX) {
                offset = layout.getOffsetToLeftOf(offset)
            }
            
            // A negative offset or any layout exception returns early and leaves the selection
            // unchanged.
            if (offset < 0) return
        } catch (e: Exception) {
            return
        }
        
        // Select the whole word around the touched offset.
        val wordRange = WordBoundaryFinder.findWordRange(
            offset,
            null,
            spannable.toString()
        )
        
        selectionStart = wordRange.first
        selectionEnd = wordRange.second
        
        updateSelectionSpan()
        dismissSelection()
        // Set last, so it stays untouched whenever an earlier step returns.
        isSelecting = true
    }
    
    override fun updateHandle(layout: Layout, offset: Int, handle: SelectionHandle, isLeft: Boolean) {
        view.getGlobalVisibleRect(tmpRect)
        
        val line = layout.getLineForOffset(offset)
        // If getPrimaryHorizontal throws, the line start (left handle) or line end (right handle)
        // is tried, then 0.
        var x = try {
            layout.getPrimaryHorizontal(offset).toInt()
        } catch (_: Exception) {
            val fallbackOffset = if (isLeft) layout.getLineStart(line) else layout.getLineEnd(line)
            try {
                layout.getPrimaryHorizontal(fallbackOffset).toInt()
            } catch (_: Exception) {
                0
            }
        }
        
        view.getLocationInWindow(viewLocation)
        x += viewLocation[0] + view.paddingLeft
        
        val top = viewLocation[1] + view.paddingTop + layout.getLineTop(line)
        val bottom = viewLocation[1] + view.paddingTop + layout.getLineBottom(line)
        val height = layout.getLineBottom(line) - layout.getLineTop(line)
        
        if (isLeft) {
            startX = x
            startY = top
            endY = bottom
        } else {
            endX = x
            secondStartY = top
            secondEndY = bottom
        }
        
        // A handle counts as out of area if its line extends past the view's visible rect or the
        // view sits at window y 0. For example, with a display height of 2000 and bottomOffset
        // 200, a line bottom of 1800 is out of screen.
        val isOutOfVisibleRect = top < tmpRect.top || 
                                 bottom > tmpRect.bottom ||
                                 viewLocation[1] == 0
        
        val isOutOfScreen = bottom >= Resources.getSystem().displayMetrics.heightPixels - bottomOffset ||
                            top <= topOffset
        
        handle.setOutArea(isOutOfVisibleRect || isOutOfScreen)
        handle.placeAt(view, x, top, height)
    }
    
    override fun showActionPopup() {
        dismissSelection()
        
        // The listener is asked to show only when the selected lines overlap the visible area.
        if (isSelectionVisible(getLayout()!!, selectionStart, selectionEnd)) {
            listener?.onShow()
        }
    }
    
    override fun moveSelectionTo(x: Int, y: Int, isLeft: Boolean) {
        val layout = getLayout() ?: return
        
        view.getLocationInWindow(viewLocation)
        
        // Here x and y are window coordinates, so the view's window position and its padding are
        // both subtracted.
        val adjustedX = x - viewLocation[0] - view.paddingLeft
        val adjustedY = y - viewLocation[1] - view.paddingTop
        
        var offset: Int
        try {
            val line = layout.getLineForVertical(adjustedY)
            offset = TextLayoutUtils.getOffsetForHorizontal(layout, line, adjustedX)
            
            if (layout.getPrimaryHorizontal(offset).toInt() > adjustedX) {
                offset = layout.getOffsetToLeftOf(offset)
            }
            
            if (offset < 0) return
        } catch (e: Exception) {
            return
        }
        
        if (isLeft) {
            selectionStart = offset
        } else {
            selectionEnd = offset
        }
        
        // Handles crossed each other: flip them and keep start before end.
        if (selectionStart > selectionEnd) {
            // Both handles must exist here, because !! throws otherwise. For example, with start
            // 10 and end 20, dragging the left handle to 25 swaps the range to 20..25 and flips
            // both handles.
            startHandle!!.flipDirection()
            endHandle!!.flipDirection()
            
            val temp = selectionStart
            selectionStart = selectionEnd
            selectionEnd = temp
        }
    }
    
    /**
     * Relies on viewLocation having been filled by an earlier updateHandle or moveSelectionTo
     * call. Returns true when the span from the start line top to the end line bottom overlaps the
     * visible rect, with that rect's bottom raised by bottomOffset.
     */
    fun isSelectionVisible(layout: Layout, start: Int, end: Int): Boolean {
        view.getGlobalVisibleRect(tmpRect)
        
        val startLine = layout.getLineForOffset(start)
        val endLine = layout.getLineForOffset(end)
        
        val top = viewLocation[1] + view.paddingTop + layout.getLineTop(startLine)
        val bottom = viewLocation[1] + view.paddingTop + layout.getLineBottom(endLine)
        
        return bottom > tmpRect.top && 
               top < tmpRect.bottom - bottomOffset
    }
}

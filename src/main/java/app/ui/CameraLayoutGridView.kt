/*
 * Lays out ZoomableLayoutView cells inside a FrameLayout according to a GridLayoutParam and draws
 * dividers between them. setPendingGridData only records new data and requests a layout. onMeasure
 * then runs TrackLayoutState.computeLayout on the measured size, commits the data, resizes the
 * cell list to match the cell specs and measures each cell exactly to its computed bounds.
 * onLayout places cells at those stored locations, mirrored horizontally in RTL, and dispatchDraw
 * paints dividers along their edges. Because the pending data and the dirty flag pass between
 * these steps, new data takes effect only after a measure pass.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

class CameraLayoutGridView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Holds data waiting for the next measure; onMeasure's finally block clears it whether or not
     * it was applied.
     */
    private var pendingGridData: GridLayoutParam? = null
    /**
     * The data most recently applied in onMeasure.
     */
    private var gridData: GridLayoutParam? = null
    /**
     * True when pending data must be applied at the next measure, including null, which tears the
     * grid down.
     */
    private var gridDirty = false
    private val cells = mutableListOf<ZoomableLayoutView>()
    private val layoutCalculator = TrackLayoutState(null)
    private val dividerRect = RectF()
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
    }
    var autoGridListener: LayoutGestureCallback? = null
    var dividerColor = Color.WHITE
    var dividerWidth = 0.5f

    /**
     * Returns the same list object as cells, typed as ViewGroup, so it reflects later changes.
     */
    val cellContainers: List<ViewGroup>
        get() = cells

    /**
     * The setter updates only the cells that exist now, and cells added later by setCellCount are
     * not touched here.
     */
    var maxScale: Float = 1.0f
        set(value) {
            field = value
            cells.forEach {
                it.maxScale = value
            }
        }

    fun getCellContainer(index: Int): ViewGroup? {
        return cells.getOrNull(index)
    }

    /**
     * Returns the cell's computed bounds in this view's unmirrored coordinates, an empty 0,0,0,0
     * rect before the cell has a location, or null for an out-of-range index; for example x=10.7
     * and width=100 give left 10 and right 110.
     */
    fun getCellRect(index: Int): Rect? {
        val cell = cells.getOrNull(index) ?: return null
        return Rect().apply {
            val location = cell.location
            if (location == null) {
                right = left
                bottom = top
            } else {
                left = location.positionX.toInt()
                top = location.positionY.toInt()
                right = (location.positionX + location.width).toInt()
                bottom = (location.positionY + location.height).toInt()
            }
        }
    }

    /**
     * Trimming removes child views by index, which matches the cells only while the cells are this
     * view's only children and appear in the same order.
     */
    fun setCellCount(count: Int) {
        val prevCount = cells.size
        if (prevCount == count) return

        // For example, shrinking from 4 to 2 drops cells 2 and 3 from the list and removes the
        // child views at indices 2 and 3.
        if (prevCount > count) {
            cells.subList(count, prevCount).clear()
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeViewsInLayout(count, prevCount - count)
            requestLayout()
            return
        }
        // Each new cell gets its own index; addView requests a layout itself.
        for (cellIndex in prevCount until count) {
            ZoomableLayoutView(this, this, cellIndex).also {
                cells.add(it)
                addView(it)
            }
        }
    }

    fun setPendingGridData(newGridData: GridLayoutParam?) {
        val prevData = pendingGridData
        // Nothing to do when the requested data is already pending or already applied
        if (newGridData != null && newGridData == prevData) return
        // With nothing pending, a value equal to the applied data (or null when nothing is
        // applied) is a no-op; when something is pending, any different value, including null,
        // replaces it.
        if (prevData == null) {
            if (newGridData != null) {
                if (newGridData == gridData) return
            } else if (gridData == null) {
                return
            }
        }
        gridDirty = true
        pendingGridData = newGridData
        requestLayout()
    }

    /**
     * The view always takes the full size from the specs, whatever their mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pWidth = MeasureSpec.getSize(widthMeasureSpec)
        val pHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(pWidth, pHeight)

        try {
            // Null pending data tears down all cells and forgets the applied data.
            if (gridDirty) {
                pendingGridData?.let {
                    // The bounds read further down come from layoutCalculator after this
                    // computation.
                    layoutCalculator.computeLayout(pWidth, pHeight, it)
                    gridData = it
                } ?: run {
                    gridData = null
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                    removeAllViewsInLayout()
                    cells.clear()
                }

            }
            // Without computed bounds, no cells are kept, even if grid data is set.
            if (layoutCalculator.bounds.size <= 0) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViewsInLayout()
                this.cells.clear()
            } else {
                // The cell count follows the number of specs; a cell that has no matching bound
                // keeps its old location and is not measured in this pass.
                gridData?.let {
                    setCellCount(it.cellSpecs.size)
                }
                val iterator = cells.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val cell = iterator.next()
                    layoutCalculator.bounds.getOrNull(index)?.let { location ->
                        cell.location = location
                        cell.measure(
                            MeasureSpec.makeMeasureSpec(location.width.toInt(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(location.height.toInt(), MeasureSpec.EXACTLY)
                        )
                    }
                    index++
                }
            }
        } finally {
            // Running this in finally ensures the pending request is consumed even if layout
            // computation throws.
            pendingGridData = null
            gridDirty = false
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (view in ViewGroupSequence(this)) {
            (view as? ZoomableLayoutView)?.let {
                it.location?.let { location ->
                    if (RtlUtils4.isRtl(it.context)) {
                        it.layout(
                            it.parentGrid.width - location.positionX.toInt() - location.width.toInt(),
                            location.positionY.toInt(),
                            it.parentGrid.width - location.positionX.toInt(),
                            (location.positionY + location.height).toInt()
                        )
                    } else {
                        it.layout(
                            location.positionX.toInt(),
                            location.positionY.toInt(),
                            (location.positionX + location.width).toInt(),
                            (location.positionY + location.height).toInt()
                        )
                    }
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Dividers are drawn only when there are cells, a positive width, a non-transparent color
        // (0 is transparent) and a grid with more than one row or column.
        if (dividerWidth <= 0f || cells.isEmpty()) return

        val column = gridData?.run { column > 1 || row > 1 } ?: return
        if (!column) return

        val color = dividerColor
        if (color == 0) return

        dividerPaint.color = color

        canvas.save()

        cells.forEach { cell ->
            cell.location?.let {
                // Unless edgeX is set, draws a vertical bar centred on the cell's right edge; for
                // example x=0, width=500 and dividerWidth 0.5 give 499.75 to 500.25.
                if (!it.edgeX && dividerWidth > 0f) {
                    dividerRect.run {
                        top = it.positionY
                        bottom = top + it.height
                        val x = (it.positionX + it.width)
                        val half = dividerWidth / 2
                        left = x - half
                        right = x + half

                        canvas.drawRect(this, dividerPaint)
                    }
                }

                // Unless edgeY is set, draws a horizontal bar centred on the cell's bottom edge
                // across the cell's width.
                if (!it.edgeY && dividerWidth > 0) {
                    dividerRect.run {
                        val y = it.positionY + it.height
                        val half = dividerWidth / 2
                        top = y - half
                        bottom = y + half
                        left = it.positionX
                        right = left + it.width

                        canvas.drawRect(this, dividerPaint)
                    }
                }
            }
        }
        canvas.restore()
    }
}

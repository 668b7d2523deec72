/*
 * Handles drag-to-reorder of layer rows in the panel fragment's RecyclerView. onMove swaps the two
 * rows' order values and list entries and notifies the adapter. While a drag is active,
 * onChildDraw draws a horizontal insertion line beside the target's neighbour. onSelectedChanged
 * reports the drag start, and later the final from/to pair, to the PanelStateHolder. State passes
 * between callbacks in this order: onSelectedChanged(DRAG) sets dragFromPosition, each onMove
 * updates dragToPosition and lastMove and sets dragging, clearView resets dragging, and the IDLE
 * transition reads and clears the from/to pair.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.math.abs

class LayerPanelDragCallback(private val scene: FreeLayerPanelFragment) : DragCallbackBase() {
    private val baseSpacing = DpConverter2.toPx(1)
    /**
     * Vertical gap between the insertion line and the neighbouring row's edge.
     */
    private val lineOffset = DpConverter2.toPx(LINE_OFFSET_DP)
    /**
     * Horizontal inset at both ends, so the line spans from inset to width minus inset.
     */
    private val inset = DpConverter2.toPx(LNE_INSET_DP)
    /**
     * A default Paint created on first draw; no colour or stroke width is set here.
     */
    private val linePaint by lazy {
        var linePaint = Paint()
        linePaint
    }

    /**
     * Latest (from, to) pair from onMove; it survives the end of a drag but is only read while
     * dragging is true.
     */
    var lastMove: Pair<Int, Int>? = null
    /**
     * Adapter position where the current drag began; null outside a drag.
     */
    var dragFromPosition: Int? = null
    /**
     * Most recent target from onMove; it stays null if the row was released without moving, and
     * then no swap is reported.
     */
    var dragToPosition: Int? = null
    var dragging = false

    companion object {

        private const val LINE_OFFSET_DP = 4

        private const val LNE_INSET_DP = 24

    }

    /**
     * Fraction of the row's size that must be dragged over a neighbour before a move is
     * considered.
     */
    override fun getMoveThreshold(): Float {
        return 0.75f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The same flags are returned for every row, so any layer can be dragged, and 0 is passed
        // as the second argument.
        var movementFlags = 3
        return DragCallbackBase.makeMovementFlags(movementFlags, 0)
    }

    /**
     * Example: A at index 2 has order 5 and B at index 3 has order 7. After the order swap A holds
     * 7 and B holds 5; after the list swap index 2 is B(5) and index 3 is A(7). Order values
     * therefore stay with positions while the items trade places.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        ToolsLog.info(LogTag2.DEFAULT, "FreeLayerPanelScene", "onChildDraw---2 .onMove,from:${source.bindingAdapterPosition} to:${target.bindingAdapterPosition}")
        val fromPos = source.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition
        scene.adapter.apply {
            // Both orders are read before either is written; otherwise the second write would copy
            // the already-updated value.
            val fromPosNewOrder = items.getOrNull(fromPos)?.order
            val toPosNewOrder = items.getOrNull(toPos)?.order
            // Each half of the order swap is skipped when the other index has no item.
            if (toPosNewOrder != null) {
                items.getOrNull(fromPos)?.order = toPosNewOrder
                notifyItemChanged(fromPos, PayloadType2.LAYER_UPDATE)
            }
            if (fromPosNewOrder != null) {
                val newOrder = fromPosNewOrder
                items.getOrNull(toPos)?.order = newOrder
                notifyItemChanged(toPos, PayloadType2.LAYER_UPDATE)
            }
            // Swap the two layers in the backing list when both positions are valid
            if (fromPos >= 0 && toPos >= 0) {
                val list = items as ArrayList<LayerItem>
                // Equal or out-of-range positions leave the list unchanged.
                if (fromPos < list.size && toPos < list.size && fromPos != toPos) {
                    val moved = ListProtector.get(list, fromPos)
                    ListProtector.set(list, fromPos, ListProtector.get(list, toPos))
                    ListProtector.set(list, toPos, moved)
                }
            }
            notifyItemMoved(fromPos, toPos)
        }
        target.itemView.bottom
        // Only the latest target is kept, while dragFromPosition stays at the drag's start, so the
        // reported swap covers the whole drag.
        dragToPosition = toPos
        lastMove = Pair(fromPos, toPos)
        dragging = true
        recyclerView.context?.apply {
            // Haptic feedback on every accepted move; it is skipped when the view has no context.
            VibratorHelper2(this).playPattern(0)
        }
        // Returning true tells the touch helper the move was applied, so further moves are
        // measured from the new position.
        return true
    }

    /**
     * Keeps auto-scroll from crawling: a base step smaller than the 3dp-derived threshold is
     * replaced by that step in the same direction. For example, -1 becomes the -3 value, and 0
     * takes the positive branch.
     */
    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        val origin = super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
        if (abs(origin) < DimenUtils3.toPx(DpConverter2.toPx(3))) {
            val offset = DimenUtils3.toPx(
                if (origin < 0) {
                    DpConverter2.toPx(-3)
                } else {
                    DpConverter2.toPx(3)
                }
            )
            return offset
        }
        return origin
    }

    override fun onChildDraw(
        canvas: Canvas, 
        recyclerView: RecyclerView, 
        viewHolder: RecyclerView.ViewHolder, 
        dX: Float, 
        dY: Float, 
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The line is drawn only between an onMove and clearView, and before delegating to super.
        if (this.dragging) {
            val dragRes: Pair<Int, Int> = this.lastMove ?: return
            var (from, to) = dragRes
            val movedUp = to < from
            // Moving down, e.g. from 2 to 5: the line sits lineOffset above row 6's top, in the
            // gap below the target. There is no line if row 6 is not laid out.
            if (to > from) {
                scene.recyclerView?.findViewHolderForAdapterPosition(to + 1)?.itemView?.let { targetView ->
                    val lineY = targetView.top.toFloat() - this.lineOffset
                    val lineRight = (scene.recyclerView?.width?.toFloat() ?: 0.0f) - this.inset
                    // Skips drawing when the list is missing or no wider than the inset.
                    if (lineRight <= 0.0f) {
                        return@let
                    }
                    canvas.drawLine(
                        this.inset,
                        lineY,
                        lineRight,
                        lineY,
                        this.linePaint
                    )
                }
            } else if (movedUp) {
                // Moving up: the line sits lineOffset below the bottom of the row before the
                // target.
                scene.recyclerView?.findViewHolderForAdapterPosition(to - 1)?.itemView?.let { targetView ->
                    val lineY = targetView.bottom + this.lineOffset 
                    val lineRight = (scene.recyclerView?.width?.toFloat() ?: 0.0f) - this.inset
                    if (lineRight <= 0.0f) {
                        return@let
                    }
                    canvas.drawLine(
                        this.inset,
                        lineY,
                        lineRight,
                        lineY,
                        this.linePaint
                    )
                }
            }
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        ToolsLog.info(
            LogTag2.DEFAULT, "FreeLayerPanelScene",
            "onSelectedChanged,actionState:$actionState  position:${viewHolder?.bindingAdapterPosition}"
        )
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Both values must be set; a drag released without any onMove reports no swap. The
                // values are cleared afterwards either way.
                val from = this.dragFromPosition
                val to = this.dragToPosition
                if (from != null && to != null) {
                    (scene.panelState() as PanelStateHolder).onSwapItem(from, to)
                }
                this.dragFromPosition = null
                this.dragToPosition = null
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // A null view holder leaves the start unset and skips onDragPanelStart.
                this.dragFromPosition = viewHolder?.bindingAdapterPosition
                this.dragFromPosition?.apply {
                    (scene.panelState() as PanelStateHolder).onDragPanelStart(this)
                }
            }
        }

    }

    override fun chooseDropTarget(
        selected: RecyclerView.ViewHolder, 
        dropTargets: List<RecyclerView.ViewHolder>, 
        curX: Int, 
        curY: Int
    ): RecyclerView.ViewHolder? {
        // A single candidate is returned directly; with several, the base class chooses.
        return if (dropTargets.size == 1) {
            val vh = ListProtector.get(dropTargets, 0)
            return vh
        } else {
            return super.chooseDropTarget(selected, dropTargets, curX, curY)        
        }
    }

    /**
     * Intentionally does nothing; drag state is reset in clearView and onSelectedChanged.
     */
    override fun onDragEnd() {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Stops the insertion line; lastMove is kept but ignored until the next onMove sets
        // dragging again.
        dragging = false
        ToolsLog.info(
            LogTag2.DEFAULT, 
            "FreeLayerPanelScene",
            "clearView,position:${viewHolder.bindingAdapterPosition}"
        )
    }
}

/*
 * Paints a background band behind the head of the gift panel list and adds extra top spacing to
 * some items, based on the panel state its owner last set. GiftPanelUtils.refreshGiftPanel sets
 * panelState and frequentGiftIds and then invalidates item decorations, so getItemOffsets and
 * onDraw use the new state on the next layout and draw. In the frequent state, the first draw that
 * finds the header visible also reports a display event carrying the frequent ids. The
 * frequentLogged flag keeps that event from being sent again by this instance.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GiftPanelDecoration(recycler: GiftPanelRecycler) : ItemDecorationBase() {

    /**
     * Backing store for frequentGiftIds. It holds whatever list the caller assigns, and onDraw
     * reads it only in the DISPLAY_FREQ state.
     */
    private var frequentOldList: List<Long> = emptyList()
    /**
     * Starts as NONE, so until a state is assigned onDraw paints the band behind position 0.
     */
    private var mPanelState: PanelState10 = PanelState10.NONE
    /**
     * Set the first time the frequent-area event is considered and never reset here, so the event
     * goes out at most once per decoration.
     */
    private var frequentLogged = false

    var frequentGiftIds: List<Long>
        set(value) {
            frequentOldList = value
        }
        get() = frequentOldList

    var panelState: PanelState10
        set(value) {
            mPanelState = value
        }
        get() = mPanelState

    /**
     * Exposed so callers can invalidate item decorations right after changing panelState.
     */
    val recyclerView: RecyclerView = recycler

    /**
     * Lazy, so the Paint is built and its color resolved on the first draw that needs it, and only
     * once.
     */
    private val backgroundPaint = lazy {
        Paint().apply {
            color =
                RoomResUtil.INSTANCE.getColor(R.color.ttlive_gift_panel_recycler_bg).toRGBAColor()
        }
    }

    private val dividerPaint = lazy {
        Paint().apply {
            color = Color.parseColor("#33FFFFFF")
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerViewState) {
        // Extra spacing applies only when the feature gate is on and a frequent or favourite
        // header is shown. In every other state the base offsets are used unchanged.
        if (GoalFeatureGate.isEnabled() && (mPanelState == PanelState10.DISPLAY_FREQ || mPanelState == PanelState10.DISPLAY_FAV)) {
            val position = parent.getChildAdapterPosition(view)
            // The range is inclusive, so exactly four adapter positions get the 6dp top inset. A
            // view with no adapter position (-1) falls through to the base offsets.
            if (position in 5..8) {
                // extra top spacing for adapter positions 5..8
                outRect.top = DimenUtils.round(DpConverter.dpToPx(6))
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerViewState) {
        // EMPTY draws nothing. NONE uses position 0 as the end of the band, and the two header
        // states use position 1.
        when (mPanelState) {
            PanelState10.EMPTY -> {
                /* do nothing */
            }

            PanelState10.DISPLAY_FREQ,
            PanelState10.DISPLAY_FAV,
            -> {
                // If position 1 is not laid out, for example after scrolling away, the view is
                // null and bottom falls back to 0.
                val child = parent.layoutManager?.findViewByPosition(1)
                val bottom = child?.bottom ?: 0
                val headBottom = bottom + DpConverter.dpToPx(6)
                // The band is skipped once it would lie wholly above the top. For example, a
                // bottom of -20px plus 6dp converted to 18px gives -2, so nothing is drawn.
                val header = child != null && headBottom > 0
                if (header) {
                    // background from the top down to below the item at position 1
                    val headRect = RectF(
                        0f,
                        0f,
                        parent.width.toFloat(),
                        headBottom.toFloat(),
                    )
                    canvas.drawRect(headRect, backgroundPaint.value)

                    // report the frequent section once
                    if (!frequentLogged && panelState == PanelState10.DISPLAY_FREQ) {
                        // The flag is set before the emptiness check, so an empty id list still
                        // uses up the single report.
                        frequentLogged = true
                        if (frequentGiftIds.isNotEmpty()) {
                            EventFactory.createEvent("livesdk_gift_frequently_used_area_show").also {
                                it.applyDefaults()
                                it.param(frequentGiftIds.toString(), "frequently_used_gift_id_set")
                                it.param(frequentGiftIds.size, "frequently_used_gift_cnt")
                                it.param(if (frequentGiftIds.isNotEmpty()) 1 else 0, "frequently_used_area_is_editable")
                                it.report()
                            }
                        }
                    }
                }
            }

            PanelState10.NONE -> {
                // In the NONE state the band covers only the first item and stops being drawn once
                // that item scrolls fully above the top.
                parent.layoutManager?.findViewByPosition(0)?.let {
                    if (it.bottom > 0) {
                        // background behind the first item
                        val headRect = RectF(
                            0f,
                            0f,
                            parent.width.toFloat(),
                            it.bottom.toFloat(),
                        )
                        canvas.drawRect(headRect, backgroundPaint.value)
                    }
                }
            }
        }
    }
}

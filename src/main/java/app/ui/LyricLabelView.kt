/*
 * Draws one lyric slot on the timeline as a rounded background, then delegates label drawing to an
 * optional LabelPainter. setSegment takes the slot's lyric name into `text`. onDraw only calls
 * drawOverlay, which clips to the visible bounds and picks the rectangle to fill from the
 * selection state.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import com.bytedance.ies.nle.editor_jni.NLESegmentComposite
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class LyricLabelView(context: Context) : BaseTrackView(context, null, 0) {
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private val textPaint = TextPaint().apply {
        this.color = Color.WHITE
        isAntiAlias = true
        // Replaced by 10dp in onSizeChanged once the view is sized.
        textSize = DpConverter2.dpToPx(12).toFloat()
        strokeWidth = DensityUtils6.dpToPx(1f).toFloat()
        style = Paint.Style.FILL
    }
    /**
     * Invalidates only when the value actually changes, so setting the same title again causes no
     * redraw.
     */
    var text: String = ""
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    internal var labelPainter: LabelPainter? = null

    private val clipRect = Rect()
    private val itemRect = RectF()
    private val scaledRect = RectF()
    private val clipPath = Path()

    override var itemSelected: Boolean = false
    override var clipLength: Float = 0f
    override var drawDivider = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }
    override var clipRectF: RectF = RectF()
    override var timelineScale: Float = TrackLayout.defaultTimeScale()

    override var bgColor: Int = -4935681
    override var bgRadius: Int = DimensionUtils2.toPx(DpConverter2.dpToPx(8))

    override fun isItemSelected() = itemSelected

    /**
     * The local RectF named clipRect shadows the field; `rect` still refers to the field, which
     * holds the canvas clip bounds.
     */
    override fun drawOverlay(canvas: Canvas) {
        val rect = clipRect
        canvas.getClipBounds(rect)

        bgRadius = DimensionUtils2.toPx(DpConverter2.dpToPx(8))

        // Clips horizontally to inside the stick edges on each side, widened by half the trim line
        // width so the selection line is not cut off.
        val left = rect.left + AudioStickPointsSegment.stickWidth
        val right = rect.right - AudioStickPointsSegment.stickWidth
        val halfLineWidth = (TrackSlotTrimmer.lineWidth / 2).toInt()
        val clipRect = RectF(
            (left - halfLineWidth).toFloat(),
            rect.top.toFloat(),
            (right + halfLineWidth).toFloat(),
            rect.bottom.toFloat()
        )

        clipPath.reset()
        clipPath.addRect(clipRect, Path.Direction.CCW)
        canvas.clipPath(clipPath)

        paint.color = bgColor

        itemRect.set(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat()
        )
        scaledRect.set(
            0f,
            0f,
            clipRectF.right - clipRectF.left,
            clipRectF.bottom - clipRectF.top
        )
        // When selected, fills a rectangle at the origin sized from clipRectF; otherwise fills the
        // clip bounds. Nothing is drawn if the chosen rectangle is empty.
        val actionRect = if (itemSelected) scaledRect else itemRect
        if (actionRect.width() <= 0f || actionRect.height() <= 0f) {
            return
        }
        canvas.drawRoundRect(
            actionRect, bgRadius.toFloat(), bgRadius.toFloat(), paint
        )

        nleTrackSlot?.let { trackSlot ->
            val px = parent.let { if (it is TrackGroupView) it.scrollX else 0 }
            labelPainter?.drawLabel(this, trackSlot, itemRect, canvas, px, 0)
        }

        super.drawOverlay(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textPaint.textSize = DensityUtils6.dpToPx(10f).toFloat()
        val padding = DensityUtils6.dpToPx(8f)
        // Sets 8dp horizontal padding with no vertical padding each time the size changes.
        ViewUtils.setPadding(this, padding, 0, padding, 0)
    }

    override fun setSegment(trackItem: NLETrackSlot) {
        nleTrackSlot = trackItem
        // Reads the lyric name through the segment's nested accessors. Any null along the chain
        // leaves the name null.
        val trackStickLabelModel = NLESegmentComposite.LIZLLL(trackItem.LJIJJLI())
        val lyricMode = trackStickLabelModel
            ?.LJ()?.LJIILJJIL()
        val title = kotlin.run {
            val rs = lyricMode?.name
            // Uses "Lyric" unless isNotNullOrEmpty holds for the name.
            if (!rs.isNotNullOrEmpty()) "Lyric"
            else rs
        }
        text = title
    }

    override fun onDraw(canvas: Canvas) {
        drawOverlay(canvas)
    }
}

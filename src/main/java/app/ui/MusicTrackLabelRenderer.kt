/*
 * Draws the label of a music track slot: a music-note icon and the item's text, both vertically
 * centred on the canvas clip bounds. The x positions come from the layout gaps, anchored at 0 or,
 * when right-aligned, mirrored from the item's clip width. Unlike the effect renderer, the icon
 * here is always drawn and both paint and icon use one fixed colour. setLayout provides the icon
 * size, gaps and text alpha that each drawLabel call reads, and a default layout applies until it
 * is called.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R

class MusicTrackLabelRenderer(context: Context) : LabelPainter {

    val context: Context
    val paint: TypefaceHelper = TypefaceHelper()
    val icon: TuxIconDrawable
    val clipBounds = Rect()
    val textBounds = Rect()
    var lastText: String = ""
    var iconSize: Int
    var trackRef: TrackPanelApi? = null

    /**
     * Evaluated once per renderer, on first access.
     */
    val rightAligned by LazyFactory2.lazyValue {
        UploadFeatureGate.isRightAlignedTextEnabled()
    }

    private var layout: TrackLabelPaintData = TrackLabelPaintData()

    init {
        this.context = context

        val builder = IconDrawableBuilder()
        builder.iconRes = R.raw.icon_list_music_note
        builder.tintAttrRes = R.attr.e5
        builder.needTint = false
        icon = builder.build(context)

        val multiplier = if (UploadFeatureGate.isLevelOne()) 9.0f else if (UploadFeatureGate.isLevelTwo()) 10.0f else 8.0f
        DimenUtils2.dp(multiplier)
        DimenUtils2.dp(if (UploadFeatureGate.isLevelOne()) 8.0f else if (UploadFeatureGate.isLevelTwo()) 9.0f else 7.0f)
        iconSize = DimenUtils2.dp(14.0f)

        paint.setAntiAlias(true)
        paint.setTextSize(DimenUtils2.dp(13.0f).toFloat())
        paint.setColor(-14601095)
        paint.setStrokeWidth(DimenUtils2.dp(1.0f).toFloat())
        paint.setStyle(Paint.Style.FILL)
        paint.setAlphaValue(62)
    }

    @Override
    override fun drawLabel(item: app.ui.TrackItem, slot: NLETrackSlot, rect: RectF, canvas: Canvas, layer: Int, now: Long) {
        // The current clip bounds give the vertical centre that the icon and text are aligned to.
        canvas.getClipBounds(clipBounds)

        DimenUtils2.dp(18.0f)
        iconSize = layout.iconSize

        // Only a View item supplies a clip width; any other item, or left-aligned mode, anchors at
        // 0.
        val clipWidth = if (rightAligned && item is View) {
            // An empty clip rect falls back to the measured width, so right alignment still has an
            // edge before clipping is set.
            if (item.clipRectF.width() == 0.0f) {
                // If clip rect is empty, use the view's measured width
                item.measuredWidth.toFloat()
            } else {
                item.clipRectF.width()
            }
        } else {
            0.0f
        }

        val leftGap = layout.leftGap.toInt()
        if (rightAligned) {
            val rightEdge = clipWidth.toInt() - leftGap
            // Integer halving of iconSize means an odd size yields a box one pixel shorter;
            // iconSize 15 with centreY 50 gives 43 to 57.
            icon.setBounds(rightEdge - iconSize, clipBounds.centerY() - iconSize / 2, rightEdge, clipBounds.centerY() + iconSize / 2)
        } else {
            val leftEdge = clipWidth.toInt() + leftGap
            icon.setBounds(leftEdge, clipBounds.centerY() - iconSize / 2, leftEdge + iconSize, clipBounds.centerY() + iconSize / 2)
        }
        // The same fixed colour value used for the text paint is passed to LJFF before drawing.
        icon.LJFF(-14601095)
        icon.draw(canvas)

        val iconDrawWidth = iconSize
        val leftGapFinal = leftGap
        val rightGap = layout.rightGap.toInt()
        paint.setAlphaValue(layout.textAlpha)

        val audioItem = item as? MusicLabelItem
        if (audioItem != null) {
            val centerY = clipBounds.centerY()
            val fontHeight = paint.descent()
            val fontHeight2 = paint.ascent()
            // Centres the glyphs on the clip centre; ascent is negative, so with centreY 50,
            // ascent -12 and descent 4 the baseline is 54.
            val textY = centerY - (fontHeight + fontHeight2) / 2
            val text = audioItem.text

            if (rightAligned) {
                // Text is re-measured only when it changes; empty text clears the cached bounds
                // and the cache key.
                if (text.length == 0) {
                    textBounds.set(0, 0, 0, 0)
                    lastText = ""
                } else if (lastText != text) {
                    paint.getTextBounds(text, 0, text.length, textBounds)
                    lastText = text
                }
                // The right end of the text sits beside the icon, offset left by the left gap,
                // icon size and right gap.
                canvas.drawText(text, clipWidth - (leftGapFinal + iconDrawWidth + rightGap + textBounds.width()).toFloat(), textY, paint)
            } else {
                canvas.drawText(text, (clipWidth.toInt() + leftGapFinal + iconDrawWidth + rightGap).toFloat(), textY, paint)
            }
        }
    }

    @Override
    override fun setLayout(layout: TrackLabelPaintData) {
        this.layout = layout
    }
}

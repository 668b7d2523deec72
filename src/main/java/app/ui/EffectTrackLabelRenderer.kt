/*
 * Draws the label of an effect track slot onto a canvas: an optional icon followed by the item's
 * text, anchored at the left or, when the right-aligned gate is on, mirrored from the right edge
 * of the item's clip width. The constructor builds two icon drawables and sets up the text paint.
 * setLayout supplies the TrackLabelPaintData whose height, icon size, gaps and text alpha drive
 * every drawLabel call; until it is called, a default instance is used. Text measurement is cached
 * between calls in lastText and textBounds.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.track.TrackShowType

class EffectTrackLabelRenderer(context: app.HostActivity, session: app.EditorSession?) : LabelPainter {

    val context: app.HostActivity = context
    val session: app.EditorSession? = session
    val paint: TypefaceHelper = TypefaceHelper()
    val icon: TuxIconDrawable
    val altIcon: TuxIconDrawable
    val textBounds = Rect()
    var lastText: String = ""
    var iconY: Int
    var textY: Int
    var iconSize: Int
    var trackRef: TrackPanelApi? = null

    /**
     * Read once on first access and then fixed for the life of this renderer, so a gate change
     * only affects renderers created afterwards.
     */
    val rightAligned by LazyFactory2.lazyValue {
        UploadFeatureGate.isRightAlignedTextEnabled()
    }

    private var layout: TrackLabelPaintData = TrackLabelPaintData()

    init {
        val builder = IconDrawableBuilder()
        builder.iconRes = R.raw.icon_effect_rectangle_alt_fill
        builder.tintAttrRes = R.attr.e5
        builder.needTint = false
        icon = builder.build(context)

        val builder2 = IconDrawableBuilder()
        builder2.iconRes = R.raw.icon_color_triple_ellipse_fill
        builder2.tintAttrRes = R.attr.e5
        builder2.needTint = false
        altIcon = builder2.build(context)

        // These starting values for iconY, textY and iconSize are overwritten by each drawLabel
        // call.
        DimenUtils2.dp(8.0f)
        iconY = DimenUtils2.dp(if (UploadFeatureGate.isLevelOne()) 9.0f else if (UploadFeatureGate.isLevelTwo()) 10.0f else 8.0f)
        DimenUtils2.dp(4.0f)

        val multiplier = if (UploadFeatureGate.isLevelOne()) 8.0f else if (UploadFeatureGate.isLevelTwo()) 9.0f else 7.0f
        textY = DimenUtils2.dp(multiplier)
        iconSize = DimenUtils2.dp(14.0f)

        paint.setAntiAlias(true)
        paint.setTextSize(DimenUtils2.dp(13.0f).toFloat())

        // The paint colour changes only when the attribute resolves to non-null; otherwise the
        // paint keeps its default colour.
        val resolvedColor = ThemeAttrResolver2.resolveAttr(R.attr.bo4, context)
        if (resolvedColor != null) {
            paint.setColor(resolvedColor)
        }

        paint.setStrokeWidth(DimenUtils2.dp(1.0f).toFloat())
        paint.setStyle(Paint.Style.FILL)
        paint.setAlphaValue(62)
    }

    @Override
    override fun drawLabel(item: app.ui.TrackItem, slot: NLETrackSlot, rect: RectF, canvas: Canvas, layer: Int, now: Long) {
        val totalHeight = layout.trackHeight

        // Centres an 18 dp text box in the track height; for example, a trackHeight of 100 with
        // dp(18.0f) returning 40 gives textY 30.
        textY = (totalHeight - DimenUtils2.dp(18.0f)) / 2
        iconY = (totalHeight - iconSize) / 2
        iconSize = layout.iconSize

        // With no session the slot count is 0, so isCollisionHidden is false and the icon is
        // always drawn.
        val slotCount = if (session != null) {
            val model = app.ui.TrackTypeResolver.modelOf(session)
            app.ui.TrackUtils.countEffectSlots(model)
        } else {
            0
        }

        val isMultiSlot = slotCount > 1
        // Identity check against the enum constant; a null trackRef or a null show-type value
        // yields false.
        val isCollisionHidden = trackRef?.observeTrackShowType()?.currentValue() === TrackShowType.NORMAL && isMultiSlot

        (item as View).left
        item.clipStart

        // In left-aligned mode the anchor is 0, so icon and text start from the item's own left
        // edge.
        val clipWidth = if (rightAligned) {
            if (item.clipRectF.width() == 0.0f) {
                // If clip rect is empty, use the view's measured width
                item.measuredWidth.toFloat()
            } else {
                item.clipRectF.width()
            }
        } else {
            0.0f
        }

        if (!isCollisionHidden) {
            val iconLeftGap = layout.leftGap.toInt()
            val drawable: TuxIconDrawable
            // The alternate icon is used only for effect slots while its flag is on.
            if (app.ui.TrackUtils.isEffectSlot(slot) && app.ui.KevaHolder5.isAltIconEnabled()) {
                drawable = altIcon
            } else {
                drawable = icon
            }

            if (rightAligned) {
                // Mirrors the left gap from the right edge: with clipWidth 300, leftGap 10 and
                // iconSize 14, the icon spans x 276 to 290.
                val rightEdge = clipWidth.toInt() - iconLeftGap
                drawable.setBounds(rightEdge - iconSize, iconY, rightEdge, iconY + iconSize)
            } else {
                val leftEdge = clipWidth.toInt() + iconLeftGap
                drawable.setBounds(leftEdge, iconY, leftEdge + iconSize, iconY + iconSize)
            }

            val resolvedColor = ThemeAttrResolver2.resolveAttr(R.attr.bo4, context)
            if (resolvedColor != null) {
                drawable.LJFF(resolvedColor)
            }
            drawable.draw(canvas)
        }

        val effectItem = item as? EffectLabelItem
        val iconDrawWidth = iconSize
        val leftGap = layout.leftGap.toInt()
        var rightGap = layout.rightGap.toInt()

        var finalLeftGap: Int
        var finalIconWidth: Int
        var finalRightGap: Int

        // When the icon is hidden, its width and the gap after it drop to zero, so the text starts
        // right after leftGap.
        if (isCollisionHidden) {
            finalLeftGap = leftGap
            finalIconWidth = 0
            finalRightGap = 0
        } else {
            finalLeftGap = leftGap
            finalIconWidth = iconDrawWidth
            finalRightGap = rightGap
        }

        // Alpha is applied only here, before the text; the icon was drawn earlier without this
        // paint.
        paint.setAlphaValue(layout.textAlpha)

        if (effectItem != null) {
            if (!rightAligned) {
                val textX = clipWidth.toInt() + finalLeftGap + finalIconWidth + finalRightGap
                // drawText expects a baseline, so the text size is added to the top offset.
                val textY = textY + paint.getTextSize()
                canvas.drawText(effectItem.text, textX.toFloat(), textY, paint)
            } else {
                val text = effectItem.text
                // Measuring happens only when the text changes; empty text resets the cache so the
                // width term becomes 0.
                if (text.length == 0) {
                    textBounds.set(0, 0, 0, 0)
                    lastText = ""
                } else if (lastText != text) {
                    paint.getTextBounds(text, 0, text.length, textBounds)
                    lastText = text
                }
                // The text is placed so its right end sits beside the icon: with clipWidth 300,
                // gaps 10 and 6, icon 14 and text width 50, x is 220.
                val textX = clipWidth - (finalLeftGap + finalIconWidth + finalRightGap + textBounds.width()).toFloat()
                val textY = textY + paint.getTextSize()
                canvas.drawText(text, textX, textY, paint)
            }
        }
    }

    @Override
    override fun setLayout(layout: TrackLabelPaintData) {
        this.layout = layout
    }
}

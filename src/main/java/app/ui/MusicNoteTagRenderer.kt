/*
 * Draws a music-note icon followed by a label onto an AudioWaveView's canvas, both centered
 * vertically on the canvas clip bounds. In LTR they run rightward from the left edge; in RTL they
 * run leftward from the wave view's measured width. The init block sets the paint, icon and
 * default spacing. When AdaptiveTrackConfig is enabled, draw replaces the spacing and icon size
 * each time, based on the view's height.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.track.TrackShowType

class MusicNoteTagRenderer(
    val context: HostActivity
) : CanvasDrawer {

    var trackHost: TrackHost? = null
    /**
     * Both rects are reused on every draw call and overwritten in place.
     */
    val textBounds: Rect
    val clipBounds: Rect
    val labelPaint: TypefaceBuilder
    val icon: TuxIconDrawable
    var paddingStart: Int
    var iconGap: Int
    var textGap: Int
    var iconSize: Int
    val label: String
    val defaultColor: Int
    /**
     * Read from the configuration once, on first use, so a later change of layout direction is not
     * picked up.
     */
    val alignToEnd: Boolean by lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    override fun draw(canvas: Canvas, waveView: AudioWaveView) {
        val measuredHeight = waveView.measuredHeight
        // Spacing and icon size follow the height of the track
        if (AdaptiveTrackConfig.isEnabled()) {
            PixelUtils.roundToPx(Dimens.fromDpInt(18))
            PixelUtils.roundToPx(Dimens.fromDpInt(18))
            val trackHeight = TrackLayout.trackHeight
            // The 1px tolerance forms three bands. With trackHeight 100, a height of 102 takes the
            // large spacing, 100 the middle one and 98 the small one.
            if (measuredHeight > trackHeight + 1) {
                iconGap = PixelUtils.roundToPx(Dimens.fromDpInt(12))
                textGap = PixelUtils.roundToPx(Dimens.fromDpInt(10))
                iconSize = PixelUtils.roundToPx(Dimens.fromDpInt(16))
            } else if (measuredHeight > trackHeight - 1) {
                iconGap = PixelUtils.roundToPx(Dimens.fromDpInt(10))
                textGap = PixelUtils.roundToPx(Dimens.fromDpInt(8))
                iconSize = PixelUtils.roundToPx(Dimens.fromDpInt(14))
            } else {
                iconGap = PixelUtils.roundToPx(Dimens.fromDpInt(6))
                textGap = PixelUtils.roundToPx(Dimens.fromDpInt(4))
                iconSize = PixelUtils.roundToPx(Dimens.fromDpInt(14))
            }
        }

        // Only the vertical center of the clip bounds is used for positioning.
        canvas.getClipBounds(clipBounds)

        // In RTL all x positions are measured back from the view's right edge; in LTR they start
        // at 0.
        val audioWaveWidth = if (alignToEnd) waveView.measuredWidth else 0

        labelPaint.getTextBounds(label, 0, label.length, textBounds)

        if (alignToEnd) {
            // Example: width 300, paddingStart 0, iconGap 8 and iconSize 28 place the icon from x
            // 264 to 292.
            icon.setBounds(
                audioWaveWidth - paddingStart - iconGap - iconSize,
                clipBounds.centerY() - iconSize / 2,
                audioWaveWidth - paddingStart - iconGap,
                clipBounds.centerY() + iconSize / 2
            )
        } else {
            icon.setBounds(
                paddingStart + audioWaveWidth + iconGap,
                clipBounds.centerY() - iconSize / 2,
                paddingStart + audioWaveWidth + iconGap + iconSize,
                clipBounds.centerY() + iconSize / 2
            )
        }

        // LJFF receives the bo2 theme color, or defaultColor when that attribute does not resolve.
        icon.LJFF(ThemeAttrs.getColorOrNull(R.attr.bo2, context) ?: defaultColor)
        icon.draw(canvas)

        // Subtracting half of descent plus ascent centers the glyphs. Example: ascent -30 and
        // descent 8 put the baseline 11 below the center.
        val baseline = clipBounds.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2

        if (alignToEnd) {
            // The label ends textGap before the icon's left edge, using the measured text width.
            canvas.drawText(
                label,
                (audioWaveWidth - paddingStart - iconGap - iconSize - textGap - textBounds.width()).toFloat(),
                baseline,
                labelPaint
            )
            return
        }
        canvas.drawText(label, (paddingStart + audioWaveWidth + iconGap + iconSize + textGap).toFloat(), baseline, labelPaint)
    }

    init {
        val backgroundPaint = Paint()
        textBounds = Rect()
        clipBounds = Rect()
        labelPaint = TypefaceBuilder()
        icon =
            IconDrawableBuilder().apply {
                iconRes = R.raw.icon_music_note_s_alt
                tintAttr = R.attr.e5
                useTint = false
            }.build(context)
        paddingStart = DisplayUtils.dp2px(2.0f)
        iconGap = DisplayUtils.dp2px(2.0f)
        DisplayUtils.dp2px(1.5f)
        textGap = DisplayUtils.dp2px(2.0f)
        DisplayUtils.dp2px(1.0f)
        iconSize = DisplayUtils.dp2px(12.0f)
        label = context.getString(R.string.i5d)
        // defaultColor is the fallback for both the label color and the icon's color call when bo2
        // does not resolve.
        val color = ColorAttrs.resolveColor(R.attr.e5, context)
        defaultColor = color

        backgroundPaint.isAntiAlias = true
        ThemeAttrs.getColorOrNull(R.attr.dw, context)?.let { backgroundPaint.color = it }

        labelPaint.isAntiAlias = true
        labelPaint.textSize = DisplayUtils.dp2px(13.0f).toFloat()
        labelPaint.fontId(62)
        labelPaint.color = ThemeAttrs.getColorOrNull(R.attr.bo2, context) ?: color
        labelPaint.strokeWidth = DisplayUtils.dp2px(1.0f).toFloat()
        labelPaint.style = Paint.Style.FILL

        val showType = trackHost?.trackInfo()?.showType()
        if (showType == TrackShowType.NORMAL) {
            DisplayUtils.dp2px(24.0f)
        } else {
            DisplayUtils.dp2px(34.0f)
        }
        DisplayUtils.dp2px(18.0f)
        DisplayUtils.dp2px(17.0f)
        // These assignments override the values set above, so drawing starts with a 14dp icon, no
        // padding and a 4dp icon gap.
        iconSize = DisplayUtils.dp2px(14.0f)
        paddingStart = 0
        iconGap = DisplayUtils.dp2px(4.0f)
    }
}

/*
 * Draws a small count badge over an icon or bitmap, in one of two layouts chosen by mode and,
 * outside the default mode, by the liveShareIconOpt setting. setCount turns a number into short
 * text. The text setter then recomputes paint metrics through updatePaints and invalidates. onDraw
 * places the text at the bottom-right corner or around a centred 24dp box using those cached
 * metrics. Images are loaded in onAttachedToWindow and, with the paints, cleared in
 * onDetachedFromWindow. Drawing skips any paint or image that is still null.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.graphics.drawable.Drawable
import com.bytedance.android.livesdk.share.LiveShareIconOptSetting
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.ss.android.ugc.tiktok.lite.R

class CountBadgeView2(private val mode: BadgeStyle2, context: Context) : BaseCustomView(context, null, 0) {

    /**
     * Captured once when the view is built, as is liveShareIconOpt below; onDraw reads these
     * stored values rather than querying again.
     */
    private val isPortrait = DisplayUtils3.isPortrait()
    private val liveShareIconOpt = LiveShareIconOptSetting.value

    /**
     * Only a real change recomputes the paints and metrics and requests a redraw, so assigning the
     * same string again costs nothing.
     */
    private var text: String = ""
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
                invalidate()
            }
        }

    /**
     * One dp in whole pixels; in the default mode it widens the clipped-out area by one border
     * width to the left of the text.
     */
    private val borderWidth = DisplayUtils3.dpToPx(1f).toInt()
    private var textWidth: Float = 0f
    private var textHeight: Float = 0f
    /**
     * Half the font height minus the descent, from integer font metrics; onDraw subtracts it from
     * a bottom edge to get the text baseline.
     */
    private var textBaselineOffset: Float = 0f
    private var bottomOffset: Float = 0f
    private var endOffset: Float = 0f
    private var textPaint: Paint? = null
    private var strokePaint: Paint? = null
    private val textPath = Path()

    private var badgeBitmap: Bitmap? = null
    private var iconDrawable: StatefulShapeDrawable? = null
    private var multiDigitDrawable: Drawable? = null
    private var singleDigitDrawable: Drawable? = null

    /**
     * When liveShareIconOpt is 2 the count is ignored and the text keeps what it held, which
     * starts empty, so no number is drawn. Only positive counts reach the formatting below.
     */
    override fun setCount(count: Int?) {
        if (liveShareIconOpt == 2) {
            return
        }
        if (count != null && count > 0) {
            this.text = if (mode == BadgeStyle2.DEFAULT) {
                CountDisplayUtil.formatCountShort(count.toLong())
            } else {
                // Ranges alternate between one decimal and whole numbers. For example, 1234 goes
                // through %.1f with 1.234 and gets K, while 250000 falls in the 100001 until
                // 1000000 range and gives 250 by integer division, so 250K. Boundary values belong
                // to the decimal ranges, so 100000 is formatted from 100.0 and 1000000 from 1.0
                // with M. Anything above 100000000000 is divided by a billion and still gets B.
                when (val intValue = count.toLong()) {
                    in 0 until 1000 -> {
                        intValue.toString()
                    }

                    in 1000..100000 -> {
                        "${StringFormatter.format("%.1f", intValue * 1.0 / 1000)}K"
                    }

                    in 100001 until 1000000 -> {
                        "${StringFormatter.format("%d", intValue / 1000)}K"
                    }

                    in 1000000..100000000 -> {
                        "${StringFormatter.format("%.1f", intValue * 1.0 / 1_000_000)}M"
                    }

                    in 100000001 until 1000000000 -> {
                        "${StringFormatter.format("%d", intValue / 1_000_000)}M"
                    }

                    in 1000000000..100000000000 -> {
                        "${StringFormatter.format("%.1f", intValue * 1.0 / 1_000_000_000)}B"
                    }

                    else -> {
                        "${StringFormatter.format("%d", intValue / 1_000_000_000)}B"
                    }
                }
            }
        }
    }

    private fun updatePaints() {
        // Paints are built on first use and rebuilt after onDetachedFromWindow sets them to null.
        // Both start with 9dp text, truncated to whole pixels.
        if (textPaint == null || strokePaint == null) {
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                TextStyleHelper.applyPaintStyle(context, this, 11, 700)
                color = ThemeAttributeResolver.resolveColor(R.attr.eqh, context)
                style = Paint.Style.FILL
                textSize = DisplayUtils3.dpToPx(9f).toInt().toFloat()
                isAntiAlias = true
            }
            // Its 3dp stroke width outlines the text in the non-default fallback layout; the
            // outline path itself comes from textPaint, so this paint's text size is not what
            // shapes it.
            strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ThemeAttributeResolver.resolveColor(R.attr.eqb, context)
                style = Paint.Style.STROKE
                strokeWidth = DisplayUtils3.dpToPx(3f).toInt().toFloat()
                textSize = DisplayUtils3.dpToPx(9f).toInt().toFloat()
                isAntiAlias = true
            }
        }

        // With liveShareIconOpt 1 the fill size follows text length: one character gets 11dp and
        // two or three get 10dp. Anything else, including empty text or four or more characters
        // such as 1.2K, gets 9dp. The size is reapplied on every call because the paints persist
        // between texts.
        if (mode != BadgeStyle2.DEFAULT) {
            val opt = liveShareIconOpt
            if (opt == 1) {
                val textVal = text
                val size = textVal.length
                if (size == 1) {
                    textPaint?.textSize = DisplayUtils3.dpToPx(11f).toInt().toFloat()
                } else if (size != 2 && size != 3) {
                    textPaint?.textSize = DisplayUtils3.dpToPx(9f).toInt().toFloat()
                } else {
                    textPaint?.textSize = DisplayUtils3.dpToPx(10f).toInt().toFloat()
                }
            }

        }

        // Measured after the size change above, so the width matches what onDraw will draw; empty
        // text measures as 0.
        textWidth = textPaint?.let {
            if (text.isNotEmpty()) it.measureText(text, 0, text.length) else 0f
        } ?: 0f

        // Font ascent is negative, so descent minus ascent is the full line height.
        textHeight = textPaint?.fontMetricsInt?.let {
            (it.descent - it.ascent).toFloat()
        } ?: 0f

        // Example: ascent -10 and descent 3 give height 13 and an offset of 13 / 2 - 3 = 3, since
        // the halving is integer division.
        textBaselineOffset = textPaint?.fontMetricsInt?.let {
            ((it.descent - it.ascent) / 2 - it.descent).toFloat()
        } ?: 0f
    }

    /**
     * Loads the images for the current mode, then calls updatePaints because detaching may have
     * nulled the paints while the text kept its value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mode == BadgeStyle2.DEFAULT) {
            this.badgeBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.err)
        } else {
            // The shape drawable is tinted from the same theme attribute as textPaint's colour.
            iconDrawable = ThemeAttributeResolver.resolveShapeDrawable(R.attr.cok, context)?.apply {
                setTint(
                    ThemeAttributeResolver.resolveColor(
                        R.attr.eqh,
                        context
                    )
                )
            }
            singleDigitDrawable = context.getDrawable(R.drawable.ers)
            multiDigitDrawable = context.getDrawable(R.drawable.ert)
        }
        updatePaints()
    }

    /**
     * Clears the paints, the text path and the bitmap and drawables named here; onAttachedToWindow
     * rebuilds them on the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textPaint = null
        strokePaint = null
        textPath.reset()
        badgeBitmap = null
        iconDrawable = null
        multiDigitDrawable = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mode == BadgeStyle2.DEFAULT) {
            // Offsets apply only in portrait or when the IHostPad service's Hj2() returns true;
            // otherwise the text sits flush in the bottom-right corner.
            bottomOffset = if (isPortrait || ServiceLocator26.get(
                    IHostPad::class.java
                ).Hj2()) DisplayUtils3.dpToPx(4f)
                .toInt().toFloat() else 0f
            // Single-character text is pulled 6dp in from the right edge, longer text 4dp.
            endOffset = if (isPortrait || ServiceLocator26.get(
                    IHostPad::class.java
                ).Hj2()
            ) {
                if (text.length > 1) DisplayUtils3.dpToPx(4f)
                    .toInt().toFloat() else DisplayUtils3.dpToPx(6f).toInt()
                    .toFloat()
            } else 0f

            // Text is right-aligned at the view's right edge minus endOffset, with its baseline
            // raised by the baseline offset and bottomOffset.
            val textX = width - textWidth - endOffset
            val textY = height - textBaselineOffset - bottomOffset
            // Example: width 40px, textWidth 12, borderWidth 3 and endOffset 4 give contentLeft
            // 21. The clip then runs from x 21 to 40 and from the text's top down to the view's
            // bottom edge.
            val contentLeft = width - textWidth - borderWidth - endOffset
            val contentTop = height - textHeight - bottomOffset - 0f

            // Keep the bitmap out of the area behind the count text
            val restorePoint = canvas.saveLayer(
                0f, 0f, width.toFloat(), height.toFloat(),
                null, Canvas.ALL_SAVE_FLAG
            )
            // saveLayer isolates the clip so that restoreToCount removes it before the text is
            // drawn; with empty text nothing is clipped.
            if (text.isNotEmpty()) {
                canvas.clipRect(
                    contentLeft, contentTop, width.toFloat(), height.toFloat(),
                    Region.Op.DIFFERENCE
                )
            }
            badgeBitmap?.let {
                // The bitmap is centred in the view.
                val bitmapX = (width - it.width) / 2f
                val bitmapY = (height - it.height) / 2f
                canvas.drawBitmap(it, bitmapX, bitmapY, textPaint)
            }
            canvas.restoreToCount(restorePoint)
            if (text.isNotEmpty() && textPaint != null) {
                canvas.drawText(text, textX, textY, textPaint!!)
            }
        } else {
            // With liveShareIconOpt 1 everything is laid out around a 24dp box centred in the
            // view, and the background drawable is chosen by text length.
            if (liveShareIconOpt == 1) {
                val textBottomOffset = DisplayUtils3.dpToPx(4f).toInt()
                var bgOffsetX: Float = 0f
                var bgOffsetY: Float = 0f
                // Empty text shows the icon. One character uses singleDigitDrawable with the text
                // moved 2dp left. Longer text uses multiDigitDrawable lifted 1dp, with the text
                // moved 1dp right. bgOffsetX shifts only the text, while bgOffsetY shifts both.
                val drawable = when (text.length) {
                    0 -> {
                        bgOffsetX = 0f
                        iconDrawable
                    }

                    1 -> {
                        bgOffsetX = DisplayUtils3.dpToPx(-2f).toInt().toFloat()
                        singleDigitDrawable
                    }

                    else -> {
                        bgOffsetY = DisplayUtils3.dpToPx(-1f).toInt().toFloat()
                        bgOffsetX = DisplayUtils3.dpToPx(1f).toInt().toFloat()
                        multiDigitDrawable
                    }
                }
                drawable?.let {
                    it.setBounds(
                        (width - DisplayUtils3.dpToPx(24f).toInt()) / 2,
                        ((height - DisplayUtils3.dpToPx(24f).toInt()) / 2) + bgOffsetY.toInt(),
                        (width + DisplayUtils3.dpToPx(24f).toInt()) / 2,
                        ((height + DisplayUtils3.dpToPx(24f).toInt()) / 2) + bgOffsetY.toInt()
                    )
                    it.draw(canvas)
                }
                if (text.isNotEmpty()) {
                    // Example where 24dp is 24px: a 48px view gives a box from 12 to 36. One
                    // character of width 6 then starts at 36 - 2 - 6 = 28.
                    val textX =
                        (width + DisplayUtils3.dpToPx(24f).toInt()) / 2 + bgOffsetX - textWidth
                    // The baseline is the box bottom plus 4dp and bgOffsetY, less the baseline
                    // offset.
                    val textY =
                        (height + DisplayUtils3.dpToPx(24f).toInt()) / 2 + textBottomOffset + bgOffsetY - textBaselineOffset
                    textPaint?.let { paint ->
                        canvas.drawText(text, textX, textY, paint)
                    }
                }
            } else {
                // Other settings keep the icon centred and the text in the bottom-right corner;
                // here the end offset is 6dp whatever the text length.
                bottomOffset = if (isPortrait || ServiceLocator26.get(
                        IHostPad::class.java
                    ).Hj2()) DisplayUtils3.dpToPx(4f)
                    .toInt()
                    .toFloat() else 0f
                endOffset = if (isPortrait || ServiceLocator26.get(
                        IHostPad::class.java
                    ).Hj2()
                ) DisplayUtils3.dpToPx(6f).toInt().toFloat() else 0f
                val textX = width - textWidth - endOffset
                val textY = height - textBaselineOffset - bottomOffset
                iconDrawable?.let {
                    it.setBounds(
                        (width - DisplayUtils3.dpToPx(24f).toInt()) / 2,
                        (height - DisplayUtils3.dpToPx(24f).toInt()) / 2,
                        (width + DisplayUtils3.dpToPx(24f).toInt()) / 2,
                        (height + DisplayUtils3.dpToPx(24f).toInt()) / 2
                    )
                    it.draw(canvas)
                }
                // Stroke the text outline first so the count gets a border
                textPaint?.getTextPath(text, 0, text.length, textX, textY, textPath)
                if (text.isNotEmpty()) {
                    strokePaint?.let {
                        canvas.drawPath(textPath, it)
                    }
                    textPaint?.let {
                        canvas.drawText(text, textX, textY, it)
                    }
                }
            }
        }
    }
}

/*
 * Renders a text effect around a text view's own text: background images, offset cover copies of
 * the text with their own outlines, whole-text outlines, and an optional linear gradient fill.
 * setInnerTextConfig resets the view, rebuilds the paint layer lists from the config, and starts
 * loading background resources in the view's coroutine scope. onMeasure places each background's
 * draw rect from the measured size. onDraw paints the backgrounds, then the cover and outline
 * layers shifted to the top of the first line, and finally the normal text through super. The
 * three layer lists are the state shared between configuring, measuring and drawing.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import androidx.annotation.ColorInt

import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextBgConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextCoverConfig

class EffectEditText(context: Context, attrs: AttributeSet?) : AppTextView(context, attrs) {

    /**
     * When this is null, onDraw skips every extra layer and the view draws like its base class.
     */
    private var innerTextConfig: InnerEffectTextConfig? = null
    /**
     * Used only for backgrounds without a nine-patch; bitmap filtering keeps scaled images smooth.
     */
    private val mPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG )
    /**
     * Each entry holds a cover config, the fill paint for that cover, and the outline paints drawn
     * beneath the fill at the same offset.
     */
    private val mTextLayers = arrayListOf<TripleSubscriber<InnerEffectTextCoverConfig, TextPaint, MutableList<TextPaint>>>()
    private val mStrokeLayers = arrayListOf<TextPaint>()
    /**
     * Each entry holds a background config, its bitmap, an optional nine-patch, and a draw rect
     * that onMeasure rewrites on every measure pass.
     */
    private val mBgLayers = arrayListOf<BgResource<InnerEffectTextBgConfig, Bitmap, NinePatch, Rect>>()
    private val mLayoutBuilder:StaticLayoutBuilder = StaticLayoutBuilder()
    private val mGradientFactory:GradientShaderFactory3 = GradientShaderFactory3()
    private var mLine = 1
    /**
     * Starts from maxWidth at construction and changes only through setMaxViewWidth, which ignores
     * non-positive values.
     */
    private var mWidth: Int = maxWidth
    private val mScope = createCoroutineScope()
    /**
     * Reused on every onDraw so that reading font metrics allocates nothing per frame.
     */
    private val mMetrics: Paint.FontMetrics

    init {
        addTextChangedListener(EffectEditTextTextWatcher(this, 16));
        mMetrics = Paint.FontMetrics()
    }

    fun getInnerTextConfig(): InnerEffectTextConfig? = innerTextConfig

    fun getMaxViewWidth(): Int = mWidth

    /**
     * Builds a fresh layout on each call for every outline paint and then for the fill paint,
     * copying width, alignment, spacing and ellipsized width from the view's layout so lines break
     * where the main text breaks. Outlines are drawn first so the fill covers their inner half.
     */
    fun drawCoverLayers(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        // The layout is null until the first layout pass, and then there is nothing to align with.
        val layout = layout
        if (layout == null) {
            return
        }

        for (triple in mTextLayers) {
            for (coveredPaint in triple.third) {
                // Each paint needs its own layout, because a StaticLayout draws with the paint it
                // was built from.
                val coveredLayout = StaticLayoutBuilder.build(mLayoutBuilder,
                        getReadableString(this, EncodedValue("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXzNsxIxTquDB", null)).toString(),coveredPaint,
                        layout.width,
                        layout.alignment,
                        layout.spacingMultiplier,
                        layout.spacingAdd,
                        layout.ellipsizedWidth
                )
                StaticLayoutDrawer.drawLayoutAt(triple.first.offsetX, triple.first.offsetY, canvas, coveredLayout);
            }
            var textLayout: StaticLayout

            textLayout = StaticLayoutBuilder.build(mLayoutBuilder,
                    getReadableString(this, EncodedValue("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXzNsxIxTquDB", null)).toString(), triple.second, layout.width,
                    layout.alignment,
                    layout.spacingMultiplier,
                    layout.spacingAdd,
                    layout.ellipsizedWidth)

            // The gradient is set after the layout is built because it needs the layout's size. It
            // still takes effect because the layout keeps a reference to this same paint.
            applyGradient(triple.second, triple.first.textColorStart, triple.first.textColorEnd, triple.first.gradientType,
                    triple.first.gradientOrientation, textLayout.width, textLayout.height)

            StaticLayoutDrawer.drawLayoutAt(triple.first.offsetX, triple.first.offsetY, canvas, textLayout);
        }
    }

    fun drawStrokeLayers(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        val layout = layout
        if (layout == null) {
            return
        }
        for (strokePaint in mStrokeLayers) {
            // Outline layers have no offset, so they trace the main text exactly. The text drawn
            // later by super covers each outline's inner half.
            StaticLayoutDrawer.drawLayoutAt(0f, 0f, canvas, StaticLayoutBuilder.build(mLayoutBuilder, getReadableString(this, EncodedValue("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXzNsxIxTquDB", null)).toString(), strokePaint, layout.width, layout.alignment, layout.spacingMultiplier, layout.spacingAdd, layout
                    .ellipsizedWidth))
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if(null != innerTextConfig) {
            if(null != canvas) {
                for(bgLayer in mBgLayers) {
                    // A nine-patch stretches its stretchable regions to fill the rect; without
                    // one, the whole bitmap is scaled into the rect.
                    bgLayer.third?.draw(canvas, bgLayer.fourth) ?: run {
                        canvas.drawBitmap(bgLayer.second, null, bgLayer.fourth, mPaint)
                    }
                }
            }

            paint.getFontMetrics(mMetrics)
            canvas?.let {singleCanvas ->
                // the extra layers are drawn relative to the top of the first text line
                val left = paddingLeft.toFloat()
                // FontMetrics.top is negative, so this is the top of the first line. For example,
                // a baseline of 40 and a top of -30 give 10.
                val top = baseline + mMetrics.top
                // Restoring in finally keeps the translation from reaching super.onDraw even if a
                // layer throws.
                val saveCount = singleCanvas.save()
                singleCanvas.translate(left, top)
                try {
                    drawCoverLayers(singleCanvas)
                    drawStrokeLayers(singleCanvas)
                } finally {
                    singleCanvas.restoreToCount(saveCount)
                }
            }
        }

        // The gradient is rebuilt on every draw from the current layout size, so it follows any
        // change in width or height.
        innerTextConfig?.let { singleConfig ->
            if(singleConfig.gradientType != GradientType2.NONE) {
                layout?.let {singLayout ->
                    applyGradient(paint, singleConfig.textColorStart, singleConfig.textColorEnd, singleConfig.gradientType,
                            singleConfig.gradientOrientation, singLayout.width, singLayout.height)
                }
            }
        }

        // The normal text is drawn last and so sits on top of every background, cover and outline.
        super.onDraw(canvas)
    }

    /**
     * An equal config does nothing. Otherwise every property is first reset to a default so that
     * nothing from the previous config carries over, including when the new config is null.
     */
    fun setInnerTextConfig(config:InnerEffectTextConfig?) {
        if(innerTextConfig != config) {
            innerTextConfig = config
            mLine = 1
            paint.textSize = DimensionConverter.toPx(28f, context)

            paint.typeface = null
            paint.style = Paint.Style.FILL
            paint.shader = null
            setTextColor(Color.TRANSPARENT)
            setPadding(0,0,0,0)
            WindowInsetsHelper3.setLayerWeight(this, 0f)
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            setLineSpacing(0f, 1f)
            setLetterSpacing(0f)
            background =  null
            gravity = Gravity.CENTER
            setHint(" ")
            minWidth = 0
            minHeight = 0

            mTextLayers.clear()
            mStrokeLayers.clear()
            // The bitmaps are recycled before the list is cleared, so no draw can reach them
            // afterwards.
            mBgLayers.forEach { ViewUtils5.recycleBitmap(it.second) }
            mBgLayers.clear()

            innerTextConfig?.let {config ->
                mLine = config.maxLine
                paint.textSize = config.textSize.toFloat()

                try {
                    // If the typeface fails to load, the error is logged and the reset null
                    // typeface stays in effect.
                    paint.typeface = ViewUtils5.loadTypeface(config.typefacePath?.second)
                }catch(th:Exception) {
                    AppServices.errorLogger()?.log("EffectEditText --- ${Log.getStackTraceString(th)}");
                }
                paint.style = config.paintStyle
                // Only a config without a gradient sets a solid text color; with a gradient, the
                // color stays as set during the reset.
                if (config.gradientType == GradientType2.NONE) {
                    setTextColor(config.textColorStart)
                }

                setPadding(config.paddingStart,config.paddingTop,config.paddingEnd,config.paddingBottom)
                WindowInsetsHelper3.setLayerWeight(this, config.layerWeight)
                config.shadowConfig?.let {
                    setShadowLayer(it.radius,it.offsetX,it.offsetY,it.color)
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 on, this turns off fallback line spacing, so fallback fonts do
                    // not change line heights.
                    setFallbackLineSpacing(false)
                }

                setLineSpacing(config.spacingAdd, config.spacingMult)
                setLetterSpacing(config.spacingLetter)
                background = null
                gravity = config.gravity
                setHint(" ")
                setHintTextColor(config.replaceStringColor)
                minWidth = config.minWidth
                minHeight = config.minHeight
            }



            // This must come after the config block, because each cover paint copies the main
            // paint once its size, typeface, style and spacing are set.
            innerTextConfig?.coverConfigs?.let { coverConfigs ->
                for (coverConfig in coverConfigs) {

                    val coverPaint = TextPaint()
                    coverPaint.set(paint)
                    coverPaint.style = coverConfig.paintStyle
                    coverConfig.shadowConfig?.let {
                        coverPaint.setShadowLayer(it.radius,it.offsetX,it.offsetY, it.color)
                    }

                    val strokePaints = mutableListOf<TextPaint>()
                    for (strokeConfig in coverConfig.strokeConfigs) {
                        val strokePaint = TextPaint()
                        // Copying the cover paint brings along the cover's shadow; only the style
                        // is switched to STROKE.
                        strokePaint.set(coverPaint)
                        // A stroke is centered on the glyph edge and the fill hides the inner
                        // half, so doubling leaves the configured width visible. For example, a
                        // strokeWidth of 3 gives 6, and 3 shows outside the glyph.
                        strokePaint.strokeWidth = 2*strokeConfig.strokeWidth
                        strokePaint.color = strokeConfig.strokeColor
                        strokePaint.strokeJoin = strokeConfig.strokeJoin
                        strokePaint.style = Paint.Style.STROKE
                        strokePaints.add(strokePaint)
                    }

                    mTextLayers.add(TripleSubscriber(coverConfig, coverPaint, strokePaints ))

                }
            }

            innerTextConfig?.strokeConfigs?.let { strokeConfigs ->
                for (strokeConfig in strokeConfigs) {
                    val strokePaint = TextPaint()
                    strokePaint.set(paint)
                    strokePaint.strokeWidth = 2*strokeConfig.strokeWidth
                    strokePaint.color = strokeConfig.strokeColor
                    strokePaint.strokeJoin = strokeConfig.strokeJoin
                    strokePaint.style = Paint.Style.STROKE
                    mStrokeLayers.add(strokePaint)
                }
            }
           // Background resources load asynchronously; until they arrive, mBgLayers stays empty
           // after the clear above.
           CoroutineLauncher6.launch(mScope, null, null, EffectEditTextInitResSuspend(this, null), 3)

            // Padding, size, spacing and minimum dimensions may all have changed, so a new measure
            // pass is needed.
            requestLayout()
        }
    }

    public fun setMaxViewWidth(width: Int) {
        if(width > 0) {
            mWidth = width
        }
    }

    /**
     * Non-positive values are dropped here rather than passed to the base class.
     */
    override fun setMaxWidth(maxWidth: Int) {
        if(maxWidth > 0) {
            super.setMaxWidth(maxWidth)
        }
    }

    /**
     * With isReplace, the replacement color is applied. Otherwise the start color is restored only
     * for configs without a gradient, and gradient configs keep their current color.
     */
    fun setTextColor(isReplace: Boolean) {
        if(null != innerTextConfig) {
            if(isReplace){
                setTextColor(innerTextConfig!!.replaceStringColor)
            }else if(innerTextConfig!!.gradientType == GradientType2.NONE) {
                setTextColor(innerTextConfig!!.textColorStart)
            }
        }
    }

    /**
     * Draw rects can only be placed once the measured size is known. Width and height are handled
     * on their own axes: EXACTLY mode uses the configured size placed by gravity, and any other
     * mode stretches between the margins.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        val xWidth = measuredWidth
        val xHeight = measuredHeight
        for (bgResource in mBgLayers) {
            val config = bgResource.first
            //refresh draw rect
            val drawRect = bgResource.fourth
            when (config.dimensionModeWidth) {
                DimensionMode.EXACTLY -> {
                    val leftFlag = GravityFlag.LEFT.gravity
                    val rightFlag = GravityFlag.RIGHT.gravity
                    // Flags are tested by bitmask containment. Having both left and right set
                    // means centered: a measured width of 300 and a config width of 100 give 100
                    // to 200.
                    val hasLeft = (leftFlag and config.gravity) == leftFlag
                    val hasRight = (config.gravity and rightFlag) == rightFlag
                    if (hasLeft && !hasRight) {
                        drawRect.set(config.marginStart, drawRect.top, config.marginStart + config.width, drawRect.bottom)
                    } else if (hasLeft && hasRight) {
                        val left = (xWidth - config.width) / 2
                        drawRect.set(left, drawRect.top, left + config.width, drawRect.bottom)
                    } else if (!hasLeft && hasRight) {
                        // With right gravity, a measured width of 300, a config width of 100 and a
                        // marginEnd of 10 give 190 to 290.
                        drawRect.set(xWidth - config.width - config.marginEnd, drawRect.top, xWidth - config.marginEnd, drawRect.bottom)
                    } else {
                        // With no horizontal flag set, the rect is placed as if the gravity were
                        // left.
                        drawRect.set(config.marginStart, drawRect.top, config.marginStart + config.width, drawRect.bottom)
                    }
                }
                else -> drawRect.set(config.marginStart, drawRect.top, xWidth - config.marginEnd, drawRect.bottom)
            }

            when (config.dimensionModeHeight) {
                DimensionMode.EXACTLY -> {
                    val topFlag = GravityFlag.TOP.gravity
                    val bottomFlag = GravityFlag.BOTTOM.gravity
                    val hasTop = (topFlag and config.gravity) == topFlag
                    val hasBottom = (config.gravity and bottomFlag) == bottomFlag
                    if (hasTop && !hasBottom) {
                        drawRect.set(drawRect.left, config.marginTop, drawRect.right, config.marginTop + config.height)
                    } else if (hasTop && hasBottom) {
                        val top = (xHeight - config.height) / 2
                        drawRect.set(drawRect.left, top, drawRect.right, top + config.height)
                    } else if (!hasTop && hasBottom) {
                        // With bottom gravity, a measured height of 120, a config height of 40 and
                        // a marginBottom of 8 give a top of 72 and a bottom of 112.
                        val top = xHeight - config.height - config.marginBottom
                        drawRect.set(drawRect.left, top, drawRect.right, xHeight - config.marginBottom)
                    } else {
                        drawRect.set(drawRect.left, config.marginTop, drawRect.right, config.marginTop + config.height)
                    }
                }
                else -> drawRect.set(drawRect.left, config.marginTop, drawRect.right, xHeight - config.marginBottom)
            }
        }
    }

    /**
     * A linear gradient passes height alone for vertical and width alone for horizontal, so the
     * shader runs across the given layout size. NONE only sets the solid start color on the paint.
     */
    fun applyGradient(paint:TextPaint, @ColorInt colorStart: Int, @ColorInt colorEnd: Int, type: GradientType2, orientation: GradientOrientation, width: Int, height: Int) {
        when (type) {
            GradientType2.LINEAR -> {
                when (orientation) {
                    GradientOrientation.VERTICAL -> paint.shader = mGradientFactory.createShader(colorStart, colorEnd, 0, height)
                    GradientOrientation.HORIZONTAL -> paint.shader = mGradientFactory.createShader(colorStart, colorEnd, width, 0)
                }
            }
            GradientType2.NONE->paint.color = colorStart
        }
    }
}

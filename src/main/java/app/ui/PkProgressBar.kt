package app.ui

import Y.AUListenerS248S0100000_13
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * PK 对战进度条：左右两方的渐变进度条，带两侧标签和进度动画。
 */
class PkProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    var leftLabel: TextView? = null
    var rightLabel: TextView? = null

    var progressListener: ((Float) -> Unit)? = null
    var onEndCallback: (() -> Unit)? = null

    var smokeDebuff = false
        set(value) {
            field = value
            invalidate()
        }

    var criticalBuff = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = lazyNone(AFwS179S0000000_5.`get$arr$`(277))
    private val leftRect = RectF()
    private val rightRect = RectF()
    private val startSpacingLazy = lazyNone(AFwS179S0000000_5.`get$arr$`(278))
    private val textPaddingLazy = lazyNone(AFwS179S0000000_5.`get$arr$`(279))
    private val clipPathBuffer = Path()
    private var progressAnimator: ValueAnimator? = null
    var leftValue = 0L
        set(value) {
            isCentered = false
            field = value
            if (leftValue + rightValue == 0L) {
                isCentered = true
                setProgress(0.5f)
            } else {
                setProgress(leftValue.toFloat() / (leftValue + rightValue))
            }
            CommonParams6.params
        }
    var rightValue = 0L
        set(value) {
            isCentered = false
            field = value
            if (leftValue + rightValue == 0L) {
                isCentered = true
                setProgress(0.5f)
            } else {
                setProgress(leftValue.toFloat() / (leftValue + rightValue))
            }
            CommonParams6.params
        }
    private var progressFraction = 0.5f
    var coverWidth = 0f
    private var leftStartColor = UiUtils.getColor(R.color.a84)
    private var leftEndColor = UiUtils.getColor(R.color.a82)
    private var rightStartColor = UiUtils.getColor(R.color.a8_)
    private var rightEndColor = UiUtils.getColor(R.color.a88)
    private var smokeColor = UiUtils.getColor(R.color.a86)
    private var isCentered = true
    var extraSpace = 0f
    private var stripesDrawable: LoadingStripeDrawable? = null
    private var stripesPath: Path? = null

    private fun getPaint(): Paint = paint.value as Paint

    private fun getStartSpacing(): Float = (startSpacingLazy.value as Number).toFloat()

    private fun getTextPaddingSpacing(): Float = (textPaddingLazy.value as Number).toFloat()

    private fun getClipPath(): Path {
        val leftOffset = leftPaddingOffset.toFloat()
        val topOffset = topPaddingOffset.toFloat()
        val rightOffset = rightPaddingOffset.toFloat()
        val bottomOffset = bottomPaddingOffset.toFloat()
        val rightX = (width - leftOffset - rightOffset)
        val bottomY = (height - topOffset - bottomOffset)
        clipPathBuffer.reset()
        clipPathBuffer.moveTo(leftOffset, topOffset)
        clipPathBuffer.lineTo(leftOffset + rightX, topOffset)
        clipPathBuffer.lineTo(leftOffset + rightX, topOffset + bottomY)
        clipPathBuffer.lineTo(leftOffset, topOffset + bottomY)
        clipPathBuffer.lineTo(leftOffset, topOffset)
        clipPathBuffer.close()
        return clipPathBuffer
    }

    private fun getTrueLeftProgressPosition(): Float {
        val halfEdge = getStartSpace()
        return progressFraction * (width - halfEdge * 2.0f) + halfEdge
    }

    internal fun getStartSpace(): Float {
        val spacing: Float
        if (leftValue > rightValue) {
            spacing = getStartSpacing() + extraSpace
            val labelSpacing = (rightLabel?.measuredWidth?.toFloat() ?: 0f) + getTextPaddingSpacing()
            if (spacing < labelSpacing) {
                return labelSpacing
            }
        } else {
            spacing = getStartSpacing() + extraSpace
            val labelSpacing = (leftLabel?.measuredWidth?.toFloat() ?: 0f) + getTextPaddingSpacing()
            if (spacing < labelSpacing) {
                return labelSpacing
            }
        }
        return spacing
    }

    private fun setProgress(value: Float) {
        progressListener?.invoke(value)
        val startValue = progressFraction
        progressAnimator?.let { if (it.isRunning) it.cancel() }
        progressAnimator = ValueAnimator.ofFloat(startValue, value).apply {
            duration = 300
        }
        progressAnimator?.addUpdateListener(AUListenerS248S0100000_13(this, 23))
        progressAnimator?.start()
    }

    /** 根据右侧标签在窗口中的位置，计算进度分界处条纹路径的 x 坐标。
     *  [position] 不大于 0 时使用当前进度对应的位置。
     */
    fun computeThumbX(position: Float): Float {
        var x = position
        if (!(x > 0f)) {
            x = getTrueLeftProgressPosition()
        }
        val coverPx = UiUtils.toPx(coverWidth).toInt()
        val location = IntArray(2)
        rightLabel?.getLocationInWindow(location)
        val labelX = location[0]
        val coverSize = coverPx.toFloat()
        val halfCover = coverSize / 2.0f
        val overflow = x - halfCover + coverSize - (labelX - 15)
        return x + halfCover - 11 - (if (!(overflow < 0f)) overflow else 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startSpace = getStartSpace()
        val leftEnd = (if (smokeDebuff) 0.5f else progressFraction) * (width - 2.0f * startSpace) + startSpace
        leftRect.set(0f, 0f, leftEnd, height.toFloat())
        rightRect.set(leftEnd, 0f, width.toFloat(), height.toFloat())
        canvas.drawPath(getClipPath(), getPaint())

        val rightGradient = if (!smokeDebuff) {
            LinearGradient(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, rightStartColor, rightEndColor, Shader.TileMode.MIRROR)
        } else {
            LinearGradient(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, smokeColor, rightEndColor, Shader.TileMode.CLAMP)
        }
        getPaint().shader = rightGradient
        canvas.drawRect(rightRect, getPaint())

        val leftGradient = if (!smokeDebuff) {
            LinearGradient(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom, leftStartColor, leftEndColor, Shader.TileMode.MIRROR)
        } else {
            LinearGradient(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom, leftStartColor, smokeColor, Shader.TileMode.CLAMP)
        }
        if ((isCentered && !criticalBuff) || smokeDebuff) {
            getPaint().shader = leftGradient
            canvas.drawRect(leftRect, getPaint())
        } else {
            getPaint().shader = leftGradient
            stripesPath = PathUtils2.buildRoundedPath(stripesPath, computeThumbX(leftEnd), height.toFloat(), 24f, 24f)
            canvas.drawPath(stripesPath!!, getPaint())
        }
        getPaint().shader = null
    }

    fun setAnimationToRight(toRight: Boolean) {}

    /** 对外暴露裁剪路径的引用。 */
    val path: Path get() = clipPathBuffer

    companion object {
        const val ZERO_POSITION = 0
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, com.ss.android.ugc.aweme.app.R.styleable.PKProgressBar)
        val bgColor = typedArray.getColor(com.ss.android.ugc.aweme.app.R.styleable.PKProgressBar_stripesBackgroundColor, Color.GRAY)
        val stripeColor = typedArray.getColor(com.ss.android.ugc.aweme.app.R.styleable.PKProgressBar_stripesSkewColor, Color.WHITE)
        val stripeWidth = typedArray.getDimension(com.ss.android.ugc.aweme.app.R.styleable.PKProgressBar_stripesSkewWidth, 8f)
        val stripeSpacing = typedArray.getDimension(com.ss.android.ugc.aweme.app.R.styleable.PKProgressBar_stripesSpaceWidth, 8f)
        stripesDrawable = LoadingStripeDrawable(stripeWidth, stripeColor, stripeSpacing, bgColor)
        stripesDrawable?.updateCallback = AwS540S0100000_13(this, 619)
        typedArray.recycle()
        CommonParams6.params
    }
}

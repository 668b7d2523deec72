/*
 * Draws a ring around an avatar, styled by AvatarRingUiData and sized from the AvatarComponentView
 * container. setContainerView records the style id and the first stroke width, and setUIConfig
 * supplies the ring data. Each onDraw goes through drawRing, which reapplies the stroke when the
 * style id changes, refreshes the square rect and paints either a full ring or a track plus
 * progress arc. handleAnimationEvent starts and stops a subscription, and its disposable also
 * gates the progress branch. The init listener and cancelAnimation share canDrawRing to hide or
 * show the ring.
 */
package app.ui

import X._0shS
import X._0sld
import X._0spi
import X._0srB
import X._154m
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class RingProgressView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : _154m(context, attrs, defStyle), AvatarUiConfigurable
{
    // 运行时传入的主题数据
    var uiData: AvatarRingUiData? = null
        private set
    var businessTag: BusinessType? = null
        private set

    // 参考容器（用于获取样式大小、颜色等）
    private var containerView: AvatarComponentView? = null

    // 通用环形绘制参数
    private var ringStrokeWidth: Float = 0f
    // Read by START_ANIMATION and drawRing: only when it is true and a subscription is held does
    // drawRing draw a progress arc.
    private var animationEnabled: Boolean = false
    private var animationRunning: Boolean = false
    private var animationDisposable: _0shS? = null
    private var progressListener: ((Float) -> Unit)? = null
    private var progressAnimator: ValueAnimator? = null
    // Fraction of the ring drawn as 360 * displayedProgress degrees, so 0.25 sweeps 90 degrees
    // clockwise from the top.
    private var displayedProgress: Float = 0f

    // 是否允许绘制环
    var canDrawRing: Boolean = true

    // ================= 进度 Listener =================

    var animateProgress: Float = 0f
        set(value) {
            field = value
            // 进度小于当前展示的进度时停止动画
            if (value < displayedProgress) {
                progressAnimator?.cancel()
                progressAnimator?.removeAllUpdateListeners()
                progressAnimator?.removeAllListeners()

                // Only a drop to exactly 0 resets displayedProgress and redraws. A drop from 0.6
                // to 0.3 cancels the animator but leaves the 0.6 arc on screen.
                if (field == 0f) {
                    // 进度归零时同步重置已展示的进度
                    displayedProgress = field
                    invalidate()
                }
                return
            }

            if (progressListener != null) {
                progressListener?.invoke(value)
            }
        }

    // ================= 绘制 =================

    private var lastWidth: Int = 0
    private var lastStrokeWidth: Float = 0f
    private var lastStyleId: Int = 0

    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = 0x00000000
        }
    }

    private var ringColor: Int = -7829368

    private val ringRecFLazy = lazy { RectF() }

    private val ringRecF
        get() = ringRecFLazy.value

    val paint: Paint
        get() = paintLazy.value

    // The style id is stored so drawRing reapplies the stroke only when the container's style
    // changes. The width uses whatever uiData is set now, and null uiData gives 0.
    override fun setContainerView(view: AvatarComponentView) {
        containerView = view
        val initialSizeData = AvatarSizeHelper.fromView(view)
        lastStyleId = initialSizeData.styleId
        applyStrokeWidth(initialSizeData)
    }

    override fun setUIConfig(nodeUIInfo: NodeUIInfo) {
        businessTag = nodeUIInfo.businessTag
        uiData = nodeUIInfo.uiConfig.get().uiData as? AvatarRingUiData
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        // Set after the superclass cancel so it overrides a false written by the cancel listener
        // from init, letting the ring be drawn again.
        canDrawRing = true
    }

    /**
     * 设置环宽（像素），变化时更新绘制区域
     */
    private fun setRingStrokeWidthPx(strokeWidthPx: Float) {
        if (ringStrokeWidth == strokeWidthPx) return
        ringStrokeWidth = strokeWidthPx
        updateRingSize(width)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        handleAnimationEvent(AnimationEvent.END_ANIMATION)
        ViewCleaner.clean(this)
    }

    fun updateRingSize(width: Int) {
        if (width <= 0) return
        if (lastWidth == width && lastStrokeWidth == ringStrokeWidth) return
        lastWidth = width
        lastStrokeWidth = ringStrokeWidth
        // Insetting by half the stroke keeps it inside the view. Width 100 and stroke 6 give a
        // rect from 3 to 97 on both axes, since height also comes from width.
        val half = ringStrokeWidth / 2f
        ringRecF.left = half
        ringRecF.top = half
        ringRecF.right = width - half
        ringRecF.bottom = width - half
    }

    // 通用 ring 渲染
    fun drawRing(canvas: Canvas) {
        super.onDraw(canvas)

        // No ring is drawn before setUIConfig supplies a businessTag, or while canDrawRing is
        // false. super.onDraw has already run in both cases.
        businessTag ?: return
        val currentUiData = uiData

        if (!canDrawRing) return

        val sizeData = AvatarSizeHelper.fromView(containerView)
        if (lastStyleId != sizeData.styleId) {
            lastStyleId = sizeData.styleId
            applyStrokeWidth(sizeData)
        }

        paint.strokeWidth = ringStrokeWidth
        updateRingSize(width)
        // Draws a full-circle track in ringColor, then the themed arc from -90 degrees, which is
        // the top in Android's clockwise angle convention.
        if (animationEnabled && animationDisposable != null) {
            paint.style = Paint.Style.STROKE
            paint.shader = null
            paint.color = ringColor
            canvas.drawArc(ringRecF, 0f, 360f, false, paint)

            paint.style = Paint.Style.STROKE
            paint.shader = currentUiData?.createShader?.invoke(sizeData, context)

            currentUiData?.let {
                dispatchRingColor(it) { color -> paint.color = color }
            }

            canvas.drawArc(ringRecF, -90f, 360f * displayedProgress, false, paint)

        } else {
            currentUiData?.let {
                dispatchRingColor(it) { color -> paint.color = color }
            }
            paint.shader = currentUiData?.createShader?.invoke(sizeData, context)
            canvas.drawArc(ringRecF, -90f, 360f, false, paint)
        }
    }

    fun applyStrokeWidth(sizeData: AvatarSizeData) {
        val currentUiData = uiData
        val strokeWidthPx = if (currentUiData != null) {
            // Missing uiData or a missing getter gives 0. The floor below drops fractions, so 5.7
            // px becomes 5.
            currentUiData.getStrokeWidthPx?.invoke(sizeData) ?: 0f
        } else {
            0f
        }

        setRingStrokeWidthPx(floor(strokeWidthPx))
    }

    fun handleAnimationEvent(event: AnimationEvent) {
        when (event) {
            AnimationEvent.START_ANIMATION -> {
                if (!animationEnabled) return
                if (animationRunning) return
                animationRunning = true
                // Any held disposable is disposed before a new one is stored, so at most one
                // subscription stays live.
                animationDisposable?.dispose()
                animationDisposable = null
                progressListener = null

                // Goes through the setter: if displayedProgress was above 0, this cancels the
                // animator, zeroes the shown progress and redraws.
                animateProgress = 0f

                animationDisposable = _0sld.LJIJI(RingAnimationSource(this, 5))
                    .LJIJJ(300L, TimeUnit.MILLISECONDS)
                    .LJJZZI(_0spi.LIZ())
                    .LJJJLIIL(_0srB.LIZIZ())
                    .LJJLJ({ _ ->
                    }, SubscribeErrorHandler.DEFAULT) as _0shS
                invalidate()
            }

            AnimationEvent.END_ANIMATION -> {
                if (!animationRunning) return
                animationRunning = false
                animationDisposable?.dispose()
                animationDisposable = null
                progressListener = null
            }

            else -> Unit
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRingSize(w)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // RuntimeExceptions from drawing are passed to BitmapCrashChecker.doCheck and then
            // rethrown, so the crash still propagates.
            drawRing(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

  init {
    setImageAssetsFolder("images")
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }
        override fun onAnimationEnd(animation: Animator) {
            // When the superclass animation ends or is cancelled, the ring stays hidden until
            // cancelAnimation sets canDrawRing back.
            canDrawRing = false
        }
        override fun onAnimationCancel(animation: Animator) {
            canDrawRing = false

        }
        override fun onAnimationRepeat(animation: Animator) {
        }
    })

  }

    // 优先使用直接颜色值，否则从容器的主题中解析颜色属性，解析不到时为 0
    fun dispatchRingColor(currentUiData: AvatarRingUiData, setColor: (Int) -> Unit) {
        val color = currentUiData.color
        if (color != null) {
            setColor(color)
            return
        }
        // With neither color nor colorAttr set, setColor is not called and the paint keeps its
        // previous color.
        val colorAttr = currentUiData.colorAttr ?: return
        val resolvedColor = containerView?.context?.let {
            ThemeColorResolver.resolveAttrColor(colorAttr, it)
        }
        setColor(resolvedColor ?: 0)
    }

}

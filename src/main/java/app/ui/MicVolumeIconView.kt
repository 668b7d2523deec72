/*
 * Draws a microphone icon with a rounded bar whose filled height follows a volume level from 0 to
 * 10. setVolumeLevel animates the level from its current value through an ObjectAnimator, and each
 * animated value triggers a redraw. onLayout sizes the bar from the view size and the icon ratios,
 * and onDraw clips it to the level. The bar is drawn only while audio is both enabled and
 * clickable.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Property
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.tiktok.lite.R

open class MicVolumeIconView(context: Context, attrs: AttributeSet) : LiveIconView(context, attrs) {
    @JvmField
    var volumeLevel: Int = 0
    @JvmField
    var audioEnabled: Boolean = false
    @JvmField
    var animationDuration: Long = 100
    @JvmField
    val paint: Paint
    @JvmField
    val bounds: RectF = RectF()
    @JvmField
    var audioClickable: Boolean = true
    @JvmField
    var iconStyle: IconStyle = IconStyle.DEFAULT
    /**
     * This Property lets the animator write volumeLevel directly, and invalidating on each write
     * is what makes every animation frame redraw.
     */
    private val levelProperty = object : Property<MicVolumeIconView, Int>(Int::class.java, "volumeLevel") {
        override fun get(view: MicVolumeIconView): Int = view.volumeLevel
        override fun set(view: MicVolumeIconView, value: Int) {
            view.volumeLevel = value
            view.invalidate()
        }
    }
    /**
     * The animator's duration is taken from animationDuration when this delegate builds it, so
     * later changes to that field do not reach it.
     */
    private val objectAnimator: ObjectAnimator by lazyFast { ObjectAnimator.ofInt(this, levelProperty, 0).apply { setDuration(animationDuration) } }
    @JvmField
    var animationReady: Boolean = true

    init {
        paint = Paint()
        paint.setColor(DisplayUtils.getColorResource(R.color.a8d))
        paint.setStyle(Paint.Style.FILL)
    }

    final override fun onDetachedFromWindow() {
        objectAnimator.cancel()
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    final override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
            // When audio is disabled or not clickable, only the base icon is drawn and no bar
            // appears.
            if (!audioEnabled || !audioClickable) {
                return
            }
            val level = volumeLevel
            // Below full volume only the lower level/10 part of the bar is filled
            if (level < 10) {
                // For example, with a bar 110 px tall and level 3, the clip starts 77 px below the
                // top, so the lower 33 px are filled.
                canvas.clipRect(
                    bounds.left,
                    bounds.top + ((bounds.bottom - bounds.top) / 10.0f) * (10 - level), bounds.right, bounds.bottom,
                    Region.Op.INTERSECT
                )
            }
            canvas.drawRoundRect(bounds, 10.0f, 10.0f, paint)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For example, a 48 by 48 view gives iconWidth 10 and a height unit of 2. With ratios of
        // 1, the bar spans x 19 to 29 and y 8 to 30.
        val iconWidth = ((right - left).toFloat() / 24.0f) * 5
        bounds.left = ((right - left).toFloat() / 2.0f) - ((getIconWidthRatio() * iconWidth) / 2.0f)
        bounds.right = bounds.left + (iconWidth * getIconWidthRatio())
        val iconHeight = (bottom - top) / 24.0f
        bounds.top = (iconHeight * 4) / getIconHeightRatio()
        bounds.bottom = bounds.top + (iconHeight * 11 * getIconHeightRatio())
    }

    open fun setAudioClickable(enabled: Boolean) {
        Logger.log("MicSoundEffectView", "setAudioClickable:$enabled")
        audioClickable = enabled
        // A non-clickable icon is drawn at 60% opacity.
        val alphaValue = if (enabled) 1.0f else 0.6f
        ViewAttachTracker.track(this)
        this.alpha = alphaValue
    }

    open fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled

        // The style only picks the icon attribute here, so a setIconStyle call shows up on the
        // next setAudioEnabled.
        when (iconStyle) {
            IconStyle.DEFAULT -> {
                if (audioEnabled) setIconAttr(R.attr.dy9) else setIconAttr(R.attr.dya)
            }

            else -> {
                if (audioEnabled) setIconAttr(R.attr.dy3) else setIconAttr(R.attr.dy6)
            }
        }
    }

    /**
     * Only stores the style; the icon is not redrawn until setAudioEnabled runs.
     */
    fun setIconStyle(style: IconStyle) {
        iconStyle = style
    }

    fun setVolumeLevel(level: Int) {
        // Levels outside 0 to 10, and any level set while audio is disabled or animationReady is
        // false, are ignored. In those cases the bar keeps its current level.
        if (level >= 0 && level <= 10 && audioEnabled && animationReady) {
            objectAnimator.setIntValues(volumeLevel, level)
            objectAnimator.setAutoCancel(true)
            ViewActionHelper.startAnimator(objectAnimator)
        }
    }
}

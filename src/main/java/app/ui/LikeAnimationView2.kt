/*
 * Hosts the like-icon particles. bind() reads settings into alpha levels, distance and time ratios
 * and durations, pre-attaches pooled ImageViews and hooks up downgrade handling. addParticle()
 * then starts one LikeParticle per like, and each particle reads its durations, alpha levels and
 * pools back from this view. clear() cancels running particles, optionally drops cached views, and
 * detaches the downgrade listener that bind() attached under the same condition.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.livesdk.livesetting.other.LiveBottomLikeViewAnimationOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveBottomRightLikeParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeBitmapOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LikeAnimationView(
    context: Context,
    attrs: AttributeSet?
) : FixedSizeFrameLayout(context, attrs), LikeAnimationHost {

    /**
     * True for the anchor. It gates the downgrade experiment check and the scale updates in
     * bind().
     */
    var useDowngrade = false
    var onDowngradeCallback: (() -> Unit)? = null
    /**
     * Alpha levels on a 0–255 scale. bind() may replace them from settings, and applyAlpha() may
     * override them when they are read.
     */
    var appearAlphaStartLevel: Int = 0
    var appearAlphaEndLevel: Int = 255
    var disappearAlphaStartLevel: Int = 255
    var disappearAlphaEndLevel: Int = 0
    var distanceRatio: Float = 1.0f
    var timeRatio: Float = 1.0f
    var totalDuration: Long = 2000L
    var iconAlphaDuration: Long = 300L
    val likeState = DowngradeConfig()
    val activeItems = ArrayList<LikeParticle>()
    /**
     * Path pools, each constructed with 7. A particle takes from the pool that matches its
     * highlight flag.
     */
    val normalPool = ObjectPool<BezierPath>(7)
    val highlightPool = ObjectPool<BezierPath>(7)
    val imageViewPool = ImageViewPool(LiveBottomLikeViewAnimationOptSetting.viewPoolSize())

    var screenScale = 1.0f
    val useHardware = LiveBottomLikeViewAnimationOptSetting.useHw()
    val clearCacheOnRoomSwitch = LiveBottomLikeViewAnimationOptSetting.clearCacheWhenRoomSwitch()
    val initialViewCount = LiveBottomLikeViewAnimationOptSetting.getAddViewCountWhenInit()
    val likeBitmapOptEnabled = LiveLikeBitmapOptSetting.enableLikeBitmapOpt()

    private var downgradeDistanceRatio = 1.0f
    var durationScale = 1.0f

    override val othersLikeAnimationDistanceRatio: Float
        get() = getEffectiveDistanceRatio()

    override val selfLikeAnimationDistanceRatio: Float
        get() = getEffectiveDistanceRatio()

    override fun bind(
        dataChannel: DataChannel,
        onDowngrade: () -> Unit
    ) {
        isEnableFixedSize = true
        useDowngrade = dataChannel.isAnchor()
        screenScale = FrameRateConfig.getScale()
        onDowngradeCallback = onDowngrade

        val rightParams = LiveBottomRightLikeParamsSetting

        // Each setting is applied only when it lies in [0, 1]; otherwise the default stays. A
        // fraction becomes a 0–255 level, so 0.6 gives 153.
        rightParams.appearAlphaStart.takeIf { isValidRatio(it) }?.let {
            appearAlphaStartLevel = (255 * it).roundToInt()
        }
        rightParams.appearAlphaEnd.takeIf { isValidRatio(it) }?.let {
            appearAlphaEndLevel = (255 * it).roundToInt()
        }
        rightParams.disappearAlphaStart.takeIf { isValidRatio(it) }?.let {
            disappearAlphaStartLevel = (255 * it).roundToInt()
        }
        rightParams.disappearAlphaEnd.takeIf { isValidRatio(it) }?.let {
            disappearAlphaEndLevel = (255 * it).roundToInt()
        }
        // Out-of-range ratios keep the default 1.0, so these settings can only shorten distance
        // and time.
        rightParams.distanceRatio.takeIf { isValidRatio(it) }?.let {
            distanceRatio = it
        }
        rightParams.timeRatio.takeIf { isValidRatio(it) }?.let {
            timeRatio = it
        }

        // Both base durations scale by timeRatio, so a ratio of 0.5 halves them.
        totalDuration = (LikeAnimationConstants.TOTAL_DURATION * timeRatio).roundToLong()
        iconAlphaDuration = (LikeAnimationConstants.ICON_ALPHA_DURATION * timeRatio).roundToLong()

        // Pre-attach pooled image views so the first likes do not have to add views
        if (initialViewCount > 0 && imageViewPool.size == 0) {
            for (i in 0 until initialViewCount) {
                val imageView = ImageView(context)
                addView(
                    imageView,
                    ViewGroup.LayoutParams(LikeAnimationConstants.ICON_SIZE, LikeAnimationConstants.ICON_SIZE)
                )
                imageViewPool.release(imageView)
            }
        }

        // Attached only when the experiment enables downgrade; clear() detaches under the same
        // check.
        if (LiveInnerDowngradeAdaptExp.isLikeAnimDowngrade(useDowngrade)) {
            ServiceLocator.getService(IPTFService::class.java)
                ?.attach(GiftBizType.LIVE_LIKE_ANIM_BOTTOM_DOWNGRADE, LikeAnimDowngradeListener(this))
        }

        if (useDowngrade) {
            // For the anchor, screenScale follows values pushed by StableModeManager.
            StableModeManager.launchRoomFunction(RoomFeature.LIKE_RATE_INTERVAL_INCREASE) {
                screenScale = it
            }
        }
    }

    override fun addParticle(bitmap: Bitmap, start: PointF, control: PointF, end: PointF) {
        // Likes that arrive while disabled produce nothing. Otherwise the particle starts its own
        // animation when it is constructed.
        if (likeState.disabled) {
            return
        }
        activeItems.add(LikeParticle(this, bitmap, start, control, end, likeState.enabled))
    }

    override fun clear() {
        // Each particle is removed through the iterator before cancel(). If cancelling reaches the
        // particle's end listener, its activeItems.remove then finds nothing, so the list is not
        // changed under the iterator.
        val items = activeItems.iterator()
        while (items.hasNext()) {
            val particle = items.next()
            items.remove()
            particle.animator?.cancel()
        }

        // Only when configured: empties the pool slots and removes every child view, including
        // views that were never returned to the pool.
        if (clearCacheOnRoomSwitch) {
            val pool = imageViewPool
            for (i in pool.items.indices) {
                pool.items[i] = null
            }
            pool.size = 0
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
        }

        if (LiveInnerDowngradeAdaptExp.isLikeAnimDowngrade(useDowngrade)) {
            ServiceLocator.getService(IPTFService::class.java)
                ?.detach(GiftBizType.LIVE_LIKE_ANIM_BOTTOM_DOWNGRADE)
        }
    }

    fun applyAlpha(level: Int): Int {
        // A valid alphaRatio overrides every level: 0.5 gives 128 for appear and disappear alike.
        // Otherwise the configured level is returned unchanged.
        return if (isValidRatio(likeState.alphaRatio)) {
            (likeState.alphaRatio * 255).roundToInt()
        } else {
            level
        }
    }

    fun isValidRatio(value: Float): Boolean {
        return value >= 0f && value <= 1f
    }

    private fun getEffectiveDistanceRatio(): Float {
        // For example, 0.8 from settings times a downgrade ratio of 0.5 gives 0.4.
        return distanceRatio * downgradeDistanceRatio
    }

    fun getAppearAlphaEnd(): Int {
        return applyAlpha(appearAlphaEndLevel)
    }

    fun getAppearAlphaStart(): Int {
        return applyAlpha(appearAlphaStartLevel)
    }

    fun getDisappearAlphaEnd(): Int {
        return applyAlpha(disappearAlphaEndLevel)
    }

    fun getDisappearAlphaStart(): Int {
        return applyAlpha(disappearAlphaStartLevel)
    }

    fun setDowngradeDistanceRatio(ratio: Float) {
        // The downgrade callback fires only when the ratio actually changes.
        if (ratio == downgradeDistanceRatio) {
            return
        }
        downgradeDistanceRatio = ratio
        onDowngradeCallback?.invoke()
    }

    fun getTotalDurationOptimization(): Long {
        // A rounded product: 2000 ms at a scale of 0.75 gives 1500 ms.
        return (totalDuration * durationScale).roundToLong()
    }

    fun getIconAlphaDurationOptimization(): Long {
        return (iconAlphaDuration * durationScale).roundToLong()
    }

    /**
     * These setters replace the base values, and the getters still apply durationScale.
     */
    fun setIconAlphaDurationOptimization(duration: Long) {
        iconAlphaDuration = duration
    }

    fun setTotalDurationOptimization(duration: Long) {
        totalDuration = duration
    }
}

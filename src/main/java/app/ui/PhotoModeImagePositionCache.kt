package app.ui

import android.graphics.Rect
import app.runnables.PositionRunnable
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS186S0000000_11

class PhotoModeImagePositionCache {

    companion object {
        val imagePositionKey: String = if (ConfigMap.lazyValue.value as Boolean) {
            "image_position_v2"
        } else {
            "image_position"
        }
    }

    @Volatile
    var positionEnabled: Boolean = false

    @Volatile
    var enterFrom: String? = null

    @Volatile
    var currentAweme: Aweme? = null

    val rectsByKey = ConcurrentHashMap<String, EventParams9>()
    val positionsByKey = ConcurrentHashMap<String, ImageSize2>()
    val secondaryPositionsByKey = ConcurrentHashMap<String, ImageSize2>()
    val lazyPrimary = LazyFactory2.create(LazyMode.NONE, AFwS186S0000000_11.`get$arr$`(115))
    val lazySecondary = LazyFactory2.create(LazyMode.NONE, AFwS186S0000000_11.`get$arr$`(111))
    val lazyTertiary = LazyFactory2.create(LazyMode.NONE, AFwS186S0000000_11.`get$arr$`(113))
    val lazyQuaternary = LazyFactory2.create(LazyMode.NONE, AFwS186S0000000_11.`get$arr$`(114))
    val lazyQuinary = LazyFactory2.create(LazyMode.NONE, AFwS186S0000000_11.`get$arr$`(112))

    fun cacheRects(
        aid: String,
        imageRect: Rect?,
        textRect: Rect?,
        aawdRect: Rect?,
        bottomComponentHeight: Int,
        feedBounds: Rect?,
        estimatedTextHeight: Int,
        estimatedBelowTextHeight: Int
    ) {
        if (!ImagePositionGate.isEnabled()) {
            return
        }
        if (currentAweme?.aid != aid) {
            return
        }
        val key = currentAweme?.aid ?: ""
        rectsByKey[key] = EventParams9(
            aid,
            imageRect,
            textRect,
            aawdRect,
            bottomComponentHeight,
            feedBounds,
            estimatedTextHeight,
            estimatedBelowTextHeight
        )
    }

    fun updateCurrent(aweme: Aweme?, enterFrom: String?) {
        if (!ImagePositionGate.isEnabled()) {
            return
        }
        if (aweme != null) {
            if (aweme.isAdTraffic) {
                return
            }
            if (!PhotoCheck.isPhotoValid(aweme)) {
                return
            }
        }
        this.enterFrom = enterFrom
        currentAweme = aweme
    }

    fun cachePositions(
        currentKey: String?,
        imageIndex: Int?,
        width: Int?,
        height: Int?,
        secondaryWidth: Int?,
        secondaryHeight: Int?
    ) {
        if (!ImagePositionGate.isEnabled()) {
            return
        }
        if (currentKey == null) {
            return
        }
        if (imageIndex == null) {
            return
        }
        if (width == null) {
            return
        }
        if (height == null) {
            return
        }
        if (secondaryWidth == null) {
            return
        }
        if (secondaryHeight == null) {
            return
        }

        positionsByKey[
            StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append(currentKey)
                    .append('-')
                    .append(imageIndex)
            )
        ] = ImageSize2(width, height)
        secondaryPositionsByKey[
            StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append(currentKey)
                    .append('-')
                    .append(imageIndex)
            )
        ] = ImageSize2(secondaryWidth, secondaryHeight)
    }

    fun setPositionEnabled(panelContext: PanelContext?) {
        if (!ImagePositionGate.isEnabled()) {
            positionEnabled = false
            return
        }
        if (panelContext != null &&
            (EnterFromResolver.isFeedSource(panelContext) || EnterFromResolver.isProfileSource(panelContext))
        ) {
            positionEnabled = true
        }
    }

    fun prefetchPositions(imageIndex: Int?, currentKey: String?) {
        if (!ImagePositionGate.isEnabled()) {
            return
        }
        if (enterFrom == "enter_personal_homepage") {
            return
        }
        if (currentKey == null) {
            return
        }
        if (currentAweme == null) {
            return
        }
        if (currentAweme?.aid != currentKey) {
            return
        }
        val validAweme = currentAweme
        if (validAweme != null && !PhotoCheck.isPhotoValid(validAweme)) {
            return
        }
        val trafficAweme = currentAweme
        if (trafficAweme != null && trafficAweme.isAdTraffic) {
            return
        }
        if (!positionEnabled) {
            return
        }
        ExecutorHolder11.getExecutor().execute(
            PositionRunnable(this, imageIndex, currentKey, 2)
        )
    }
}

package app.ui

import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.math.abs
import kotlin.math.max

object EffectUtils9 {

    val minimumDuration =
        LazyFactory2.create(AFwS213S0000000_32.`get$arr$`(347))

    /**
     * Compute effect position based on effect type and timeline
     */
    fun computePosition(
        type: EffectPointModel?,
        effectWidth: Int,
        isRTL: Boolean,
        defaultPos: Float,
        seekPos: Float,
        minimumDisplayWidth: Int,
        scale: Float
    ): Float {
        if ("2" == type?.key) {
            val margin = (((minimumDuration.value as Number).toLong() - effectWidth) / 2).toFloat()
            val offset = (margin / scale)
            return when (isRTL) {
                true -> seekPos - minimumDisplayWidth - offset
                else -> defaultPos + minimumDisplayWidth + offset
            }
        } else if ("3" == type?.key) {
            val margin = (((minimumDuration.value as Number).toLong() - effectWidth) * 0.5f).toFloat()
            val offset = (margin / 0.5f / scale)
            return when (isRTL) {
                true -> seekPos - minimumDisplayWidth - offset
                else -> defaultPos + minimumDisplayWidth + offset
            }
        } else {
            return when (isRTL) {
                true -> defaultPos
                else -> seekPos
            }
        }
    }

    /**
     * Resolve start and end bounds for effect item
     */
    fun resolveBounds(
        itemId: String,
        cache: RangeCache,
        videoData: EditorState3?
    ): Pair<Long, Long> {
        if (videoData == null) {
            return Pair(0L, 0L)
        }
        val framePos = videoData.convertToFrames(videoData.getTotalLength())

        val start = if (cache.isEnabled && (cache.startCache.get(itemId) ?: 0L) > 0L) {
            (cache.startCache.get(itemId) ?: 0L)
        } else {
            framePos.toLong()
        }
        val videoLength = videoData.videoLength

        val minDuration = max((videoLength / 5).toLong(), 1000L)
        val endDuration = if (cache.isEnabled && (cache.endCache.get(itemId) ?: 0L) > 0L) {
            (cache.endCache.get(itemId) ?: 0L)
        } else {
            minDuration
        }

        val position = if ((videoLength - start) < endDuration) {
            videoLength - endDuration
        } else {
            start
        }

        val endBound = position + endDuration
        cache.startCache.put(itemId, position)
        cache.endCache.put(itemId, endDuration)
        return Pair(position, endBound)
    }

    /**
     * Check if view pager is at last page
     */
    fun isLastPage(
        effectPager: NoScrollViewPager,
        fragmentAdapter: StateFragmentPagerAdapter,
        checkFirstPage: Boolean
    ): Boolean {
        return effectPager.currentItem == fragmentAdapter.count - 1 && checkFirstPage
    }

    /**
     * Check if the duration extended for the given type reaches the minimum duration
     */
    fun shouldAdvance(videoLength: Int, type: Int): Boolean {
        val minDuration = max((videoLength / 5).toLong(), 1000L)
        return if (type == 2) {
            val totalDuration = (videoLength + (minDuration * 2))
            isAtLeastMinimumDuration(totalDuration)
        } else {
            if (type != 3) {
                return false
            }
            val adjustedLength = videoLength - minDuration
            val bonus = (minDuration / 0.5f).toLong()
            val totalAdjusted = adjustedLength + bonus
            isAtLeastMinimumDuration(totalAdjusted)
        }
    }

    fun isAtLeastMinimumDuration(duration: Long): Boolean {
        return duration >= (minimumDuration.value as Number).toLong()
    }

    /**
     * Create time range from the video's time effect
     */
    fun getTimeRange(videoPublishModel: VideoPublishEditModel?, videoDuration: Int): TimeRange12? {
        if (videoPublishModel == null) {
            return null
        }

        val videoTimeModel = videoPublishModel.timeEffect ?: return null

        var endPoint = videoTimeModel.endPoint.toLong()
        var startPoint = videoTimeModel.startPoint.toLong()
        val category = videoTimeModel.key

        // Ensure minimum duration of 1000ms
        if (abs(startPoint - endPoint) < 1000L) {
            val minDuration =
                max(1000L, (videoDuration / 5).toLong())
            endPoint = (startPoint + minDuration)

            // Ensure it doesn't exceed video duration
            if (endPoint > videoDuration) {
                startPoint = (videoDuration - minDuration)
                endPoint = (startPoint + minDuration)
            }
        }

        return TimeRange12.of(startPoint, endPoint, category)
    }

    /**
     * Create effect points list from time range
     */
    fun createEffectPoints(
        startPoint: Long,
        endPoint: Long
    ): List<EffectPointModel> {
        val effectPoints: MutableList<EffectPointModel> = ArrayList()
        val effectModel = EffectPointModel().apply {
            setUiStartPoint(startPoint.toInt())
            setUiEndPoint(endPoint.toInt())
            setCategory("time")
        }
        effectPoints.add(effectModel)
        return effectPoints
    }
}

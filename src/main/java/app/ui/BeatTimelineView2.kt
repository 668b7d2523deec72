/*
 * A custom view that draws beats as dots along a time axis from startTimeMs to endTimeMs, mirrored
 * in RTL layouts, and reports taps on beats. setBeats keeps only the beats near that window, each
 * paired with its index in the full list. onDraw maps each beat's time to an x position through
 * pixelsPerMs and picks a radius from the selection state. Touches map x back to a time that
 * findNearestBeat resolves. updateSelection swaps the selected and previous beats with 100 ms grow
 * and shrink animations. The time window must be set before setBeats, which filters by it.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

class BeatTimelineView2(mContext: Context) : View(mContext) {
    private var beats: List<BeatInfo> = emptyList()
    /**
     * Each pair holds the beat and its index in the full list; findNearestBeat's binary search
     * requires ascending timestamps.
     */
    var visibleBeats: List<Pair<BeatInfo, Int>> = emptyList()
    var startTimeMs = 0
    var endTimeMs = 0
    var pixelsPerMs = TimelineScale.pixelsPerMs()

    val beatPaint =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // Falls back to color 0 when the attribute does not resolve.
            color = ResourcesUtil.resolveColorAttr(R.attr.n_, context) ?: 0
        }
    var strongRadius = DOT_RADIUS_MIN_DP
    var selectedRadius = DOT_RADIUS_MIN_DP
    var previousRadius = DOT_RADIUS_HALF_DP

    /**
     * When set, these skip the grow or shrink animation in updateSelection.
     */
    var suppressFadeIn = false
    var suppressFadeOut = false
    var selectedBeat: Pair<BeatInfo, Int>? = null
    var previousBeat: Pair<BeatInfo, Int>? = null
    var highlightStrongBeats = false
    val isRtl: Boolean by LazyFactory2.create { mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }
    var pressedBeat: Pair<BeatInfo, Int>? = null
    var hasPendingBeat = false
    var onBeatClickListener: ((Pair<BeatInfo, Int>) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (pair in visibleBeats) {
            val beat = pair.first
            // With startTimeMs 1000, a beat at 1500 and pixelsPerMs 0.1, x is DOT_RADIUS_HALF_DP
            // plus 50 px, then width minus that in RTL.
            var x = DOT_RADIUS_HALF_DP + (beat.timestampInMS - startTimeMs) * pixelsPerMs
            if (isRtl) {
                x = width - x
            }
            when {
                // Selection has priority: the selected beat uses strongRadius only when it is a
                // beatSource 1 beat and highlighting is on, otherwise the animated selectedRadius.
                pair == selectedBeat -> {
                    if (beat.beatSource == 1 && highlightStrongBeats) {
                        drawDot(x, strongRadius, canvas)
                    } else {
                        drawDot(x, selectedRadius, canvas)
                    }
                }

                // The previously selected beat draws with the shrinking radius until its animation
                // ends and clears it.
                pair == previousBeat -> drawDot(x, previousRadius, canvas)
                beat.beatSource == 1 -> drawDot(x, strongRadius, canvas)
                else -> drawDot(x, DOT_RADIUS_MIN_DP, canvas)
            }
        }
    }

    fun drawDot(x: Float, radius: Float, canvas: Canvas) {
        canvas.drawCircle(x, height / 2.0F, radius, beatPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = if (isRtl) width - event.x else event.x
                // The inverse of the drawing mapping: with pixelsPerMs 0.1, touchX equal to
                // DOT_RADIUS_HALF_DP plus 50 px gives startTimeMs plus 500.
                val timestampTouched = (startTimeMs + (touchX - DOT_RADIUS_HALF_DP) / pixelsPerMs).toInt()
                pressedBeat = findNearestBeat(timestampTouched)
            }

            MotionEvent.ACTION_UP -> {
                // pressedBeat is not cleared on up, so it remains set after the tap.
                pressedBeat?.let { onBeatClickListener?.invoke(it) }
            }

            MotionEvent.ACTION_CANCEL -> pressedBeat = null
        }
        // The event is consumed while a beat is pressed; otherwise default View handling applies.
        return if (pressedBeat == null) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    /**
     * The slop is converted to milliseconds: 30 px of slop at 0.1 px/ms gives 300 ms. Only the
     * beats probed by the binary search, about log2(n) of them, can be candidates; the closest one
     * is returned, or null if none is within the slop.
     */
    fun findNearestBeat(timestampMs: Int): Pair<BeatInfo, Int>? {
        val hitThresholdMs = HIT_SLOP_DP / pixelsPerMs
        val candidates = mutableListOf<Pair<BeatInfo, Int>>()
        // Binary search over the sorted beats, collecting every probed beat within the hit threshold
        var low = 0
        var high = visibleBeats.size
        while (low < high) {
            val mid = (low + high) / 2
            val beat = ListProtector.get(visibleBeats, mid).first
            val target = timestampMs.toFloat()
            if (beat.timestampInMS >= target - hitThresholdMs && beat.timestampInMS <= target + hitThresholdMs) {
                candidates.add(ListProtector.get(visibleBeats, mid))
            }
            if (beat.timestampInMS > timestampMs) {
                high = mid
            } else {
                low = mid + 1
            }
        }

        return candidates.minByOrNull { abs(it.first.timestampInMS - timestampMs) }
    }

    fun setBeats(beats: List<BeatInfo>) {
        this.beats = beats
        val beatsWithIndex = beats.mapIndexed { i, beat -> beat to i }
        // A 10 ms margin keeps beats just outside the window: with 1000..5000, beats from 990 to
        // 5010 remain.
        val localMarginMs = 10
        this.visibleBeats = beatsWithIndex.filter {
            it.first.timestampInMS in (startTimeMs - localMarginMs)..(endTimeMs + localMarginMs)
        }
        invalidate()
    }

    /**
     * Returns the beat nearest timeMs. When it differs from the current selection, the old beat
     * becomes previousBeat and shrinks from 6 dp to 4 dp, while the new beat grows from 4 dp to 6
     * dp.
     */
    fun updateSelection(timeMs: Int): Pair<BeatInfo, Int>? {
        val nearest = findNearestBeat(timeMs)
        if (nearest != selectedBeat) {
            previousBeat = selectedBeat
            if (previousBeat != null && !suppressFadeOut) {
                val shrinkAnimator =
                    ValueAnimator.ofFloat(DOT_RADIUS_HALF_DP, DOT_RADIUS_MIN_DP).apply {
                        duration = 100
                        interpolator = Interpolators.defaultInterpolator()
                        addUpdateListener {
                            previousRadius = it.animatedValue as Float
                            invalidate()
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Clearing it here makes the old beat fall back to its normal
                                // radius in onDraw.
                                previousBeat = null
                            }
                        })
                    }
                shrinkAnimator.start()
            }
            selectedBeat = nearest
            if (selectedBeat != null && !suppressFadeIn) {
                val growAnimator =
                    ValueAnimator.ofFloat(DOT_RADIUS_MIN_DP, DOT_RADIUS_HALF_DP).apply {
                        duration = 100
                        interpolator = Interpolators.defaultInterpolator()
                        addUpdateListener {
                            selectedRadius = it.animatedValue as Float
                            invalidate()
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                suppressFadeIn = false
                            }
                        })
                    }
                growAnimator.start()
            }
        }
        return nearest
    }

    companion object {
        /**
         * Values are in pixels, converted once from dp.
         */
        val DOT_RADIUS_HALF_DP = DimensUtils.dpToPx(6.0F)
        val DOT_RADIUS_MIN_DP = DimensUtils.dpToPx(4.0F)
        val HIT_SLOP_DP = DimensUtils.dpToPx(10.0F)
    }
}

/*
 * Drives the countdown part of a rank sticker. bindState turns a RankStickerState's end time into
 * remaining milliseconds and shows it in titleView, and unless the holder is compact it starts a
 * CountdownTimer3 whose listener is a ScaleBounceCommand on this holder. When the state's
 * settleScene is 1 or 2 the title switches to the settled string, and for 1 tryStartAnimation may
 * ask the listener to start its animation. measure sizes the container once from that settled
 * string, and onDestroy tears down the timer, the queued runnable and the listener.
 */
package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import Y.CountdownRunnable

open class CountdownStickerHolder(
    val rootView: View,
    val isCompact: Boolean,
    val isClassRank: Boolean,
) : StickerView4<RankStickerState> {
    /**
     * Set by the first bindState. Later binds only refresh the icon and the settled text and never
     * restart the timer, so an endTime that changes after the first bind is not counted down.
     */
    var started = false
    var timer: CountdownTimer3? = null
    var currentSticker: RankStickerState? = null
    /**
     * Must also implement AnimationCallback11, because tryStartAnimation casts it to that type.
     */
    var listener: StickerView? = null
    val iconView = rootView.findViewById<ImageView>(R.id.lgd)
    val container = rootView.findViewById<LinearLayout>(R.id.epm)
    val countdownView = rootView.findViewById<OutlineTextView>(R.id.x7d)
    val titleView = rootView.findViewById<OutlineTextView>(R.id.x6o)
    val updateRunnable = CountdownRunnable(this, 151)
    val delayMs = 10000L

    init {
        AnimatorSet()
        val prevVisibility = countdownView.visibility
        countdownView.visibility = View.GONE
        VisibilityAnimator.animateVisibility(
            prevVisibility,
            View.GONE,
            countdownView,
        )
        titleView.useMediumTypeface()
        val strokeOffset = RankStickerSettings.strokeOffsetPx
        titleView.strokeEnabled = true
        titleView.strokeOffset = strokeOffset
        ViewUtils2.applyVisibility(View.VISIBLE, iconView)
    }

    /**
     * Puts the settled string in the title, shows the icon and measures the container without
     * constraints, then blanks both texts and hides the icon. The result is that width plus
     * RankStickerSettings.horizontalPadding, with the height as measured.
     */
    override fun measure(): Pair<Int, Int> {
        val horizontalPadding = RankStickerSettings.horizontalPadding
        countdownView.text = ""
        titleView.text = ResourceUtils4.getStringResource(R.string.x38)
        ViewUtils2.applyVisibility(View.VISIBLE, iconView)
        RankStickerUtils.measureUnconstrained(container)
        countdownView.text = ""
        titleView.text = ""
        ViewUtils2.applyVisibility(View.GONE, iconView)

        val totalWidth = container.measuredWidth + horizontalPadding
        val totalHeight = container.measuredHeight
        return Pair(totalWidth, totalHeight)
    }

    override fun bindState(state: RankStickerState) {
        currentSticker = state
        val rankValue = RankStickerUtils.resolveDisplayValue(state)
        val rankType = rankValue?.classType ?: 0

        if (started) {
            updateIcon(rankType)
            // settleScene 1 shows the settled text and may animate, and 2 only shows the settled
            // text. Any other value leaves the running countdown alone.
            if (state.sceneInfo?.settleScene == 1) {
                showEnded()
                tryStartAnimation()
            } else if (state.sceneInfo?.settleScene == 2) {
                showEnded()
            }
        } else {
            started = true
            updateIcon(rankType)

            when (state.sceneInfo?.settleScene) {
                1 -> {
                    showEnded()
                    tryStartAnimation()
                    return
                }
                2 -> {
                    showEnded()
                    return
                }
                else -> {}
            }

            countdownView.text = ""

            val endTime = state.endTime
            val currentTime = TimeUtils3.nowSeconds()
            // Remaining time in milliseconds, never negative
            var remainingMs = (endTime - currentTime) * 1000L
            if (remainingMs < 0L) {
                remainingMs = 0L
            }

            updateCountdownText(this, remainingMs)

            // In compact mode the text is set once and nothing ticks.
            if (!isCompact && remainingMs > 0L) {
                val newTimer = CountdownTimer3(remainingMs)
                timer = newTimer
                newTimer.listener = ScaleBounceCommand(this)
                newTimer.start()
            } else if (remainingMs <= 0L) {
                showEnded()
            }
        }
    }

    /**
     * Outside class rank, a missing elapsedMs or one from 1 to 150 blocks the start, so 100 blocks
     * while 0 or 200 passes. For class rank, any pending count or a class type other than 100,
     * 200, 300 or 400 blocks it. Otherwise it notifies the listener and returns true, even when
     * listener is null.
     */
    fun tryStartAnimation(): Boolean {
        if (!isClassRank) {
            val elapsedMs = currentSticker?.elapsedMs ?: return false
            if (elapsedMs > 0L && elapsedMs <= 150L) {
                return false
            }
        } else {
            val sticker = currentSticker ?: return false
            val rankType = RankStickerUtils.resolveDisplayValue(sticker)
            val classType = rankType?.classType ?: 0
            val hasPendingMessage = (currentSticker?.pendingCount ?: 0L) > 0L
            if (hasPendingMessage || (classType != 400 && classType != 300 && classType != 200 && classType != 100)) {
                return false
            }
        }

        listener?.let { callback ->
            (callback as AnimationCallback11).onStart()
        }
        return true
    }

    fun showEnded() {
        val settledText = ResourceUtils4.getStringResource(R.string.x38)
        titleView.text = settledText
    }

    /**
     * Ignores rank and always shows the same drawable. Because the method is open, subclasses can
     * choose by rank.
     */
    open fun updateIcon(rank: Int?) {
        ViewUtils2.applyVisibility(View.VISIBLE, iconView)
        iconView.setImageResource(R.drawable.el1)
    }

    /**
     * Clearing the timer's listener and this holder's listener means a late tick or a later
     * tryStartAnimation reaches nothing. started stays true.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer?.listener = null
        timer = null
        HandlerHook.viewRemoveCallbacks(titleView, updateRunnable)
        listener = null
    }

    companion object {
        @JvmStatic
        fun updateCountdownText(holder: CountdownStickerHolder, millis: Long) {
            val countdownText = RankStickerUtils.formatCountdown(millis, false)
            // Skips the assignment when the text is unchanged.
            if (holder.titleView.text != countdownText) {
                holder.titleView.text = countdownText
            }
        }
    }
}

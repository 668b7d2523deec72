/*
 * Adds status-specific animation to the showdown panel on top of the base content handling, always
 * running the base step first. For the ongoing status, a timeout check through timestampCache
 * gates showing the timer, choosing the countdown text and colour, pulsing the countdown near its
 * end, and refreshing the name lists. The finishing status fades every view in animatedViews to
 * transparent, and status 4 shows elapsed time and refreshes the avatars. updateHint adds a timed
 * slide, hold and fade of the hint followed by a countdown pulse.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.addListener
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3ShowdownAnimateTimeoutSetting
import com.ss.android.ugc.tiktok.lite.R

class GuestShowdownContentManager2(
    rootView: ViewGroup,
    timestampCache: TimestampCacheImpl
) : GuestShowdownContentBase(rootView, timestampCache) {
    /**
     * Views faded out when status 3 arrives; null or empty means nothing is animated, and null
     * entries are skipped.
     */
    var animatedViews: List<View?>? = null

    override fun onStatusChanged(status: Int) {
        super.onStatusChanged(status)
        when (status) {
            2 -> { // GUEST_SHOWDOWN_STATUS_ONGOING
                // The whole ongoing refresh runs only when checkTimeout returns true for the
                // "lottie_start" key and the configured timeout setting; otherwise it is just
                // logged.
                if (timestampCache.checkTimeout(MultiGuestV3ShowdownAnimateTimeoutSetting.value, "lottie_start", true)) {
                    timerContainer?.let { showView(it) }
                    val startTime = GuestShowdownServiceProvider.getGuestShowdownService()?.getStartTime() ?: 0L

                    // The service start time is treated as seconds: a negative value shows "0" in
                    // white, a value over 10 shows the vjm-formatted countdown in white, and 0 to
                    // 10 shows the bare number in the highlight colour with a pulse.
                    if (startTime < 0L) {
                        countdownText?.setTextColor(Color.WHITE)
                        countdownText?.text = formatDuration(0L)
                        refreshGuestLists(true)
                    } else if (startTime > 10L) {
                        countdownText?.setTextColor(Color.WHITE)
                        countdownText?.text = String.format(ResourceUtils4.getStringResource(R.string.vjm), formatDuration(startTime))
                        refreshGuestLists(true)
                    } else {
                        countdownText?.text = formatDuration(startTime)
                        countdownText?.setTextColor(colorHighlight)

                        // Apply scaling animations
                        val viewToScale = countdownText
                        // The pulse scales X and Y together from 1 to 1.3 in 250 ms, then back to
                        // 1 in another 250 ms, because the reset pair is chained after
                        // firstScaleX.
                        if (viewToScale != null) {
                            val firstScaleX = ObjectAnimator.ofFloat(viewToScale, "scaleX", 1f, 1.3f).apply {
                                duration = 250
                            }
                            val resetScaleX = ObjectAnimator.ofFloat(viewToScale, "scaleX", 1.3f, 1f).apply {
                                duration = 250
                            }
                            val firstScaleY = ObjectAnimator.ofFloat(viewToScale, "scaleY", 1f, 1.3f).apply {
                                duration = 250
                            }
                            val resetScaleY = ObjectAnimator.ofFloat(viewToScale, "scaleY", 1.3f, 1f).apply {
                                duration = 250
                            }
                            AnimatorSet().apply {
                                play(firstScaleX).with(firstScaleY)
                                play(resetScaleX).with(resetScaleY).after(firstScaleX)
                                addListener(onEnd = {
                                })
                                start()
                            }
                        }
                        // Each of the three branches ends with refreshGuestLists(true), so the
                        // names update however the countdown is shown.
                        refreshGuestLists(true)
                    }
                } else {
                    Logger26.info("GuestShowdownContentManager", "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_ONGOING, but animating")
                }
            }

            3 -> {
                val views = animatedViews
                if (!views.isNullOrEmpty()) {
                    val scalerList = ArrayList<Animator>()

                    views.forEach {
                        if (it != null) {
                            // Alpha is forced to 1 before the 500 ms fade, so every view fades
                            // from fully opaque together; showView in the base class restores
                            // alpha when a view is shown again.
                            ViewPropertyHelper.setAlpha(it, 1f)
                            val alphaAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                                duration = 500
                            }
                            scalerList.add(alphaAnimator)
                        }
                    }
                    if (scalerList.isNotEmpty()) {
                        AnimatorSet().apply {
                            playTogether(scalerList)
                            addListener(
                                onEnd = {
                                }
                            )
                            start()
                        }
                    }
                }
            }

            // The elapsed seconds from resetCountdown fill the vjo format, for example 125 gives
            // "2:05", and updateAvatars then redraws the guest and winner icons.
            4 -> {
                timerContainer?.let { showView(it) }
                val elapsedSec = super.resetCountdown()
                countdownText?.text = String.format(ResourceUtils4.getStringResource(R.string.vjo), formatElapsed(elapsedSec))
                updateAvatars()
            }

        }
    }

    override fun updateHint(timeSecond: Long) {
        // super sets the hint text, visibility and highlight colour; the animation below runs only
        // for status 2.
        super.updateHint(timeSecond)
        // Make sure the status is ONGOING before proceeding
        GuestShowdownServiceProvider.getGuestShowdownService()?.run {
            if (getStatus() == 2) {

                // Apply alpha animations
                hintText?.let { ViewPropertyHelper.setTranslationY(-4f, it) }
                // The hint is set to -4 px first so that the first 200 ms slides it down into
                // place while it fades in to 0.99.
                val translationYAnimator = ObjectAnimator.ofFloat(hintText, "translationY", -4f, 0f).apply {
                    duration = 200
                }
                val alphaStartAnimator = ObjectAnimator.ofFloat(hintText, "alpha", 0f, 0.99f).apply {
                    duration = 200
                }
                val alphaCheckVisibilityAnimator = ObjectAnimator.ofFloat(hintText, "alpha", 0.99f, 1f).apply {
                    duration = 1000
                }
                val alphaEndAnimator = ObjectAnimator.ofFloat(hintText, "alpha", 1f, 0f).apply {
                    duration = 200
                }
                val scaleXFirstAnimator = ObjectAnimator.ofFloat(countdownText, "scaleX", 1f, 1.2f).apply {
                    duration = 250
                }
                val scaleXResetAnimator = ObjectAnimator.ofFloat(countdownText, "scaleX", 1.2f, 1f).apply {
                    duration = 250
                }
                val scaleYFirstAnimator = ObjectAnimator.ofFloat(countdownText, "scaleY", 1f, 1.2f).apply {
                    duration = 250
                }
                val scaleYResetAnimator = ObjectAnimator.ofFloat(countdownText, "scaleY", 1.2f, 1f).apply {
                    duration = 250
                }
                // Sequence, 1900 ms in all: slide and fade in (200 ms), hold while alpha creeps to
                // 1 (1000 ms), fade out (200 ms), then the countdown scales to 1.2 and back (250 +
                // 250 ms).
                AnimatorSet().apply {
                    play(translationYAnimator).with(alphaStartAnimator)
                    play(alphaCheckVisibilityAnimator).after(alphaStartAnimator)
                    play(alphaEndAnimator).after(alphaCheckVisibilityAnimator)
                    play(scaleXFirstAnimator).with(scaleYFirstAnimator).after(alphaEndAnimator)
                    play(scaleXResetAnimator).with(scaleYResetAnimator).after(scaleXFirstAnimator)
                    start()

                }
            }
        }
    }
}

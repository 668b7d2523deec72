/*
 * Shows an incentive tip row: updateState either shows a fixed finished message or calls
 * refreshIncentive, which reads the cached incentive amount and picks text by the
 * LiveFeedShowIncentiveTaskInfoSetting group. In groups 4 and 5 with no amount, it builds a
 * looping AnimatorSet that waits, fades the text out, swaps between two strings and fades back in.
 * tipsAnimator is the shared handle, and paths that show static text cancel it so the loop cannot
 * overwrite that text later.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedIncentiveInfoConfig
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedShowIncentiveTaskInfoSetting
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

/**
 * 激励提示View
 */
class IncentiveTipView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet, 0) {

    /**
     * This init block sits above the findViewById properties because Kotlin runs initializers in
     * declaration order; inflating later would leave all three views null.
     */
    init {
        inflate(context, R.layout.dkh, this)
    }

    val lottieView: TipsIconView? = findViewById(R.id.n9q)

    val tipsText: TuxTextView? = findViewById(R.id.znk)

    val tipsContainer: View? = findViewById(R.id.mp8)

    var tipsVisible = false

    /**
     * The current tip animation, replaced or cancelled by refreshIncentive and updateState; null
     * before one is built or after a reset.
     */
    var tipsAnimator: AnimatorSet? = null

    init {
        tipsText?.let { textView ->
            textView.maxWidth = DisplayUtils.dp(100f).toInt().let {
                DisplayUtils.getScreenWidth() - it
            }
            textView.minTextSize = 14f
            textView.LJJJJ(17f)
        }
    }

    /**
     * 更新UI状态，区分收益 和 无收益
     */
    fun updateState(isIncentiveFinished: Boolean) {
        tipsContainer?.let {
            ViewUtils.setViewVisibility(0, it)
        }
        lottieView?.let {
            // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden once the incentive is
            // finished and shown otherwise.
            ViewUtils.setViewVisibilityIfChanged(if (isIncentiveFinished) 8 else 0,it)
        }

        if (isIncentiveFinished) {
            // Cancelling first stops a running rotation whose end listener would otherwise swap
            // the finished text back to a rotating string.
            tipsAnimator?.cancel()
            tipsText?.text =
                DisplayUtils.getStringResource(R.string.nx6)
        } else {
            refreshIncentive("tips_show")
        }

    }

    fun refreshIncentive(taskKey: String) {
        val iLiveOuterService = pluggableSpi(ILiveOuterService::class.java, false)
        val iLiveService = iLiveOuterService?.getLiveService()
        // If the outer service, live service or coin incentive service is missing, the method
        // returns and the tip keeps whatever text it had.
        val coinIncentiveService = iLiveService?.coinIncentiveService() ?: return
        // CACHE_ONLY reads the stored value; incentive is compared with zero below to choose
        // between the amount and a fallback string.
        val incentive = coinIncentiveService.runTaskWithCallback(
            LoadType4.CACHE_ONLY, taskKey, null
        )

        // A group outside 0 to 5 matches no branch, so text and visibility are left as they were.
        when (LiveFeedShowIncentiveTaskInfoSetting.getGroup()) {
            0, 1 -> {
                tipsText?.let {
                    ViewUtils.setVisibility(it, 0)
                }
                tipsText?.text = DisplayUtils.getStringResource(R.string.nx_)
            }

            2, 3 -> {
                // Groups 2 and 3 show the formatted amount when it is positive and a fixed
                // fallback otherwise; no animation is touched here.
                tipsText?.text = if (incentive > 0L) {
                    DisplayUtils.getStringFormatted(R.string.k_h, incentive)
                } else {
                    DisplayUtils.getStringResource(R.string.k_e)
                }
                tipsText?.let {
                    ViewUtils.setVisibility(it, 0)
                }
            }

            4, 5 -> {
                if (incentive > 0) {
                    tipsAnimator?.cancel() // 确保先取消之前的动画
                    // Clearing the field lets a later zero-amount call build a new set instead of
                    // finding this stopped one.
                    tipsAnimator = null
                    val formattedText = DisplayUtils.getStringFormatted(R.string.k_h, incentive)
                    tipsText?.text = formattedText
                    tipsText?.let {
                        ViewUtils.setVisibility(it, 0)
                    }
                } else {
                    // A rotation already in progress keeps running instead of being restarted, so
                    // repeated refreshes do not reset its timing.
                    if (tipsAnimator?.isRunning.isTrue()) return
                    tipsAnimator = null
                    val firstText = DisplayUtils.getStringResource(R.string.k_f)
                    val secondText = DisplayUtils.getStringResource(R.string.k_g)
                    tipsText?.text = firstText

                    // Fade-in of 700 ms; PathInterpolator(0, 0, 1, 1) is a straight line, so alpha
                    // rises linearly from 0 to 1.
                    val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
                        addListener(object : android.animation.Animator.AnimatorListener {
                            override fun onAnimationStart(animation: android.animation.Animator) {
                                tipsText?.let {
                                    ViewUtils.setVisibility(it, 0)
                                }
                            }

                            override fun onAnimationEnd(animation: android.animation.Animator?) {}
                            override fun onAnimationCancel(animation: android.animation.Animator) {}
                            override fun onAnimationRepeat(animation: android.animation.Animator) {}
                        })

                        addUpdateListener {
                            tipsText?.alpha = it.animatedValue as Float
                        }
                        duration = 700
                        interpolator = PathInterpolator(0f, 0f, 1f, 1f)
                    }
                    // Fade-out of 300 ms that plays before the fade-in; its end listener swaps the
                    // text while alpha is 0.
                    val animator2 = ValueAnimator.ofFloat(1f, 0f).apply {
                        addListener(object : android.animation.Animator.AnimatorListener {
                            override fun onAnimationStart(animation: android.animation.Animator) {
                                tipsText?.let {
                                    ViewUtils.setVisibility(it, 0)
                                }
                            }
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                tipsText?.let {
                                    val currentText = it.text.toString()
                                    // Toggles by comparing strings: firstText becomes secondText,
                                    // and anything else, including secondText, becomes firstText.
                                    val currentText1 = if (currentText == firstText) {
                                        secondText
                                    } else {
                                        firstText
                                    }
                                    it.text = currentText1
                                }
                            }

                            override fun onAnimationCancel(animation: android.animation.Animator) {}
                            override fun onAnimationRepeat(animation: android.animation.Animator) {}
                        })
                        addUpdateListener {
                            tipsText?.alpha = it.animatedValue as Float
                        }
                        duration = 300
                        interpolator = PathInterpolator(0f, 0f, 1f, 1f)
                    }

                    val animator: ValueAnimator
                    // This animator has no update listener, so it only waits getTipsAnimFirstDelay
                    // ms; the set then plays wait, fade-out, fade-in in that order.
                    tipsAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = LiveFeedIncentiveInfoConfig.getTipsAnimFirstDelay()
                    }.let {
                        animator = it
                        AnimatorSet().apply {
                            playSequentially(animator, animator2, animator1)
                            addListener(object : android.animation.Animator.AnimatorListener {
                                var cancelled = false

                                override fun onAnimationStart(animation: android.animation.Animator) {
                                    tipsText?.let {
                                        // The text is hidden while the wait step runs, until the
                                        // fade-out's start listener makes it visible again.
                                        ViewUtils.setVisibility(it, 8)
                                    }
                                }

                                override fun onAnimationEnd(animation: android.animation.Animator) {
                                    // Animator.cancel() calls onAnimationCancel before
                                    // onAnimationEnd, so this flag stops a cancelled set from
                                    // restarting itself; it is never reset, so that set stays
                                    // stopped.
                                    if (cancelled) return
                                    // Each later loop delays the wait step by tipsAnimator's
                                    // reported duration plus 4000 ms, or by 4000 ms when
                                    // tipsAnimator is null, then replays the whole set.
                                    animator.startDelay = tipsAnimator?.duration?.plus(4000L)
                                        ?: 4000L
                                    animation.start()
                                }

                                override fun onAnimationCancel(animation: android.animation.Animator) {
                                    cancelled = true
                                }
                                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                            })
                        }
                    }
                    tipsAnimator?.start()
                }
            }
        }
    }
}

/*
 * A PendantAwardView variant that shows a timer image and a reward image and text, using views
 * created through lazy factories. On construction it sets the starting visibility of the inherited
 * lottie views and of its own views. playLottieOnce swaps the timer image out for the reward image
 * and back in a single sequential AnimatorSet. The progress overrides run the parent logic first,
 * then reset previousConsumeTime and either fill the progress bar or change its visibility. Coin
 * updates load the two images from URLs.
 */
package app.ui

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.bytedance.touchpoint.api.model.ProgressInfo
import com.bytedance.touchpoint.api.model.TimeInfo
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS131S0101000_30
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import android.animation.AnimatorSet

class RewardCountdownView(context: Context) : PendantAwardView(context, null, 0) {
    override var closeViewLocation = 1
    /**
     * Each view is created on first access through its lazy value; the typed getters below cast
     * that value to the expected view class.
     */
    val timerViewLazy = LazyFactory2.create(AwS540S0100000_13(this, 433))
    val rewardViewLazy = LazyFactory2.create(AwS540S0100000_13(this, 432))

    val rewardImgLazy = LazyFactory2.create(AwS540S0100000_13(this, 430))
    val rewardTextLazy = LazyFactory2.create(AwS540S0100000_13(this, 431))

    private val rewardImg: DraweeImageView
        get() = rewardImgLazy.value as DraweeImageView

    val timerView: DraweeImageView
        get() = timerViewLazy.value as DraweeImageView

    val rewardText: TuxTextView
        get() = rewardTextLazy.value as TuxTextView

    val rewardView: LinearLayout
        get() = rewardViewLazy.value as LinearLayout

    /**
     * The init block reads every lazy view, so all of them are created during construction, not
     * later.
     */
    init {

        ViewUtils5.setGone(lottieView, 8)
        ViewUtils5.setGone(breathLottieView, 8)
        ViewUtils5.setGone(rewardLottieView, 8)
        ViewUtils5.setVisible(timerView, 0)
        ViewUtils5.setInvisible(4, rewardView)
        ViewUtils5.setVisible(rewardImg, 0)
        ViewUtils5.setTextVisibility(rewardText, 0)
    }

    /**
     * Plays six steps strictly one after another: timer 1→0, reward image 0→1.06, 1.06→1 with
     * deceleration, reward image 1→0, timer 0→1.06, and finally 1.06→1 with deceleration.
     * fadeDelay reaches only the first step, through its callback object, and the fourth step is
     * the only one built with 1000 in that argument position.
     */
    override fun playLottieOnce(fadeDelay: Int?, onFadeStart: AwS131S0101000_30) {
        val fadeOutAnimator = SlideAnimatorFactory.createAnimator(
            timerView,
            1f,
            0f,
            0,
            null,
            null,
            AwS407S0200000_13(this, fadeDelay, 48),
            112
        )
        val scaleUpAnimator = SlideAnimatorFactory.createAnimator(
            rewardImg, 0f, 1.06f, 0, null, AwS575S0100000_13(
                this,
                506
            ), null, 176
        )
        val scaleDownAnimator = SlideAnimatorFactory.createAnimator(
            rewardImg, 1.06f, 1f, 0, DecelerateInterpolator(2f), AwS575S0100000_13(
                this,
                507
            ), null, 144
        )
        val rewardFadeOut = SlideAnimatorFactory.createAnimator(
            rewardImg, 1f, 0f, 1000, null, AwS575S0100000_13(
                this,
                508
            ), AwS540S0100000_13(this, 429), 32
        )
        val timerFadeIn = SlideAnimatorFactory.createAnimator(
            timerView, 0f, 1.06f, 0, null, null, null, 240
        )
        val timerScaleDown =
            SlideAnimatorFactory.createAnimator(
                timerView,
                1.06f,
                1f,
                0,
                DecelerateInterpolator(2f),
                null,
                null,
                208
            )

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(
            fadeOutAnimator,
            scaleUpAnimator,
            scaleDownAnimator,
            rewardFadeOut,
            timerFadeIn,
            timerScaleDown,
        )
        animatorSet.start()
    }

    /**
     * Skips any pop animation and calls onFinished at once, so callers continue with no delay.
     */
    override fun playPopAnimation(view: PausableAnimationViewAlt, onFinished: () -> Unit) {
        onFinished()
    }

    /**
     * super runs first, so the progress-bar changes below override whatever the parent set.
     * previousConsumeTime is reset to 0 in both branches.
     */
    override fun showProgressAward(
        progressInfo: ProgressInfo,
        secondsInfo: TimeInfo,
        totalSeconds: Int,
        alternateState: Boolean
    ) {
        super.showProgressAward(progressInfo, secondsInfo, totalSeconds, alternateState)
        if (alternateState) {
            previousConsumeTime = 0
            progressBarTimerView.setProgress(1f)
        } else {
            previousConsumeTime = 0
            ViewUtils5.setVisibility(progressBarTimerView, 4)
        }
    }

    /**
     * Same pattern as the other overload, but keyed on isFullTimeAward: a full-time award fills
     * the bar to 1 and sets its visibility with 0, otherwise the bar's visibility is set with 4.
     */
    override fun showProgressAward(
        isTimerInvisible: Boolean,
        shouldSkipAnimation: Boolean,
        progress: Int?,
        timeInfo: Int,
        isFullTimeAward: Boolean,
        alternateState: Boolean
    ) {
        super.showProgressAward(
            isTimerInvisible,
            shouldSkipAnimation,
            progress,
            timeInfo,
            isFullTimeAward,
            alternateState
        )
        if (isFullTimeAward) {
            previousConsumeTime = 0
            progressBarTimerView.setProgress(1f)
            ViewUtils5.setVisibility(progressBarTimerView, 0)
        } else {
            previousConsumeTime = 0
            ViewUtils5.setVisibility(progressBarTimerView, 4)
        }
    }

    /**
     * url1 is loaded into the timer image and url2 into the reward image.
     */
    override fun onCoinTextUpdated(url1: String, url2: String) {
        timerView.setImageURI(url1)
        rewardImg.setImageURI(url2)
    }
}

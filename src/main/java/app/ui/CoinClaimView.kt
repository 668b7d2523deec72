/*
 * A frame view that shows a claimed coin amount and a label as two badges, each in its own
 * centered container, and hands out lazily built AnimatorSets for showing and hiding them. The
 * companion builds fixed sequences of ValueAnimators over a badge's value ranges. Callers take the
 * set returned by showClaimAmount or getClaimHideAnim and start it themselves; both methods first
 * cancel a running run and hide badges so the new run starts from a gone state.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lambdas.AnimatorUpdateListener
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3

class CoinClaimView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    @JvmField val coinAmountView: BadgeView7
    @JvmField val labelView: BadgeView7
    @JvmField val coinAmountIconSpanLazy: LazyValue<*>
    @JvmField val showClaimAnimatorLazy: LazyValue<*>
    @JvmField val hideClaimAnimatorLazy: LazyValue<*>

    companion object {
        // Two steps: 1.0 to 1.05 over 100 ms, then 1.05 down to 0 over 300 ms, 400 ms in total if
        // played one after another.
        @JvmStatic
        fun createShortBounceAnimators(badgeView: BadgeView7): List<ValueAnimator?> {
            val animators = arrayOfNulls<ValueAnimator>(2)
            val animator = ValueAnimator.ofFloat(1.0f, 1.05f)
            animator.setDuration(100L)
            val interpolator = InterpolatorHolder.EASE_IN_OUT_SOFT
            animator.setInterpolator(interpolator)
            animator.addUpdateListener(AnimatorUpdateListener(badgeView, 76))
            animators[0] = animator
            val animator2 = ValueAnimator.ofFloat(1.05f, 0.0f)
            animator2.setDuration(300L)
            animator2.setInterpolator(interpolator)
            animator2.addUpdateListener(AnimatorUpdateListener(badgeView, 77))
            animators[1] = animator2
            val list = ListUtils9.asList(animators)
            return list
        }

        // Three steps over 1.0, 1.1, 0.93 and back to 1.0, taking 300, 100 and 100 ms: an
        // overshoot, a dip below rest and a settle, 500 ms if chained.
        @JvmStatic
        fun createBounceAnimators(badgeView: BadgeView7): List<ValueAnimator?> {
            val animators = arrayOfNulls<ValueAnimator>(3)
            val animator = ValueAnimator.ofFloat(1.0f, 1.1f)
            animator.setDuration(300L)
            val interpolator = InterpolatorHolder.EASE_IN_OUT_SOFT
            animator.setInterpolator(interpolator)
            animator.addUpdateListener(AnimatorUpdateListener(badgeView, 78))
            animators[0] = animator
            val animator2 = ValueAnimator.ofFloat(1.1f, 0.93f)
            animator2.setDuration(100L)
            animator2.setInterpolator(interpolator)
            animator2.addUpdateListener(AnimatorUpdateListener(badgeView, 79))
            animators[1] = animator2
            val animator3 = ValueAnimator.ofFloat(0.93f, 1.0f)
            animator3.setDuration(100L)
            animator3.setInterpolator(interpolator)
            animator3.addUpdateListener(AnimatorUpdateListener(badgeView, 80))
            animators[2] = animator3
            val newArrayList = ListUtils9.asList(animators)
            return newArrayList
        }

        // Starts at 0 rather than 1.0: 0 to 1.05 in 300 ms, 1.05 to 0.96 in 100 ms, then 0.96 to
        // 1.0 in 100 ms, so the value rises from nothing and settles at 1.0.
        @JvmStatic
        fun createGrowAnimators(badgeView: BadgeView7): List<ValueAnimator?> {
            val animators = arrayOfNulls<ValueAnimator>(3)
            val animator = ValueAnimator.ofFloat(0.0f, 1.05f)
            animator.setDuration(300L)
            val interpolator = InterpolatorHolder.EASE_IN_OUT_SOFT
            animator.setInterpolator(interpolator)
            animator.addUpdateListener(AnimatorUpdateListener(badgeView, 81))
            animators[0] = animator
            val animator2 = ValueAnimator.ofFloat(1.05f, 0.96f)
            animator2.setDuration(100L)
            animator2.setInterpolator(interpolator)
            animator2.addUpdateListener(AnimatorUpdateListener(badgeView, 82))
            animators[1] = animator2
            val animator3 = ValueAnimator.ofFloat(0.96f, 1.0f)
            animator3.setDuration(100L)
            animator3.setInterpolator(interpolator)
            animator3.addUpdateListener(AnimatorUpdateListener(badgeView, 83))
            animators[2] = animator3
            val list = ListUtils9.asList(animators)
            return list
        }
    }

    init {
        this.coinAmountView = BadgeView7(context)
        this.labelView = BadgeView7(context)
        this.coinAmountIconSpanLazy = LazyFactory.create(AwS530S0100000_3(context, 250))
        this.showClaimAnimatorLazy = LazyFactory.create(AwS530S0100000_3(this, 249))
        this.hideClaimAnimatorLazy = LazyProvider.create(AwS530S0100000_3(this, 248))
        setBackground(null)
        // The amount badge gets 3 dp side padding and the label 6 dp; the amount container is
        // added first, so it is the first child.
        addBadgeView(this.coinAmountView, ResourceUtils4.dpToPx(3).toInt())
        addBadgeView(this.labelView, ResourceUtils4.dpToPx(6).toInt())
        // Both badges and the view itself start gone, and showClaimAmount sets no visibility, so
        // something else must reveal them.
        ViewUtils.setGone(this.coinAmountView)
        ViewUtils.setGone(this.labelView)
        ViewUtils.setGone(this)
    }

    private fun getCoinAmountIconSpan(): DrawableSpan {
        return this.coinAmountIconSpanLazy.getValue() as DrawableSpan
    }

    /**
     * Only running sets are cancelled; a set that never started is left alone.
     */
    fun cancelClaimAnimators() {
        if (getShowClaimAnimator().isRunning()) {
            getShowClaimAnimator().cancel()
        }
        if (getHideClaimAnim().isRunning()) {
            getHideClaimAnim().cancel()
        }
    }

    fun showClaimAmount(amount: Long): AnimatorSet {
        // If a previous show is still on screen, its animator is cancelled and both badges are
        // hidden so the returned set starts from gone.
        if (ViewUtils.isVisible(this.coinAmountView) || ViewUtils.isVisible(this.labelView)) {
            if (getShowClaimAnimator().isRunning()) {
                getShowClaimAnimator().cancel()
            }
            ViewUtils.setGone(this.coinAmountView)
            ViewUtils.setGone(this.labelView)
        }
        // The leading space is replaced by the coin icon span
        this.coinAmountView.setText(SpannableString(StringBuilderUtils.build(StringBuilderUtils.getStringBuilder().append(' ').append(amount))).also { spannableString ->
            val coinAmountIconSpan = getCoinAmountIconSpan()
            try {
                // For amount 50 the text is " 50" and the span covers index 0 to 1, the space; 33
                // is SPAN_EXCLUSIVE_EXCLUSIVE. A failing setSpan is swallowed, leaving the plain
                // text.
                spannableString.setSpan(coinAmountIconSpan, 0, 1, 33)
            } catch (e: Throwable) {
            }
        })
        this.labelView.setText(ResourceUtils4.getStringResource(R.string.a4u))
        // The same AnimatorSet instance comes back on every call; the caller starts it.
        return getShowClaimAnimator()
    }

    /**
     * Wraps the badge in a WRAP_CONTENT FrameLayout at least 48 dp wide, centers it (gravity 17)
     * at a fixed 16 dp height, and sets white text (color -1) with i pixels of start and end
     * padding.
     */
    public fun addBadgeView(badgeView: BadgeView7, i: Int) {
        val frameLayout = FrameLayout(getContext())
        frameLayout.setMinimumWidth(ResourceUtils4.dpToPx(48).toInt())
        frameLayout.setBackground(null)
        addView(frameLayout, -2, -2)
        val layoutParams = FrameLayout.LayoutParams(-2, ResourceUtils4.dpToPx(16).toInt()).also { layoutParams2 ->
            layoutParams2.gravity = 17
        }
        frameLayout.addView(badgeView, layoutParams)
        badgeView.setBackground(badgeView.getContext().getDrawable(R.drawable.ecp))
        badgeView.setTextSize(ResourceUtils4.dpToPx(12))
        badgeView.applyTextStyle(R.style.qp)
        badgeView.setTextColor(-1)
        badgeView.setPaddingRelative(i, 0, i, 0)
    }

    /**
     * Returns null when neither badge is visible, so callers must check; otherwise only the amount
     * badge is hidden here and the label keeps its visibility.
     */
    fun getClaimHideAnim(): AnimatorSet? {
        if (ViewUtils.isVisible(this.coinAmountView) || ViewUtils.isVisible(this.labelView)) {
            if (getHideClaimAnim().isRunning()) {
                getHideClaimAnim().cancel()
            }
            ViewUtils.setGone(this.coinAmountView)
            return getHideClaimAnim()
        }
        return null
    }

    fun getHideClaimAnim(): AnimatorSet {
        return this.hideClaimAnimatorLazy.getValue() as AnimatorSet
    }

    fun getShowClaimAnimator(): AnimatorSet {
        return this.showClaimAnimatorLazy.getValue() as AnimatorSet
    }
}

/*
 * Shows a guide bubble inside a linear layout. setup inflates the content and sets its text and
 * animation asset. show or showNow then make it visible and fade it in through contentAlpha after
 * a delay posted on a main-looper handler, sending the edit page show event when the caller's
 * source matches the one given to setup. show also pulses the icon, and hide or detaching drops
 * queued handler callbacks.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R

class EpGuideView(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0) {

    var guideView: View? = null
    private var lottieView: GuideAnimationView? = null
    private var textView: TuxTextView? = null
    private var iconView: TuxIconView? = null
    private var enterFrom: String = ""
    /**
     * Only showNow writes this, setting SHOWING, and it also reads it to cancel a running
     * hideAnim.
     */
    private var visibilityState = GuideVisibility.NONE

    private val showAnimLazy = lazy {
        // ObjectAnimator looks up the setter by the name contentAlpha, so both animators drive the
        // contentAlpha property below.
        ObjectAnimator.ofFloat(this, "contentAlpha", 0.0f, 1.0f).apply {
            duration = 0L
            // Auto-cancel makes starting this animator stop any running ObjectAnimator on the same
            // target and property, so showAnim and hideAnim cancel each other.
            setAutoCancel(true)
        }
    }
    val showAnim: ObjectAnimator by showAnimLazy
    private val hideAnimLazy = lazy {
        ObjectAnimator.ofFloat(this, "contentAlpha", 1.0f, 0.0f).apply {
            duration = 0L
            setAutoCancel(true)
        }
    }
    private val hideAnim: ObjectAnimator by hideAnimLazy

    private val handler = BPEAHandler(Looper.getMainLooper())

    var contentAlpha = 1.0f
        set(value) {
            field = value
            guideView?.let { ViewUtils.setAlpha(it, value) }
        }

    fun setup(ef: String) {
        enterFrom = ef
        guideView = ViewUtils.inflate(R.layout.c11, ViewUtils.getLayoutInflater(context), this)
        getLottieAnimationViewFromXml()?.setAnimation(R.raw.tux_lottie_common_creation_toolicon_guide_red)
        iconView = guideView?.findViewById(R.id.gux)
        textView = guideView?.findViewById(R.id.ck1)
        textView?.text =
            context.getString(if (EpGuideTextExperiment.value) R.string.i3n else R.string.i5m)
    }

    fun show(sc: ShortVideoContext?, ef: String) {
        if (visibility != View.VISIBLE) {
            val previousVisibility = visibility
            visibility = View.VISIBLE
            VisibilityTracker.onVisibilityChanged(previousVisibility, View.VISIBLE, this)

            //是否首次展示
            val quickShow = !EditorProPrefs.prefs.getBoolean(
                "ep_guide_show_in_album_page",
                false
            ).apply {
                // Here this is the stored flag: on the very first call it is false, so it gets
                // saved and quickShow is true; every later call reads true.
                if (!this) {
                    EditorProPrefs.prefs.putBoolean(
                        "ep_guide_show_in_album_page",
                        true
                    )
                }
            }
            // 首次展示或开关开启时播放动画
            val noPlayFirshShow = !quickShow && !GuideFlags.value

            // Example: on a later display with GuideFlags.value off, noPlayFirshShow is true and
            // both the fade-in and the pulse are skipped.
            if (!noPlayFirshShow) {
                ViewUtils.postDelayed(
                    300,
                    handler,
                    {
                        showAnim.start()
                    }
                )

                playPulseAnimation()
            }

            if (TextUtils.equals(ef, enterFrom)) {
                EpGuideUtils.reportShowEdit(
                    enterFrom = ef,
                    shootWay = sc?.shootWay,
                    creationId = sc?.creationId,
                )
            }
        }
    }

    /**
     * 关注效果
     */
    private fun playPulseAnimation() {
        // The four phases run back to back for 250 + 300 + 200 + 150 = 900 ms.
        val phaseDuration = 250L
        val phase2Duration = 300L
        val settleDuration = 200L
        val recoverDuration = 150L
        // 阶段1: 缩小到 70%
        val phase1 = ValueAnimator.ofFloat(1.0f, 0.7f).apply {
            duration = phaseDuration
        }
        // 阶段2: 放大到 110%
        val phase2 = ValueAnimator.ofFloat(0.7f, 1.1f).apply {
            duration = phase2Duration
        }
        // 阶段3: 轻微回弹到 98%
        val phase3 = ValueAnimator.ofFloat(1.1f, 0.98f).apply {
            duration = settleDuration
        }
        // 阶段4: 最终恢复到 100%
        val phase4 = ValueAnimator.ofFloat(0.98f, 1.0f).apply {
            duration = recoverDuration
        }

        val fullAnimatorSet = AnimatorSet().apply {
            // An interpolator set on an AnimatorSet is passed to each child, so every phase uses
            // Interpolators.pulse.
            interpolator = Interpolators.pulse()
            playSequentially(phase1, phase2, phase3, phase4)
            // Each phase gets a listener that copies its value into both icon scales; since each
            // phase starts where the last ended, the scale runs 1.0, 0.7, 1.1, 0.98, 1.0 without
            // jumps.
            childAnimations.forEach { animation ->
                if (animation is ValueAnimator) {
                    animation.addUpdateListener {
                        val value = it.animatedValue as Float
                        iconView?.scaleX = value
                        iconView?.scaleY = value
                    }
                }
            }
        }

        fullAnimatorSet.start()
    }

    fun showNow(sc: ShortVideoContext?, ef: String) {
        // This tests the outer view's visibility while the lines below show the inner guideView,
        // so a visible outer view returns early unless a hide is running.
        if (visibilityState == GuideVisibility.HIDING) {
            // 正在隐藏时取消隐藏动画后直接显示
            hideAnim.cancel()
        } else if (visibility == View.VISIBLE) {
            return
        }
        // Alpha is zeroed before the inner view turns visible, so it stays hidden until showAnim
        // runs 100 ms later.
        guideView?.let { ViewUtils.setAlpha(it, 0f) }
        guideView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        ViewUtils.postDelayed(
            100,
            handler,
            {
                showAnim.start()
            }
        )
        visibilityState = GuideVisibility.SHOWING

        if (TextUtils.equals(ef, enterFrom)) {
            EpGuideUtils.reportShowEdit(
                enterFrom = ef,
                shootWay = sc?.shootWay,
                creationId = sc?.creationId,
            )
        }
    }

    fun hide() {
        val previousVisibility = visibility
        visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(previousVisibility, 8, this)
        // Clearing the handler stops a fade-in queued by show or showNow from firing after the
        // view is hidden; onDetachedFromWindow does the same.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    fun getLottieAnimationViewFromXml(): GuideAnimationView? {
        // The lookup is cached once found; a null result is retried on the next call, and
        // setLottieAnimationViewFromXml replaces the cached view.
        if (lottieView == null) {
            lottieView = findViewById(R.id.n7_)
        }
        return lottieView
    }

    fun setLottieAnimationViewFromXml(view: GuideAnimationView?) {
        lottieView = view
    }

    fun setTextColor(color: Int) {
        textView?.setTextColor(color)
    }
}

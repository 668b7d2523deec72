/*
 * Shows a full-screen blurred reveal overlay with a preview guide button, driven by
 * RevealBlurOverlayState. onCreateView builds both views and stores them in fields. onViewCreated
 * then subscribes to the state to show or hide them and set the blur image, and runs the one-time
 * shake and tooltip prompts. Clicking the guide button opens a preview dialog, which onStop
 * dismisses.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import clickhook.ClickListenerWrapper
import app.ui.click3.TrackingClickListener
import com.bytedance.als.extensions.delay
import com.ss.android.ugc.tiktok.lite.R

class RevealStoryGuideFragment : BaseFragment<RevealBlurOverlayState, RevealBlurOverlayAction>() {
    companion object {
        /**
         * Builds one 150 ms leg of the shake, moving translationX between the two values. It reads
         * the fragment's guideButton on every frame, so frames do nothing while that field is
         * null.
         */
        fun createShakeAnimator(
            delegate: RevealStoryGuideFragment,
            from: Float,
            to: Float
        ): ValueAnimator {
            val interpolator = Interpolators.shakeInterpolator()
            return ValueAnimator.ofFloat(from, to).apply {
                duration = 150L
                this.interpolator = interpolator
                addUpdateListener {
                    delegate.guideButton?.translationX = it.animatedValue as Float
                }
            }
        }
    }

    var shareButton: MaskedImageView? = null

    var guideButton: TuxButton? = null

    /**
     * While this is non-null, showBlur updates leave both buttons' visibility untouched.
     */
    var previewAnimator: ViewPropertyAnimator? = null
    var dialog: RevealStoryPreviewDialog? = null

    override fun onStop() {
        super.onStop()
        // Keeps the preview dialog from staying on screen after the fragment stops.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action.requestLayoutOverlayView(view)
        // The subscriptions are bound to the STARTED state; showBlur and showButton both drive
        // shareButton, so whichever emits last decides its visibility.
        selectSubscribe(state, RevealBlurOverlayState::showBlur, Lifecycle.State.STARTED) {
            val isShowBlur = it
            if (previewAnimator == null) {
                if (isShowBlur) {
                    shareButton?.show()
                    guideButton?.show()
                } else {
                    shareButton?.hide()
                    guideButton?.hide()
                }
            }
        }
        selectSubscribe(state, RevealBlurOverlayState::blurBitmap, Lifecycle.State.STARTED) {
            val bitmap = it
            shareButton?.setPreviewImageAndMatrix(bitmap)
        }
        selectSubscribe(state, RevealBlurOverlayState::showButton, Lifecycle.State.STARTED) {
            val showButton = it
            if (showButton) {
                shareButton?.show()
            } else {
                shareButton?.hide()
            }
        }

        // Runs only when the limiter reports the flag as not yet set; the legs swing -2.5 to 2.5
        // and back, 300 ms per pair.
        if (PromptFrequencyLimiter.checkAndMarkFlag("reveal_story_guide_edit_button_shake_shown").not()) {
            val animatorRight = createShakeAnimator(this, -2.5f, 2.5f)
            val animatorLeft = createShakeAnimator(this, 2.5f, -2.5f)

            val animatorSet = AnimatorSet().apply {
                playSequentially(animatorRight, animatorLeft)
                addListener(AnimatorRestartListener())
            }

            animatorSet.start()

            // After 5 s the shake stops and the button returns to translationX 0, since cancel
            // leaves it where the last frame put it.
            delay(5000L) {
                animatorSet.cancel()
                guideButton?.translationX = 0f
            }
        }

        // This only reads the flag, which is marked after the tooltip shows. If guideButton is
        // null when the 500 ms delay ends, the flag stays unset and the tooltip can be tried on a
        // later view.
        if (PromptFrequencyLimiter.checkFlag("reveal_story_guide_preview_button_tooltip_shown").not()) {
            delay(500L) {
                val guideButton = guideButton ?: return@delay
                RevealTooltip(requireSceneContext()).apply {
                    bindClickOwner(guideButton)
                    bindToTarget(
                        ClickPositionLayoutBinder.relativePosition(
                            offsetY = -6f,
                            animated = true
                        )
                    )
                    show()
                }
                PromptFrequencyLimiter.markFlag("reveal_story_guide_preview_button_tooltip_shown")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = FrameLayout(requireSceneContext())

        val maskedView = MaskedImageViewFactory.create(requireSceneContext(), MaskedImageViewFactory.DEFAULT)
        val maskedParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        maskedView.layoutParams = maskedParams
        // The overlay consumes clicks; the listener is passed through the click wrappers first.
        val emptyListener = View.OnClickListener { }
        val wrappedListener = if (ClickWrapSwitch.enabled) ClickListenerWrapper(emptyListener) else emptyListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (ViewInjectEnv.current.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(maskedView)
        }
        maskedView.setOnClickListener(trackingListener)
        // Captured so the tracker is told the change from this value to INVISIBLE.
        val oldVisibility = maskedView.visibility
        maskedView.visibility = View.INVISIBLE
        VisibilityTracker.onVisibilityChanged(oldVisibility, View.INVISIBLE, maskedView)
        root.addView(maskedView)
        shareButton = maskedView

        val guide = TuxButton(requireSceneContext(), null, 6, 0)
        val guideParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 86 dp margin is converted to rounded pixels, and the button is pinned bottom-centre.
        guideParams.bottomMargin = PixelRounding.round(DpUnits.toPx(86))
        guideParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        ViewLayoutHelper.applyLayoutParams(guide, guideParams)
        guide.setButtonVariant(-1)
        // guideButton is also assigned directly below, so it is set before onViewCreated runs.
        guide.setOnButtonReady {
            guideButton = guide
        }
        guide.setText(getString(R.string.t3k))
        guide.setMaxWidth(114514)
        guide.setButtonStartIcon(R.raw.icon_eye_fill)
        ViewLayoutHelper.setClickListener(guide, View.OnClickListener {
            // getLocationInWindow fills x then y; only y is passed to the dialog, and it stays 0
            // if guideButton is null.
            val location = IntArray(2)
            guideButton?.getLocationInWindow(location)
            dialog = RevealStoryPreviewDialog(
                requireActivity(),
                location[1]
            ) {
                guideButton?.translationX = 0f
            }.apply { show() }
        })
        root.addView(guide)
        guideButton = guide

        return root
    }
}

/*
 * Shows a loading screen made of a pulsing red dot, shaking avatar rows and rotating text, and
 * each part is switched on or off by a flag in the state read from stateHolder. onCreateView
 * inflates the layout and stores the required views in bindings. onActivityCreated sets visibility
 * and builds the animators and the text controller from that state. onPause and onResume pause or
 * resume the animators and cancel or relaunch the text loop, and onDestroyView cancels and drops
 * them all. The animator lists, the alpha holder and the controller are shared across these
 * callbacks, which rely on onActivityCreated having filled them.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class GenerationLoadingFragment : BaseFragment2<GenerationLoadingState, GenerationLoadingEvent>() {

    /**
     * Null until onCreateView runs; every later access goes through ?. so a step simply does
     * nothing when no binding exists.
     */
    var bindings: GenerationLoadingBinding? = null
    /**
     * One animator per entry in hollowChainViews, in the same order; emptied before each rebuild
     * and on destroy.
     */
    val avatarAnimators = mutableListOf<HollowChainAnimator>()
    val hollowChainViews = mutableListOf<View>()
    /**
     * Holds the endless alpha pulse on the red dot so pause, resume and destroy can reach it.
     */
    val alphaAnimationHolder = AnimatorHolder()
    /**
     * Created lazily in onActivityCreated only when text rotation is on and actions exist; set
     * back to null in onDestroyView.
     */
    var textRotationController: TextRotationController? = null
    /**
     * Copied from state.usernames in onActivityCreated; the controller is given
     * textRotationActions, not this list.
     */
    var usernames: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Inflated without attaching to the container; the root must be a LinearLayout or the cast
        // below throws ClassCastException.
        val view = inflater.inflate(R.layout.l6, container, false)
        // Each required view is looked up by id, and a missing one fails at once with its resource
        // name in the message.
        val textView = view.findViewById<TuxTextView>(R.id.iei)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iei))
        val avatarStack = view.findViewById<AvatarStackNativeView>(R.id.jak)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.jak))
        val bottomLayout = view.findViewById<LinearLayout>(R.id.jal)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.jal))
        val redView = view.findViewById<View>(R.id.sbd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sbd))
        val tuxTextView = view.findViewById<TuxTextView>(R.id.t44)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.t44))

        val root = view as LinearLayout
        bindings = GenerationLoadingBinding(root, textView, avatarStack, bottomLayout, redView, tuxTextView)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read once, so the flags below reflect the state at this moment, not later updates.
        val state = stateHolder.state
        state.run {
            // 0 is View.VISIBLE; each flag shows or hides only its own view.
            if (showRedDot) {
                bindings?.redView?.setVisibility(0)
            } else {
                bindings?.redView?.setVisibility(View.GONE)
            }
            if (showAvatarAnimation) {
                bindings?.bottomLayout?.setVisibility(0)
            } else {
                bindings?.bottomLayout?.setVisibility(View.GONE)
            }
            if (showTextRotation) {
                bindings?.textView?.setVisibility(0)
            } else {
                bindings?.textView?.setVisibility(View.GONE)
            }

            if (showRedDot) {
                val redView = bindings?.redView
                if (redView != null) {
                    // Fades from transparent to opaque over 800 ms and back again, forever, until
                    // cancelled in onDestroyView.
                    alphaAnimationHolder.animator = ObjectAnimator.ofFloat(redView, "alpha", 0f, 1f).apply {
                        duration = 800L
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                    }
                    alphaAnimationHolder.animator?.start()
                }
            }

            if (showAvatarAnimation) {
                bindings?.avatarStack?.bindConfig(avatarHollowChainConfig)

                // Animators from an earlier run are cancelled first so rebuilding leaves no old
                // sets running on the same views.
                avatarAnimators.forEach {
                    it.animatorSet?.cancel()
                    it.animatorSet = null
                }
                avatarAnimators.clear()
                hollowChainViews.clear()

                // Collect the non-empty containers nested one level inside each avatar group
                val avatarStack = bindings?.avatarStack
                if (avatarStack != null) {
                    for (i in 0 until avatarStack.childCount) {
                        val child = avatarStack.getChildAt(i)
                        if (child !is ViewGroup) continue
                        for (j in 0 until child.childCount) {
                            val rowContainer = child.getChildAt(j)
                            if (rowContainer !is ViewGroup || rowContainer.childCount <= 0) continue
                            hollowChainViews.add(rowContainer)
                        }
                    }
                }

                // The index is the view's position in the collected list, so two groups with three
                // non-empty rows each give six rows indexed 0 to 5.
                hollowChainViews.forEachIndexed { index, view ->
                    val animator = HollowChainAnimator()
                    animator.startShake(index, view)
                    animator.animatorSet?.let {
                        if (it.isRunning) it.cancel()
                    }
                    animator.startShake(index, view)
                    animator.animatorSet?.start()
                    // Kept so onPause, onResume and onDestroyView can reach each animator set.
                    avatarAnimators.add(animator)
                }

            } else {
                // With the avatar animation off, any animators left from an earlier run are
                // cancelled and both lists emptied.
                avatarAnimators.forEach {
                    it.animatorSet?.cancel()
                    it.animatorSet = null
                }
                avatarAnimators.clear()
                hollowChainViews.clear()
            }

            // Assigns the fragment field; inside run, the bare name on the right resolves to the
            // state's usernames.
            this@GenerationLoadingFragment.usernames = usernames

            // The controller is created once per view and reused. Resetting index to 0 restarts the
            // rotation from the first action. The loop itself is launched in onResume.
            if (showTextRotation && !textRotationActions.isNullOrEmpty()) {
                if (textRotationController == null) {
                    val textView = bindings?.textView
                    if (textView != null) {
                        requireSceneContext()
                        textRotationController = TextRotationController(textView)
                    }
                }
                textRotationController?.let {
                    // The outer condition already excluded null and empty lists, so this check
                    // always passes and the controller takes the action list.
                    if (textRotationActions!!.isNotEmpty()) {
                        it.usernames = textRotationActions!!
                    }
                    it.index = 0
                }
            }

            // Both observers are bound to the STARTED lifecycle state and select progress and
            // remainTime from the state.
            observeState(stateHolder, GenerationLoadingState::progress, Lifecycle.State.STARTED) {
                it.progress
            }
            observeState(stateHolder, GenerationLoadingState::remainTime, Lifecycle.State.STARTED) {
                it.remainTime
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every animator and the text job are cancelled so none outlive the view; the next
        // onActivityCreated builds a new controller.
        avatarAnimators.forEach {
            it.animatorSet?.cancel()
            it.animatorSet = null
        }
        avatarAnimators.clear()

        alphaAnimationHolder.animator?.cancel()
        alphaAnimationHolder.animator = null

        textRotationController?.job?.cancel()
        textRotationController?.job = null
        textRotationController = null
    }

    override fun onPause() {
        super.onPause()
        val state = stateHolder.state
        // Only the parts enabled in the current state are paused; the text job is cancelled rather
        // than paused, and onResume launches a new one.
        if (state.showAvatarAnimation) {
            avatarAnimators.forEach { it.animatorSet?.pause() }
        }
        if (state.showRedDot) {
            alphaAnimationHolder.animator?.pause()
        }
        if (state.showTextRotation) {
            textRotationController?.job?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        val state = stateHolder.state
        if (state.showAvatarAnimation) {
            avatarAnimators.forEach { it.animatorSet?.resume() }
        }
        if (state.showRedDot) {
            alphaAnimationHolder.animator?.resume()
        }
        if (state.showTextRotation && textRotationController != null) {
            // The old job is cancelled before a new loop starts, so one loop at most drives the
            // text view; index is not reset here, only in onActivityCreated.
            textRotationController?.job?.cancel()
            textRotationController?.job = null
            textRotationController?.job = CoroutineLauncherX.launch(
                textRotationController!!.scope,
                null,
                null,
                TextRotationLoop(textRotationController!!),
                3
            )
        }
    }
}

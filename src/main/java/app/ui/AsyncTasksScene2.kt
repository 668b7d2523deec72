/*
 * Fragment that shows the state of background tasks with a loading ring, a progress ring, three
 * texts and an icon. onViewCreated binds these views into nullable fields, and the animation
 * methods reach them through those fields, so a view that is not bound is simply skipped.
 * onActivityCreated starts three observer coroutines in lifecycleScope. The suspend methods move
 * or fade views by collecting fraction flows from AsyncTaskAnimations. The extension functions
 * showNewTextCoroutine and showFailedTextCoroutine chain these methods and restore the views in
 * finally blocks.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.suspendCancellableCoroutine

class AsyncTasksScene2 : BaseFragment2<TaskStates, TaskActions>() {

    var rootView: View? = null
    var loadingView: CircularProgressView3? = null
    var progressView: CircularProgressView3? = null
    var topText: TuxTextView? = null
    var middleText: TuxTextView? = null
    var bottomText: TuxTextView? = null
    var iconView: TuxIconView? = null

    var animationJob: CoroutineJob? = null
    var pulseAnimationJob: CoroutineJob? = null

    /**
     * Resolves the view model through ViewModelFactory2; the safe cast yields null when the model
     * is not an AsyncTasksPanelViewModel, and callers then return early or fall back to defaults.
     */
    val viewModelLazy = LazyFactory2.create {
        val vm = ViewModelFactory2.getOrCreateViewModel(
            ViewModelFactory2.getViewModelStoreOwner(this),
            ViewModelFactory2.getViewModelType(this)
        )
        vm as? AsyncTasksPanelViewModel
    }

    val asyncTasksEnabled = LazyFactory2.create {
        MobOptUtil.isAsyncTasksEnabled()
    }

    var hasNewTask = false
    var taskCount = 0
    var hasFailedTask = false
    var lastState = -1

    /**
     * Returns the views to their idle look: loading ring and top text shown, icon hidden but still
     * taking layout space.
     */
    fun hideViews() {
        loadingView?.visibility = View.VISIBLE
        topText?.visibility = View.VISIBLE
        iconView?.visibility = View.INVISIBLE
    }

    /**
     * Undoes what showNewText and slideText leave on the bottom text (fade and horizontal offset)
     * and removes it from layout.
     */
    fun resetTextAlpha() {
        bottomText?.alpha = 1f
        bottomText?.translationX = 0f
        bottomText?.visibility = View.GONE
    }

    /**
     * Flies the loading ring from the parent scene's centre to 16 dp from the left and offsetY
     * down as the fraction runs from 0 to 1; with no parent view the start is (0, 0).
     */
    suspend fun collectPosition() {
        val displayParams = mParentScene?.mView?.let {
            Pair(
                it.width / 2,
                it.height / 2
            )
        } ?: Pair(0, 0)

        val startParams = Pair(
            ShapeBuilder2.roundToInt(TypedValue2.dpToPx(16)),
            (stateHolder().state as TaskStates).offsetY
        )

        val paramsFlow = AsyncTaskAnimations.createPositionFlow(true)
        paramsFlow.collect { fraction ->
            loadingView?.let {
                // Linear interpolation: with a centre x of 540 and 16 dp rounding to 48 px,
                // fraction 0.5 gives 540 + (48 - 540) * 0.5 = 294.
                it.translationX = displayParams.first + (startParams.first - displayParams.first) * fraction
                it.translationY = displayParams.second + (startParams.second - displayParams.second) * fraction
            }
        }
    }

    /**
     * Flies the progress ring the opposite way, from the centre back to its layout position, then
     * hides it. When async tasks are on, it returns before touching any view if the model or its
     * progress is missing or the progress is below 6.
     */
    suspend fun startPositionAnimation() {
        // With async tasks enabled, only fly the progress ring once enough progress is made
        if (asyncTasksEnabled.value) {
            val vm = viewModelLazy.value ?: return
            val progress = vm.progressState?.value ?: return
            if ((progress as Number).toFloat() < 6f) return
        }

        val displayParams = mParentScene?.mView?.let {
            Pair(
                it.width / 2 - ShapeBuilder2.roundToInt(TypedValue2.dpToPx(16)),
                it.height / 2 - (stateHolder().state as TaskStates).offsetY
            )
        } ?: Pair(0, 0)

        // Target (0, 0) is the ring's own layout position, because translation is measured from
        // there.
        val startParams = Pair(0, 0)

        progressView?.let { pv ->
            val progressState = viewModelLazy.value?.progressState
            val progress = if (progressState != null) {
                (progressState.value as Number).toFloat()
            } else {
                // Without a progress state the ring is drawn at 20 as a fallback.
                20f
            }
            pv.setProgressAnimated(progress, false)
            pv.visibility = View.VISIBLE
        }

        val progressFlow = AsyncTaskAnimations.createPositionFlow(false)
        progressFlow.collect { fraction ->
            progressView?.let {
                it.translationX = displayParams.first + (startParams.first - displayParams.first) * fraction
                it.translationY = displayParams.second + (startParams.second - displayParams.second) * fraction
            }
        }

        // Hidden once the flight ends, so the ring does not linger at its landing spot.
        progressView?.visibility = View.GONE
    }

    /**
     * Swaps the loading ring and top text for the icon, shows the bottom text with a spring wobble
     * and, when isHome is set, fades it out after a pause; the views are left for the caller to
     * restore.
     */
    suspend fun showNewText(isHome: Boolean) {
        loadingView?.visibility = View.INVISIBLE
        topText?.visibility = View.INVISIBLE
        iconView?.visibility = View.VISIBLE

        bottomText?.let { tv ->
            if (ActiveStateGate.isActive()) {
                // The message is chosen by ActiveStateGate at the moment of the call.
                tv.text = getString(R.string.cko)
            } else {
                tv.text = getString(R.string.tqu)
            }
            tv.visibility = View.VISIBLE
            tv.alpha = 1f

            // Bridges the spring's end callback into the coroutine, so the code below runs only
            // after the wobble settles.
            suspendCancellableCoroutine<Unit> { continuation ->
                val direction = -30f
                val anim = SpringAnimator(tv, ViewAnimationProperties.TRANSLATION_X, 0f).apply {
                    springForce.setStiffness(1000f)
                    // A damping ratio far below 1 makes the text overshoot and oscillate around 0
                    // before resting.
                    springForce.setDampingRatio(0.189f)
                    // Starting at rest value 0 with a leftward kick of -30 makes this a shake in
                    // place rather than a slide.
                    setStartVelocity(direction)
                    currentValue = 0f
                    addEndListener(AnimationEndResumer(continuation))
                    start()
                }
                // Stops the spring when the coroutine is cancelled, so it no longer drives the
                // view after the caller has moved on.
                continuation.invokeOnCancellation { anim.cancel() }
            }

            if (isHome) {
                DelayHelper2.delay(1500)
                // Fades alpha from 1 to 0 with the exit interpolator; the text stays laid out but
                // transparent until resetTextAlpha hides it.
                val params = AsyncTaskAnimations.createAlphaFlow(100, AsyncTaskAnimations.exitInterpolator.value, 1f, 0.0f)
                params.collect { alpha ->
                    tv.alpha = alpha
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val emptyAction = { _: TaskStates -> }
        // Registers a no-op handler for state changes; the reactions happen in the coroutines
        // launched below.
        BaseFragment2.observeState(this, emptyAction)

        // The three observers run side by side in lifecycleScope, tying their lifetime to this
        // fragment's lifecycle.
        lifecycleScope.launchCoroutine(null, null, AsyncTasksInitObserver2(this, null), 3)

        lifecycleScope.launchCoroutine(null, null, AsyncTasksInitObserver3(this, null), 3)

        lifecycleScope.launchCoroutine(null, null, AsyncTasksInitObserver4(this, null), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        val rawView = ViewUtils5.inflate(inflater, R.layout.bzq, container, false)
        // The cast throws if the layout root is not a ViewGroup.
        return rawView as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingView = view.findViewById(R.id.rj1)
        progressView = view.findViewById(R.id.rin)
        topText = view.findViewById(R.id.wq2)
        middleText = view.findViewById(R.id.qzg)
        bottomText = view.findViewById(R.id.wqd)
        iconView = view.findViewById(R.id.wq3)

        rootView?.let {
            // An empty listener still makes the root clickable, so taps on it are consumed here
            // instead of reaching views behind it.
            ViewUtils5.setOnClickListener(View.OnClickListener { }, it)
        }
    }

    /**
     * Slides a text in from the left while fading it in, holds it, then slides and fades it out to
     * the left; playSlideOut only adds a wait before the entry.
     */
    suspend fun slideText(view: TuxTextView, playSlideOut: Boolean) {
        view.visibility = View.INVISIBLE
        DelayHelper2.delay(20)

        if (playSlideOut) {
            DelayHelper2.delay(400)
        }

        // Placing the view one full width to the left before showing it keeps it from flashing at
        // its rest position.
        view.translationX = view.width.toFloat() * -1f
        view.visibility = View.VISIBLE

        // Fade in while sliding in from the left
        combine(
            AsyncTaskAnimations.createAlphaFlow(350, AsyncTaskAnimations.enterInterpolator.value, 0f, 1f),
            AsyncTaskAnimations.createAlphaFlow(350, AsyncTaskAnimations.enterInterpolator.value, -1f, 0f)
        ) { alpha, offset -> alpha to offset }.collect { values ->
            view.alpha = values.first
            // combine emits whenever either flow emits, pairing their latest values; for a 300 px
            // wide view, offset -0.5 puts it at -150.
            view.translationX = view.width * values.second
        }

        // Hold time between the entry and the exit.
        DelayHelper2.delay(2500)

        // Fade out while sliding out to the left
        combine(
            AsyncTaskAnimations.createAlphaFlow(300, AsyncTaskAnimations.exitInterpolator.value, 1f, 0f),
            AsyncTaskAnimations.createAlphaFlow(300, AsyncTaskAnimations.exitInterpolator.value, 0f, -1f)
        ) { alpha, offset -> alpha to offset }.collect { values ->
            view.alpha = values.first
            view.translationX = view.width * values.second
        }
    }
}

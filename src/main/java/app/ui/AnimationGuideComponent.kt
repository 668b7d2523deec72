/*
 * Runs a one-time animation guide overlay for an editor bottom-bar item. Whether the guide should
 * show comes from shouldShowGuide, which combines a settings check with the stored
 * "animation_guide" flag; isLoaded caches that result and isEnabled returns its inverse. refresh
 * registers a back-press handler, reports a click-start action, scrolls the bottom bar's list to
 * the start, builds the overlay and posts a delayed task. setHighlighted fades the overlay out,
 * removes that handler and records the flag, and onDestroy clears pending main-thread tasks and
 * hides the overlay.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.bottom.als.BottomBarApiComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS143S0110000_32
import kotlin.jvm.internal.AwS559S0100000_32
import app.listener.ClickListenerWrapper
import app.ui.click3.TrackingClickListener
import app.lambdas.ClickListenerLambda
import app.lambdas.RunnableLambda
import app.lambdas.RunnableLambda2

class AnimationGuideComponent(
    override val diContainer: DiContainer,
    val sceneHost: SceneHost6,
    val previewHost: PreviewHost
) : BaseComponent2(), ExtendedBottomItem, DiContainerOwner {

    var pendingGuideShow = false
    /**
     * Holds the last result computed by isLoaded; stays null until isLoaded runs.
     */
    var shouldShowCache: Boolean? = null
    var guideView: GuideOverlayView? = null
    /**
     * Makes sure the fade-out, handler removal and flag write in setHighlighted happen only once
     * for a given overlay.
     */
    var guideHidden = false
    var isReady = false
    var active = false
    /**
     * Main-looper handler for refresh's delayed task; onDestroy removes every callback and message
     * queued on it.
     */
    val handler: Handler = BPEAHandler(Looper.getMainLooper())

    val stepModel = LazyFactory2.create(AwS559S0100000_32(this, 650))

    val bottomBarApi: BottomBarApiComponent by DiProvider.inject(diContainer, BottomBarApiComponent::class.java, null)

    val animGuideLazy = LazyFactory2.create(AwS559S0100000_32(this, 651))

    override val type: AiEventType = AiEventType.ANIM_MOVE

    companion object

    /**
     * Builds the overlay only once, so repeated refresh calls reuse the existing view.
     */
    private fun ensureGuideView() {
        if (guideView == null) {
            val guideOverlayView = GuideOverlayView(sceneHost.requireSceneContext())
            guideOverlayView.id = R.id.ewf
            // -1 by -1 is MATCH_PARENT for both sizes, so the overlay covers the whole host view.
            val layoutParams = ViewGroup.LayoutParams(-1, -1)
            ViewAttachTracker.track(guideOverlayView)
            guideOverlayView.layoutParams = layoutParams

            val clickListener: View.OnClickListener = ClickListenerLambda(this, 88)
            // The click chain is the base listener, optionally wrapped when the feature flag is
            // on, then wrapped again for tracking.
            val tagListener: View.OnClickListener =
                if (FeatureFlags134.wrapClickListener) ClickListenerWrapper(clickListener) else clickListener
            val trackingListener = TrackingClickListener(tagListener)
            if (OfflineChecker.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(guideOverlayView)
            }
            guideOverlayView.setOnClickListener(trackingListener)
            guideOverlayView.setStepCallBack(GuideClickListener2(this))

            // guideView is assigned even when the host is not a ViewGroup, so the overlay can
            // exist without being attached.
            guideView = guideOverlayView

            val hostView = sceneHost.mView
            if (hostView is ViewGroup) {
                hostView.addView(guideOverlayView)
            }
        }
    }

    private fun shouldShowGuide(): Boolean {
        // Settings are loaded before the flag is read; once the flag has been recorded, the result
        // is false.
        GuideSettingsStore.ensureLoaded()
        val flagShown = EditorProPrefs.isFlagShown("animation_guide")
        return BoolUtils.isTrue(null) && !flagShown
    }

    /**
     * Does nothing when there is no overlay; otherwise it fades alpha to 1 or 0 over 150 ms after
     * startDelay, and the end action receives the view, function and visible.
     */
    private fun animateGuide(visible: Boolean, startDelay: Long, function: () -> Unit) {
        guideView?.let { view ->
            view.animate()
                .alpha(if (visible) 1f else 0f)
                .setInterpolator(LinearInterpolator())
                .setStartDelay(startDelay)
                .setDuration(150L)
                .withEndAction(RunnableLambda(view, function, visible, 5))
                .start()
        }
    }

    private fun getAnimGuideState(): BackPressHandler11 {
        return animGuideLazy.value as BackPressHandler11
    }

    override fun isEnabledFor(list: List<String>, enterParams: EditorEnterParams): Boolean {
        return false
    }

    override fun showFor(event: SelectedTrackSlotEvent, list: List<String>): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        // This is the inverse of shouldShowGuide, so the item counts as enabled once the guide no
        // longer needs showing.
        return !shouldShowGuide()
    }

    override fun isAvailableFor(list: List<String>): Boolean {
        return false
    }

    /**
     * Selects the root edit item, then posts a task on the bar's list 400 ms later, but only if
     * the list exists.
     */
    fun scrollToGuideItem() {
        bottomBarApi.getBottomBar()?.selectItem("bottom_item_root_edit")
        bottomBarApi.getBottomBar()?.getRecyclerView()?.let { recyclerView ->
            HandlerHook.viewPostDelay(recyclerView, RunnableLambda2(this, recyclerView, 31), 400L)
        }
    }

    fun getGuideComponent(): ExtendedBottomItem {
        return this
    }

    /**
     * Acts only while an overlay exists and has not been hidden yet. For example, a second call
     * after the fade-out does nothing.
     */
    override fun setHighlighted(highlighted: Boolean) {
        if (guideView != null && !guideHidden) {
            NavigationUtils2.of(sceneHost).removeBackPressHandler(getAnimGuideState())
            animateGuide(false, 0L, AwS143S0110000_32(this, highlighted, 7))

            EditorProPrefs.setFlagShown("animation_guide")
            guideHidden = true
            pendingGuideShow = true
        }
    }

    /**
     * Alpha is set to 0 first so the fade starts from transparent; with a 500 ms delay plus 150 ms
     * duration, the view is fully opaque 650 ms after the call.
     */
    fun fadeInView(view: View, endView: View) {
        ViewUtils5.setAlpha(view, 0f)
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(150L)
            .alpha(1f)
            .setStartDelay(500L)
            .withEndAction(RunnableLambda2(endView, this, 34))
            .start()
    }

    fun getEditModel16(): VideoPublishEditModel {
        return EditModelHolder.getEditModelProvider().getEditModel()
    }

    override fun refresh() {
        // Registers the back-press handler that setHighlighted later removes.
        NavigationUtils2.of(sceneHost).addBackPressHandler(this, getAnimGuideState())
        AnimationGuideReporter.reportAction(
            getEditModel16(),
            getEditStepModel(),
            ClickStartAction.CLICK_START
        )

        val recyclerView = bottomBarApi.getBottomBar()?.getRecyclerView()
        // Scrolls to position 0 before the 200 ms delayed task runs on the same list.
        recyclerView?.scrollToPosition(0)
        ensureGuideView()

        if (recyclerView != null) {
            ViewUtils5.postDelayed(200L, handler, RunnableLambda2(this, recyclerView, 32))
        }
    }

    override val apiComponent: ApiComponent
        get() = getGuideComponent()

    override fun isLoaded(): Boolean {
        val shouldShow = shouldShowGuide()
        // Caches the result in shouldShowCache.
        shouldShowCache = shouldShow
        return shouldShow
    }

    override fun dismiss() {
    }

    override fun onCreate() {
        super.onCreate()
        EditorProPrefs.isFlagShown("animation_guide")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears queued handler tasks so the delayed refresh task cannot run after destruction.
        handler.removeCallbacksAndMessages(null)

        guideView?.let { view ->
            val visibility = view.visibility
            view.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, view)
            // Dropping the step callback keeps the detached overlay from calling back into this
            // component.
            view.stepCallback = null
        }
        guideView = null
    }

    fun getEditStepModel(): EditStepModel {
        return stepModel.value as EditStepModel
    }

    override fun isActive(): Boolean {
        return active
    }

    /**
     * Stays true after the fade-out, because only onDestroy clears guideView.
     */
    override fun isExpanded(): Boolean {
        return guideView != null
    }
}

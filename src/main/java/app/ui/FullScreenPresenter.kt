/*
 * Presenter for the full-screen panel that keeps a FullScreenStates value, changed only through
 * updateState, and resolves its collaborators lazily from diContainer. createCallbacks maps panel
 * actions onto the player, SlideController, onFinish, sendEvent and dismissPanel. setDismissible
 * and dismissPanel share one flag: the first locks preview and sticker input, hides the controls
 * and disables the bottom bar, and the second restores them. onCreate feeds duration and playback
 * progress into the state, and onBackPressed consumes back only while the panel is showing.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureFlag
import unnamed.FeatureToggle

/**
 * 全屏 Presenter。
 */
class FullScreenPresenter(
    private val panelAnimator: PanelVisibilityAnimator,
    private val sceneHost: SceneHost6,
    private val onFinish: () -> Unit,
    override val diContainer: DiContainer,
) : EditPresenterBase<BackPressablePanel, ExitAction, FullScreenStates, FullScreenCallbacks>(sceneHost, diContainer),
    BackPressablePanel {

    /**
     * Nullable, so every use is written with ?. and that step is simply skipped when nothing was
     * resolved.
     */
    val consoleBarApi: LiveStateAdapter?
            by DiProvider.lazyInjectOrNull(diContainer, LiveStateAdapter::class.java, null)

    val previewApi: PreviewPanelApi?
            by DiProvider.lazyInjectOrNull(diContainer, PreviewPanelApi::class.java, null)

    val editorProStickerEngineApi: StickerPanelManager?
            by DiProvider.lazyInjectOrNull(diContainer, StickerPanelManager::class.java, null)

    val generatingApi: TrackSlotApi?
            by DiProvider.lazyInjectOrNull(diContainer, TrackSlotApi::class.java, null)

    val previewPanelApi: PreviewPanelApi?
            by DiProvider.lazyInjectOrNull(diContainer, PreviewPanelApi::class.java, null)

    /**
     * Non-null, so setDismissible and dismissPanel call it directly.
     */
    private val bottomBarApiComponent: BottomBarApi
            by DiProvider.lazyInject(diContainer, BottomBarApi::class.java, null)

    val publishEditModel: VideoPublishEditModel
            by DiProvider.lazyInject(diContainer, VideoPublishEditModel::class.java, null)

    val epLoaderApi: EditorContract?
            by DiProvider.lazyInjectOrNull(diContainer, EditorContract::class.java, null)

    /**
     * Each call builds a new ExitAction bound to this presenter; sceneFactory hands out this
     * lambda.
     */
    private val exitAction: () -> ExitAction = { ExitAction(this) }

    private val playingState: LiveDataSourceAdapter<Boolean> = bindState(ShowingProperty)

    override val sceneFactory: () -> ExitAction
        get() = exitAction

    override val backPressedEvent: LiveDataSourceAdapter<Boolean>
        get() = playingState

    /**
     * Looks up two views in the hosting activity and sets the same visibility on both; a view that
     * isn't found is skipped.
     */
    private fun setControlVisibility(visibility: Int) {
        getActivity(this).findViewById<View>(R.id.b0z)?.let {
            ViewUtils5.setViewVisibility(visibility, it)
        }
        getActivity(this).findViewById<View>(R.id.g05)?.let {
            ViewUtils5.setViewVisibility(visibility, it)
        }
    }

    /**
     * Returns a factory, so each invocation builds a fresh FullScreenCallbacks. onProgress pairs
     * the reported time with the current totalPlayTime, and onGesture ignores all five arguments.
     */
    override fun createCallbacks(): () -> FullScreenCallbacks = {
        FullScreenCallbacks(
            onPlay = { playerComponent?.player?.setPlaying(false) },
            onPause = { playerComponent?.player?.pause(false) },
            onSeek = { closeSession() },
            onMoreClick = { onFinish() },
            onProgress = { time -> sendEvent(time, state.totalPlayTime) },
            onRetry = { dismissPanel() },
            onGesture = FiveArgCallback { _, _, _, _, _ -> },
        )
    }

    // Set once either setDismissible or dismissPanel has run; later calls do nothing, except that
    // dismissPanel still closes a showing panel.
    private var handled = false

    /**
     * Shares the handled flag with dismissPanel, so it runs only if neither has run before, while
     * dismissPanel can still close the panel shown here. It locks
     * preview touch, canvas and sticker gestures, hides the controls and disables the bottom bar
     * items.
     */
    override fun setDismissible(dismissible: Boolean) {
        if (handled) return
        handled = true
        // isShowing takes the argument as given. For example, setDismissible(false) leaves handled
        // true and isShowing false, so a later dismissPanel returns early and the controls stay
        // hidden.
        updateState { it.copy(isShowing = dismissible) }

        previewApi?.setTouchEnabled(false)
        previewApi?.setCanvasEnabled(false)
        editorProStickerEngineApi?.setGestureEnabled(false)
        editorProStickerEngineApi?.setInteractive(false)

        setControlVisibility(View.INVISIBLE)
        bottomBarApiComponent.getItemList()?.setEnabled(false)

        // Session tracking runs only when the flag is set, after the lock steps above.
        if (FeatureFlag.getFlag()) {
            ReportUtils2.trackSession(playerComponent?.sessionInfo)
        }
    }

    /**
     * Resolves SlideController on every call and resets it only if one is found; the onSeek
     * callback uses this.
     */
    fun closeSession() {
        diContainer.resolve(null, SlideController::class.java)?.reset()
    }

    override fun dismissPanel() {
        // The first call always proceeds. After that it proceeds only when isShowing is exactly
        // true; null or false returns.
        if (handled && state.isShowing != true) return
        handled = true
        updateState { it.copy(isShowing = false) }

        // Undoes the hiding and disabling done in setDismissible.
        setControlVisibility(View.VISIBLE)
        bottomBarApiComponent.getItemList()?.setEnabled(true)
    }

    override fun onBackPressed(): Boolean {
        // isShowing starts as null, so until something sets it, back is not consumed.
        val visible = state.isShowing ?: return false
        if (visible) {
            dismissPanel()
            // The exit event is reported after the panel is dismissed, and only when the toggle is
            // enabled.
            if (FeatureToggle.isEnabled()) {
                EventReporter12.report(publishEditModel, "click_system_exit", PublishEditHelper3.getContentTypeStr(publishEditModel))
            }
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // Copies each duration into totalPlayTime so that onProgress and sendEvent see the latest
        // length.
        consoleBarApi?.durationState?.observeWithState(this, Lifecycle.State.STARTED) { duration ->
            updateState { it.copy(totalPlayTime = duration) }
        }
        playerComponent?.player?.progressData?.observe(this) { progress ->
            updateState { it.copy(currentPlayTime = progress) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets enableControlBar to false.
        updateState { it.copy(enableControlBar = false) }
    }

    /**
     * The constructor reference gives a state with all default values.
     */
    override fun createStates(): () -> FullScreenStates = ::FullScreenStates

    fun sendEvent(currentPlayTime: Int, totalPlayTime: Int) {
        // Both times change in one copy, so observers never see one time updated without the
        // other.
        updateState { it.copy(currentPlayTime = currentPlayTime, totalPlayTime = totalPlayTime) }
    }
}

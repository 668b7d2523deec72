/*
 * Drives the photo-to-sticker bottom bar: it builds view state and UI callbacks, starts background
 * cutout jobs, and moves bottomBarMode between EDIT, CUTOUT_IN_PROGRESS and CUTOUT_SUCCESS.
 * cutoutJob is the shared link: startCutoutProcess stores a Deferred, handleEditState awaits it
 * and clears it on failure, and dismissPanel cancels and clears it. Video sources return early
 * from onCreate, showLoading, dismissPanel and handleEditState. After a change to isVisible or
 * bottomBarMode, updateViewVisibility must run to sync a view in the root scene.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class Photo2StickerEditScene(
    sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<Photo2StickerBottomBarApi, ComposeLayoutHost, Photo2StickerBottomBarViewStates, Photo2StickerBottomBarActions>(
    host = sceneHost
), Photo2StickerBottomBarApi, DiContainerOwner {

    companion object

    // 抠图耗时只上报一次
    private var cutoutTimePending = true

    /**
     * Volatile so that the unlocked first read in getCutoutTracker sees a tracker published by
     * another thread.
     */
    @Volatile
    private var cutoutTracker: IPhoto2StickerPerfTracker? = null
    /**
     * Null when no cutout has started, after a failed await, or after dismissPanel; a successful
     * job is kept so later taps reuse its result.
     */
    var cutoutJob: Deferred<Result<CutoutResult>>? = null

    /**
     * Only showLoading stores its launch here; onCreate's launch is not tracked.
     */
    var stateJob: Job? = null

    private val emptyDelegate: Photo2StickerEmptyDelegate = Photo2StickerEmptyDelegate

    private val textStickerApi: Video2StickerTextApi by DiProvider.provide(diContainer, Video2StickerTextApi::class.java, null)

    val photo2StickerCutoutComponent: IPhoto2StickerCutoutComponent by DiProvider.provide(diContainer, IPhoto2StickerCutoutComponent::class.java, null)

    val photo2StickerOutlineApi: Photo2StickerOutlineApi by DiProvider.provide(diContainer, Photo2StickerOutlineApi::class.java, null)

    private val colorPickerApi: Photo2StickerColorPickerApi? by DiProvider.provideOrNull(diContainer, Photo2StickerColorPickerApi::class.java, null)

    private val photo2StickerEditorApi: Photo2StickerEditorApi by DiProvider.provide(diContainer, Photo2StickerEditorApi::class.java, null)

    val photo2StickerTopBarApi: Photo2StickerTopBarApi by DiProvider.provide(diContainer, Photo2StickerTopBarApi::class.java, null)

    val photo2stickerPreviewApi: Photo2stickerPreviewApi by DiProvider.provide(diContainer, Photo2stickerPreviewApi::class.java, null)

    private val simpleCropApi: SimpleCropApi by DiProvider.provide(diContainer, SimpleCropApi::class.java, null)

    private val loadingApi: Photo2StickerLoadingApi by DiProvider.provide(diContainer, Photo2StickerLoadingApi::class.java, null)

    val editMode: EditMode by DiProvider.provide(diContainer, EditMode::class.java, null)

    private val rootScene: TikTokSAARootGroupScene by DiProvider.provide(diContainer, TikTokSAARootGroupScene::class.java, null)

    val activity: FragmentActivity by DiProvider.provide(diContainer, FragmentActivity::class.java, null)

    /**
     * Computed once when the scene is built; true for VIDEO2STICKER and LOCAL_VIDEO.
     */
    private val isVideoSource = editMode == EditMode.VIDEO2STICKER || editMode == EditMode.LOCAL_VIDEO

    /**
     * Only isLivePhotoMode is set from editMode; every other flag starts at the view-state
     * default.
     */
    override val stateFactory: () -> Photo2StickerBottomBarViewStates = {
        Photo2StickerBottomBarViewStates(isLivePhotoMode = editMode == EditMode.LIVE_PHOTO)
    }

    override val actionsFactory: () -> Photo2StickerBottomBarActions = {
        Photo2StickerBottomBarActions(
            showEditTextSticker = { clearPreview() },
            showCutout = { handleEditState() },
            backToTrim = { resetEditor() },
            toggleLivePhoto = { enabled ->
                setEditable(enabled)
            },
            showOutline = { showOutline -> updateVisibility(showOutline) },
            createSticker = { startCutoutProcess() },
            toggleLoading = { setLoadingVisible(it) },
        )
    }

    /**
     * The launched coroutine only calls startCutoutProcess, which starts its own async in
     * lifecycleScope, so cancelling stateJob does not cancel that cutout; dismissPanel cancels
     * both.
     */
    override fun showLoading() {
        if (isVideoSource) return

        if (!PhotoSwapFeatureGateV2.isEnabled()) return

        stateJob?.cancel()
        stateJob = lifecycleScope.launch(DispatchersIO) { startCutoutProcess() }
    }

    fun setLoadingVisible(show: Boolean) {
        if (show) loadingApi.show() else loadingApi.hide()
    }

    fun startCutoutProcess() {
        // Without crop info no cutout starts and cutoutJob keeps its previous value.
        val reqInfo = photo2stickerPreviewApi.getCropInfo() ?: return
        // CoroutineStart.DEFAULT schedules the cutout at once, so it may already be finished when
        // handleEditState awaits it; an earlier Deferred is replaced here, not cancelled.
        cutoutJob = lifecycleScope.async(ExperimentPhotoTrack.IO, CoroutineStart.DEFAULT) {
            photo2StickerCutoutComponent.startCutout(editMode, reqInfo, emptyDelegate)
        }
    }

    fun reportCutoutTime(startTime: Long, isSuccess: Boolean) {
        // Only the first call per scene reports: startTime 1000 with a clock of 1750 reports 750
        // ms, and any later call returns here.
        if (!cutoutTimePending) return
        cutoutTimePending = false

        val cost = System.currentTimeMillis() - startTime
        // The tracker is created on this first report.
        getCutoutTracker().trackCutoutUserTime(
            cutoutTimeMillis = cost,
            isSuccess = isSuccess,
            request = createCutoutRequest(),
            userId = UserInfoProvider.instance.getUserId()
        )
    }

    override fun dismissPanel() {
        if (isVideoSource) return

        if (!PhotoSwapFeatureGateV2.isEnabled()) return

        // Clearing cutoutJob makes the next showCutout start a fresh cutout.
        stateJob?.cancel()
        cutoutJob?.cancel()
        cutoutJob = null

        photo2StickerOutlineApi.hideOutline()
        setState { copy(bottomBarMode = BottomBarMode.EDIT) }
        // Runs after the switch to EDIT so the root view can become visible again.
        updateViewVisibility()
    }

    fun resetEditor() {
        photo2StickerEditorApi.reset()
    }

    fun handleEditState() {
        if (isVideoSource) return

        val simpleVideoState = currentState()
        // While a live photo is enabled, cutout is refused with a toast and no state changes.
        if (simpleVideoState.isLivePhotoMode && simpleVideoState.isLiveEnabled) {
            ToastBuilder(host = activity).apply {
                setText(R.string.gkj)
                show()
            }
            return
        }

        // With the gate on and no job yet, a cutout starts on demand; with the gate off, only a
        // job started by onCreate can exist.
        if (PhotoSwapFeatureGateV2.isEnabled() && cutoutJob == null) {
            stateJob?.cancel()
            startCutoutProcess()
        }
        // Still null when getCropInfo returned null, so the tap does nothing.
        val job = cutoutJob ?: return
        val currentMode = currentState().bottomBarMode

        when (currentMode) {
            BottomBarMode.CUTOUT_SUCCESS -> {
                setState { copy(isVisible = true) }
                updateViewVisibility()
            }

            BottomBarMode.EDIT -> {
                val startTime = System.currentTimeMillis()
                // Set before awaiting so that repeated taps fall into the empty CUTOUT_IN_PROGRESS
                // branch.
                setState { copy(bottomBarMode = BottomBarMode.CUTOUT_IN_PROGRESS) }
                lifecycleScope.launch(ExperimentPhotoTrack.IO) {
                    val result = job.await()
                    val success = result.isSuccess
                    // The identity check clears only the job that was awaited, so a newer job set
                    // meanwhile survives and the next tap retries.
                    if (!success && cutoutJob === job) cutoutJob = null
                    setState {
                        copy(bottomBarMode = if (success) BottomBarMode.CUTOUT_SUCCESS else BottomBarMode.EDIT)
                    }
                    // Timing covers the wait since the tap, not the full cutout run.
                    reportCutoutTime(startTime, success)
                }
            }

            BottomBarMode.CUTOUT_IN_PROGRESS -> { }
        }
    }

    override fun setDismissOnTouch(dismiss: Boolean) {
        val shouldShow = editMode == EditMode.VIDEO2STICKER ||
                editMode == EditMode.LOCAL_VIDEO ||
                (editMode == EditMode.LIVE_PHOTO && photo2stickerPreviewApi.isReady())
        // Example: dismiss=true with a static photo gives shouldShow=false and actualShow=false.
        val actualShow = dismiss && shouldShow

        // The crop outline is hidden only when dismiss is requested but not allowed; dismiss=false
        // always passes true.
        simpleCropApi.setOutlineVisible(!(dismiss && !actualShow))

        setState { copy(shouldDismiss = dismiss, showOutline = actualShow) }
    }

    override fun onAnimationEnd() {
        // Changes state only; the root view is not resynced here.
        setState { copy(isVisible = false) }
    }

    fun clearPreview() {
        textStickerApi.isStickerVisible()
    }

    // 双重检查加锁，懒加载性能埋点
    private fun getCutoutTracker(): IPhoto2StickerPerfTracker {
        return cutoutTracker ?: synchronized(this) {
            cutoutTracker ?: ServiceLocator.provideCutoutTracker().also { cutoutTracker = it }
        }
    }

    override fun hide() {
        // With isVisible false, updateViewVisibility then sets the root view to GONE.
        setState { copy(isVisible = false) }
        photo2StickerTopBarApi.hide()
        updateViewVisibility()
    }

    override fun onCreate() {
        super.onCreate()
        // Non-video sources prefetch a cutout as soon as the scene is created, without the feature
        // gate check that showLoading makes.
        if (isVideoSource) return

        lifecycleScope.launch(DispatchersIO) { startCutoutProcess() }
    }

    override fun setEditable(enabled: Boolean) {
        // No-op outside live photo mode.
        if (!currentState().isLivePhotoMode) return
        PickerStyleHolder.pickerStyle.value.storeBoolean("live_photo_enabled", enabled)
        photo2stickerPreviewApi.setEnabledState(enabled)
        photo2StickerOutlineApi.hideOutline()
        // Forcing EDIT means a later showCutout awaits the existing cutoutJob again before
        // returning to CUTOUT_SUCCESS.
        setState { copy(isLiveEnabled = enabled, bottomBarMode = BottomBarMode.EDIT) }
        updateViewVisibility()
    }

    /**
     * Swaps between the outline preview and the editor: true shows the outline, makes the editor
     * INVISIBLE, hides the crop outline and enables cutout in the optional color picker.
     */
    fun updateVisibility(isVisible: Boolean) {
        simpleCropApi.setOutlineVisible(!isVisible)
        photo2StickerOutlineApi.setVisibility(isVisible)
        photo2StickerEditorApi.setVisibility(if (isVisible) View.INVISIBLE else View.VISIBLE)
        colorPickerApi?.setCutoutEnabled(isVisible)
    }

    override fun show() {
        super.show()
        // Mirror of hide: updateViewVisibility needs isVisible set first.
        setState { copy(isVisible = true) }
        photo2StickerTopBarApi.show()
        updateViewVisibility()
    }

    private fun createCutoutRequest(): Photo2StickerPerfResourceInfo {
        val bitmap = photo2stickerPreviewApi.getCoverBitmap()
        // Modes not listed are reported as STATIC_PHOTO.
        val resourceType = when (editMode) {
            EditMode.VIDEO2STICKER -> PerfResourceType.AWEME
            EditMode.LOCAL_VIDEO -> PerfResourceType.LOCAL_VIDEO
            EditMode.LIVE_PHOTO -> PerfResourceType.LIVE_PHOTO
            EditMode.GIF2STICKER -> PerfResourceType.GIF
            else -> PerfResourceType.STATIC_PHOTO
        }

        return Photo2StickerPerfResourceInfo(
            resourceType = resourceType,
            width = bitmap?.width ?: 0,
            height = bitmap?.height ?: 0
        )
    }

    fun updateViewVisibility() {
        // Visible only in live photo mode while shown and in EDIT; CUTOUT_SUCCESS, for example,
        // gives GONE.
        val shouldShow = currentState().isLivePhotoMode &&
                currentState().isVisible &&
                currentState().bottomBarMode == BottomBarMode.EDIT
        val targetVisibility = if (shouldShow) View.VISIBLE else View.GONE

            // Nothing happens if the root scene has no view yet.
            rootScene.mView?.findViewById<View>(R.id.mo7)?.let { view ->
                ViewUtils.setVisibility(targetVisibility, view)
            }

    }
}

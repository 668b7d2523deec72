/*
 * Shows a preview panel over the camera while a template slot is being shot. showCovers pushes
 * clips, the confirmation flag and surface layout parameters into the state through enqueue, hides
 * the bottom controls and sets music start and end times on the camera model from the current
 * slot. show closes the camera for the preview scene. hideScreenWithBottomUi reopens it, stops
 * playback, restores the bottom controls and clears confirmed. confirm takes the final clips and
 * NLE model and hands a video path to slotBottomApi. Every dismissal goes through hide, which also
 * closes the loading dialog.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import ui.slot.UISlotComponent

class CameraNLEPlayerForTemplateComponent(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<AutoPickPanelView, TemplateSlotPreviewComponent, CameraPlayerDataState, CameraPlayerAction>(sceneHost), AutoPickPanelView,
    AutoPickEvent, DiContainerOwner {
    /**
     * Filled by ensureTemplateApi from the container when a ModelTitleProvider is registered;
     * otherwise it stays null.
     */
    var componentParams: ModelTitleProvider? = null
    private var loadingDialog: CreativeLoadingDialog? = null
    /**
     * Tri-state: null means no covers have been shown since the last hideScreenWithBottomUi, and
     * hasCovers reads null as false.
     */
    var confirmed: Boolean? = null

    /**
     * These delegates are declared nullable and every use goes through ?., so a null result just
     * skips that call.
     */
    private val splitShootApiComponent: TabSwitchController? by DiProvider.injectLazy(
        diContainer,
        TabSwitchController::class.java,
        null
    )

    private val reuseSurfaceApiComponent: ReuseSurfaceApi? by DiProvider.injectLazy(
        diContainer, ReuseSurfaceApi::class.java, null
    )

    private val lighteningControlProgressApiComponent: ArtistAccess? by DiProvider.injectLazy(
        diContainer,
        ArtistAccess::class.java,
        null
    )

    private val barApiComponent: ActivityComponentState? by DiProvider.injectLazy(
        diContainer,
        ActivityComponentState::class.java,
        null
    )

    val slotBottomApi: CutSameCaptureCallback? by DiProvider.injectLazy(
        diContainer,
        CutSameCaptureCallback::class.java,
        null
    )
    
    private val recordControlApi: RecordPanelApi? by DiProvider.injectLazy(
        diContainer,
        RecordPanelApi::class.java,
        null
    )

    /**
     * Resolved when the component is constructed, not on first use like the delegated fields.
     */
    private val shortVideoContext: ShortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)

    val controlComponent: RecordControlComponent? by DiProvider.injectLazy(
        diContainer,
        RecordControlComponent::class.java,
        null
    )
    /**
     * Main-thread scope used by confirm so that work finished on IO resumes on the main thread
     * before touching UI.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Non-null injections, used below without null checks.
     */
    private val vtFlowApi: DurationPanelView by DiProvider.inject(
        diContainer,
        DurationPanelView::class.java,
        null
    )

    private val cameraApiComponent: LiveCameraApi by DiProvider.inject(
        diContainer,
        LiveCameraApi::class.java,
        null
    )

    /**
     * Built once on first access, so sceneFactory hands back the same panel instance on every
     * call.
     */
    val lazyPanel: TemplateSlotPreviewComponent by lazy {
        TemplateSlotPreviewComponent(diContainer)
    }

    override val sceneFactory: () -> TemplateSlotPreviewComponent = {
        lazyPanel
    }
    override val secondaryProvider: () -> CameraPlayerDataState =
        InitialStateOptionBottomPanel::parseSlotSerializedState
    override val footerProvider: () -> CameraPlayerAction = ::InitialStateBottomPanel

    override fun isPreviewShowing(): Boolean {
        return isShowing()
    }


    override fun showCovers(
        list: List<ClipInfo2>,
        z: Boolean
    ) {
        // confirmed and show() run before the time check, so even a skipped call updates them.
        confirmed = z
        show()
        // Example: a call at 1000 ms proceeds; a call at 1300 ms returns and moves the timestamp
        // to 1300, so a call at 1700 ms is skipped too. A stream of calls under 500 ms apart stays
        // skipped.
        val time = System.currentTimeMillis()
        // Calls within 500 ms of the previous one only refresh the timestamp.
        if (time - lastHandleTime < 500) {
            lastHandleTime = time
            return
        }
        vtFlowApi.setLoading(false, true)
        lastHandleTime = time
        // -1 when slotBottomApi is absent, which skips the music range step.
        val index = slotBottomApi?.currentSlotIndex() ?: -1
        if (index >= 0) { 
            val videoTemplateSlot = shortVideoContext.creativeModel.templateData?.cameraSlotModel?.templateSlots?.let {
                ListUtils17.getOrNull(
                    index,
                    it
                )
            }
            val processMusicItem =
                shortVideoContext.creativeModel.templateData?.cameraSlotModel?.clipProcessMusicItem
            // The camera model's music times change only when a range is computed; otherwise they
            // keep their earlier values.
            calcMusicClipRange(videoTemplateSlot, processMusicItem)?.let { (rangeStart, rangeEnd) ->
                rangeStart ?: return@let
                rangeEnd ?: return@let
                shortVideoContext.cameraComponentModel.mMusicStart = rangeStart
                shortVideoContext.cameraComponentModel.musicEndTime = rangeEnd
            }
        }

        // The media cache is updated only for a single-clip list.
        if (list.size == 1) {
            ServiceLocator30.getInstance().mediaCacheService.updateMediaTypeCache(list.firstOrNull()?.path)
        }
        enqueue { looperState ->
            looperState.isConfirmed = z
        }
        enqueue { looperState -> 
            looperState.clips = list
        }
        // Tabs, countdown and dock bar are turned off while the preview shows;
        // hideScreenWithBottomUi turns them back on.
        setBottomUiVisible(false)
        (reuseSurfaceApiComponent?.getSurfaceView()?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            enqueue { looperState ->
                looperState.surfaceLayoutParams = params
            }
        }
    }

    override fun hasCovers(): Boolean = confirmed ?: false

    fun setPreviewVisible(boolean: Boolean) {
        reuseSurfaceApiComponent?.getSurfaceView()?.run {
            if (!boolean) {
                ViewUtils5.setVisibility(this, 8)
            } else {
                ViewUtils5.setVisibility(this, 0)
            }
        }
    }

    fun setLoadingDialog(loadingDialog: CreativeLoadingDialog?) {
        this.loadingDialog = loadingDialog
    }

    fun getLoadingDialog() : CreativeLoadingDialog?{
        return loadingDialog
    }

    /**
     * Only sets inMultiVideoMode in the state; it does not hide the panel.
     */
    override fun dismissPanel() {
        enqueue {
                looperState -> 
            looperState.inMultiVideoMode = true
        }
    }

    override fun show() {
        super.show()
        Logger6.info(LogTags6.tag, "CameraNLEPlayerForTemplateComponent show")
        // Pairs with the OPEN_CAMERA_CLOSE_UGC_PREVIEW event sent in hideScreenWithBottomUi.
        cameraApiComponent.getCameraProxy().sendCloseEvent(
            CameraScene.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            EventFactory8.instance.createCloseEvent(
                CameraCloseReason.CLOSE_CAMERA_UGC_PREVIEW_OPEN, PageState.PAGE_INVISIBLE
            )
        )
    }

    override fun hide() {
        dismissLoadingDialog()
        hideScreenWithBottomUi(true)
    }

    /**
     * Does nothing when the panel is not showing.
     */
    override fun onRetry() {
        if (isShowing()) {
            hide()
        }
    }

    /**
     * Each target is optional, so a missing component leaves its part of the bottom UI as it was.
     */
    private fun setBottomUiVisible(visible: Boolean) {
        splitShootApiComponent?.setTabClickable(visible)
        lighteningControlProgressApiComponent?.setCountdownVisible(visible)
        barApiComponent?.showDockBar(visible)
    }

    override fun onResume() {
        Logger6.info(LogTags6.tag, "CameraNLEPlayerForTemplateComponent onResume")
        // The paused flag is cleared before super.onResume here, while onPause sets it after
        // super.onPause.
        enqueue { looperState ->
            looperState.isPaused = false
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        enqueue { looperState ->
            looperState.isPaused = true
        }
        Logger6.info(LogTags6.tag, "CameraNLEPlayerForTemplateComponent onPause")
        super.onPause()
    }

    /**
     * Full teardown: stops playback, hides the panel, reopens the camera for the preview scene,
     * restores bottom UI and loading, and resets confirmed to null.
     */
    private fun hideScreenWithBottomUi(z: Boolean) {
        enqueue { looperState ->
            looperState.isPlaying = false
        }
        super.hide()
        dismissLoadingDialog()
        Logger6.info(LogTags6.tag, "CameraNLEPlayerForTemplateComponent hideScreenWithBottomUI")
        cameraApiComponent.getCameraProxy().sendEvent(CameraScene.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            EventFactory8.instance.createEvent(
                AudioCommandType.OPEN_CAMERA_CLOSE_UGC_PREVIEW, null
            )
        ,false)
        setBottomUiVisible(true)
        vtFlowApi.setLoading(true, null)
        confirmed = null
    }

    /**
     * The dialog is created once and reused. It has no progress bar and ignores the back key, so
     * only dismissLoadingDialog closes it.
     */
    private fun showLoadingDialog() {
        if (loadingDialog?.isShowing != true) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFactory.createLoadingDialog(
                    ActivityResolver3.getContext(this),
                    1022,
                    CreativeLoadingDialogBuilder().apply {
                        showProgress(false)
                        backCanCancel(false)
                    }
                )
            }
            loadingDialog?.show()
        }
    }

    fun confirm(clipInfo: List<ClipInfo2>?, model: NLEModel?) {
        // A null or empty list just hides the panel, with no dialog shown.
        if (clipInfo.isNullOrEmpty()) {
            hide()
            return
        }
        showLoadingDialog()
        val videoInfo = ArrayList<ClipInfo2>()
        // Only clips that carry a music path count as video results.
        for (info in clipInfo) {
            if (!info.musicPath.isNullOrEmpty()) {
                videoInfo.add(info)
            }
        }
        if (videoInfo.isNotEmpty()) {
            ensureTemplateApi()
            // Works on a deep copy of the model, so the IO block never reads the caller's
            // instance. If the copy or cast yields null, the panel hides at once.
            NLEModel.dynamicCast(model?.deepClone(true))?.run {
                coroutineScope.launch{
                    val path = withContext(Dispatchers.IO){
                        VideoPathUtil.getVideoPathFromNle(this@run)
                    }
                    // A valid path enables recording and is passed to slotBottomApi. Either way
                    // hide runs and dismisses the dialog.
                    if (PathChecker.isValid(path)) {
                        controlComponent?.setRecordAllowed(true, true, true)
                        slotBottomApi?.showError(true, path)
                        hide()
                    } else {
                        hide()
                    }
                }
            } ?: hide()
            
        } else {
            // With no music-path clips, only the first clip is used. An empty path just hides the
            // panel.
            val info = clipInfo.firstOrNull() ?: return
            val path = info.path ?: ""
            if (path.isNotEmpty()) {
                slotBottomApi?.showError(info.needsReplace == true, path)
                hide()
                return
            } else {
                hide()
            }
        }
    }

    /**
     * Returns the music start and end in milliseconds for the given video slot, or null when the
     * video slot is null or is not covered by the music slot.
     */
    private fun calcMusicClipRange(
        videoSlot: VideoTemplateSlot?,
        musicTemplateSlot: VideoTemplateSlot?
    ): Pair<Int, Int>? {
        var musicSlotStartTime: Double
        var musicSlotEndTime: Double
        var musicClipStart: Double
//        音频开始时间（t_startTime）--50----视频开始时间（v_startTime）-----视频结束时间(v_endTime)-150------音频结束时间(t_endTime)
//        t_musicStart = v_startTime - t_startTime + t_crop_musicStart
//        t_musicEnd   = t_musicStart + v_endTime -  v_startTime

        videoSlot ?: return null
        val ugcTemplateData: UgcTemplateData? =
            shortVideoContext?.creativeModel?.ugcTemplateData
        if (!UgcTemplateHelper.shouldUseTemplateMusic(
                ugcTemplateData,
                shortVideoContext.shootWay
            )
        ) {
            // Without template music or a music slot, the video slot's own bounds are used.
            // Example: 2.5 s to 6.0 s gives (2500, 6000).
            if (musicTemplateSlot == null) {
                val start = videoSlot.startTime * 1000
                val end = (videoSlot.slotEndTTime * 1000).toInt()
                return Pair(start.toInt(), end)
            } else {
                musicSlotStartTime = musicTemplateSlot.startTime
                musicSlotEndTime = musicTemplateSlot.slotEndTTime
                musicClipStart = musicTemplateSlot.clipStart
            }
        } else {
            // With template music, the music spans from 0 to the video slot's end. musicStart is
            // in milliseconds, so it is divided by 1000 to get seconds.
            musicSlotStartTime = 0.0
            musicSlotEndTime = videoSlot.slotEndTTime
            musicClipStart =
                (shortVideoContext?.creativeModel?.ugcTemplateData?.awemeMusicInfo?.musicStart?.toDouble()
                    ?: 0.0) / 1000
        }
        
        Logger6.debug(
            LogTags6.tag, StringBuilderUtils.release(StringBuilderUtils.newBuilder().apply {
                    append("getMusicClipTime: videoSlotStartTime = ")
                    append(videoSlot.startTime)
                    append(", videoSlotEndTime = ")
                    append(videoSlot.slotEndTTime)
                    append(", musicSlotStartTime = ")
                    append(musicSlotStartTime)
                    append(", musicSlotEndTime = ")
                    append(musicSlotEndTime)
                    append(", musicClipStart = ")
                    append(musicClipStart)
        })
        )
        // These gaps let start or end bounds that differ only by float error still pass the
        // containment check.
        val startDiff = abs(videoSlot.startTime - musicSlotStartTime)
        val endDiff = abs(videoSlot.slotEndTTime - musicSlotEndTime)

        // The video slot has to lie within the music slot; bounds within 0.00001 count as equal.
        return if (videoSlot.startTime >= musicSlotStartTime && videoSlot.slotEndTTime <= musicSlotEndTime
            || videoSlot.startTime >= musicSlotStartTime && endDiff <= 0.00001f
            || startDiff <= 0.00001f && (videoSlot.slotEndTTime <= musicSlotEndTime || endDiff <= 0.00001f)) {
            // Example: music slot 1.0 to 10.0 s, clipStart 3.0 s, video 4.0 to 7.0 s with duration
            // 3.0 gives start (4 − 1 + 3) × 1000 = 6000 and end 6000 + 3000 = 9000. A video
            // starting at 0.5 s gives null.
            val i = ((videoSlot.startTime - musicSlotStartTime + musicClipStart) * 1000).toInt()
            val high = (i + videoSlot.duration * 1000).toInt()
            Pair(i, high)
        } else {
            null
        }
    }

    private fun dismissLoadingDialog() {
        // Recording is re-enabled on every call, even when no dialog is showing.
        slotBottomApi?.setRecordEnabled(true)
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Allows recording, hides slotBottomApi's loading state, then runs the full teardown.
     */
    fun finishRecordingAndHide() {
        recordControlApi?.setRecordAllowed(true, false, true)
        slotBottomApi?.hideLoading()
        hideScreenWithBottomUi(false)
    }

    /**
     * Registration is only read when the container already holds ModelTitleProvider. If
     * componentParams is still null afterwards, that registration is removed.
     */
    private fun ensureTemplateApi() {
        if (componentParams == null && diContainer.contains(ModelTitleProvider::class.java)) {
            diContainer.whenReadyOrThrowInternal(ModelTitleProvider::class.java) {
                componentParams = it
            }
        }
        if (componentParams == null) {
            diContainer.remove(ModelTitleProvider::class.java)
        }
    }

    /**
     * Starts at 0, so the first showCovers call is never skipped by the 500 ms check.
     */
    private var lastHandleTime = 0L

}

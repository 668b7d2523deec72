/*
 * Drives a multi-cell camera layout capture: while layout mode is on it resizes the camera,
 * preview and recording output to fit the layout's cell count, and when layout mode is turned off
 * it puts back the settings it saved. It also selects, deletes and clears cell media, and opens
 * the album picker to fill the empty cells. Injected components supply layout state, workspace
 * media and the camera. Lazily created helpers supply the recording callbacks, the controller and
 * the session state. onCameraOpened saves the settings that turnOffLayout later restores and then
 * nulls. Subscriptions collect in one bag that is disposed in onDestroy, and outgoing changes are
 * published through three private subjects, each exposed as a read-only observable.
 */
package app.ui

import Y.DispatchingConsumer6
import Y.ObjectBinding
import Y.ObserverBinding
import Y.ObserverListener
import android.os.Bundle
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import com.ss.android.vesdk.VEException
import com.ss.android.vesdk.VESize
import java.util.Collections
import km3.ScopeHolder
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS555S0100000_28
import app.effect.panel.EffectPanelView

class CameraLayoutCaptureFlowComponent(override val diContainer: DiContainer) :
    BaseComponent3(), LayoutStateApi2, DiContainerOwner {

    /**
     * Settings captured in onCameraOpened before layout sizes are applied. turnOffLayout restores
     * them and resets them to null, so a second turnOffLayout with no onCameraOpened in between
     * skips the camera, record and preview restore.
     */
    private var minCameraSize: VESize? = null
    private var videoRecordSize: VESize? = null
    private var previewRenderSize: VESize? = null
    /**
     * Saved recording-mp4 flag, written back with the saved record size in turnOffLayout. Layout
     * recording itself always forces this flag to true.
     */
    private var recordingMp4Enabled = false
    private var fitMode: BroadcastConfig2 = BroadcastConfig2.SCALE_MODE_CENTER_INSIDE
    companion object {
        private const val TAG = "CameraLayoutCaptureFlowComponent"
    }

    val recordControlApi: RecordControlApi by ComponentInjector.inject(diContainer, RecordControlApi::class.java, null)
    val stickerApi: EffectPanelView by ComponentInjector.inject(diContainer, EffectPanelView::class.java, null)
    val lighteningControlProgressComponent: ControlProgressListener by ComponentInjector.inject(diContainer, ControlProgressListener::class.java, null)
    val planCUIApiComponent: ShortVideoComponent by ComponentInjector.inject(diContainer, ShortVideoComponent::class.java, null)
    val cameraApiComponent: ScopeHolder by ComponentInjector.inject(diContainer, ScopeHolder::class.java, null)
    val countDownComponent: ToolbarViewApi by ComponentInjector.inject(diContainer, ToolbarViewApi::class.java, null)
    val chooseMusicComponent: CameraViewModel by ComponentInjector.inject(diContainer, CameraViewModel::class.java, null)
    val layoutStateComponent: LayoutStateApi by ComponentInjector.inject(diContainer, LayoutStateApi::class.java, null)
    val layoutWorkspaceComponent: LayoutMediaApi by ComponentInjector.inject(diContainer, LayoutMediaApi::class.java, null)
    private val layoutNLEComponent: CameraLayoutNLEComponent by ComponentInjector.inject(diContainer, CameraLayoutNLEComponent::class.java, null)
    private val shortVideoContext: ShortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)
    /**
     * Shared by apiComponent and captureFlowComponent, so both hand out this same instance.
     */
    private val selfRef: LayoutStateApi2 = this
    private val disposables = DisposableBag()
    /**
     * Subjects stay private and callers only see the read-only wrappers. This subject gets a
     * one-element list from selectLayoutItem, selectedIndexSubject gets the index from
     * deleteMedia, and layoutChangeSubject fires once at the end of every clearMedias.
     */
    private val layoutItemMediaSubject = Subject<List<LayoutItemMedia>>()
    override val layoutItemMedia: Observable4<List<LayoutItemMedia>> =
        ObservableWrapper4(layoutItemMediaSubject)
    private val selectedIndexSubject = Subject<Int>()
    override val selectedIndex: Observable4<Int> =
        ObservableWrapper4(selectedIndexSubject)
    private val layoutChangeSubject = Subject<Unit>()
    override val layoutChangeSignal: Observable4<Unit> =
        ObservableWrapper4(layoutChangeSubject)
    /**
     * Each helper is created on first read of its getter below; the integer passed to the factory
     * selects which object is built.
     */
    private val recordCallbacksDeferred = LazyFactory2.createDeferred(AwS555S0100000_28(this, 1043))
    private val recordControllerDeferred = LazyFactory2.createDeferred(AwS555S0100000_28(this, 1041))
    private val sessionStateDeferred = LazyFactory2.createDeferred(AwS555S0100000_28(this, 1042))
    private val shortVideoContextHolderDeferred = LazyFactory2.createDeferred(AwS555S0100000_28(this, 1040))
    override val apiComponent: ComponentMarker
        get() = selfRef
    val recordContext: ShortVideoContextHolder
        get() = shortVideoContextHolderDeferred.value
    private val layoutMediaState: CameraLayoutRecordCallbacks
        get() = recordCallbacksDeferred.value
    val layoutStateHolder: CameraLayoutRecordController
        get() = recordControllerDeferred.value
    private val mediaUploadApi: ShortVideoSessionState
        get() = sessionStateDeferred.value
    val captureFlowComponent: LayoutStateApi2
        get() = selfRef

    /**
     * Refuses to run when layout state is invalid. Otherwise it writes the current count back
     * unchanged and clears the cell medias while keeping the layout itself (clearLayout = false).
     */
    override fun start() {
        if (!layoutStateComponent.isValidState()) {
            CameraLayoutRegistrar.logError(TAG, "attempt to start over in an invalid state")
            return
        }
        layoutStateComponent.setCurrentCount(layoutStateComponent.currentCount())
        clearMedias(false)
    }

    /**
     * Only an index that exists in the workspace list has an effect: the count is set to 1, the
     * workspace index is moved to i and i is emitted on selectedIndex. An out-of-range index is
     * silently ignored.
     */
    override fun deleteMedia(i: Int) {
        CameraLayoutRegistrar.logDebug(TAG, "deleteMedia: $i")
        if (!layoutStateComponent.isValidState()) {
            CameraLayoutRegistrar.logError(TAG, "attempt to delete media in an invalid state")
            return
        }
        if (layoutWorkspaceComponent.layoutItemList.orNull(i) != null) {
            layoutStateComponent.setCurrentCount(1)
            layoutWorkspaceComponent.setLayoutIndex(i)
            selectedIndexSubject.onNext(i)
        }
    }

    /**
     * Clamps the context's max duration to 60000 ms before returning it. For example, 180000 is
     * rewritten to 60000 and returned, while 15000 is returned as is. This getter therefore
     * changes shared state as a side effect.
     */
    override fun getLayoutDuration(): Long {
        val rd = recordContext
        val context = rd.context
        // Layout capture is capped at 60 seconds.
        if (context.cameraComponentModel.mMaxDuration > 60000L) {
            context.setMaxDuration(60000L)
        }
        return rd.context.cameraComponentModel.mMaxDuration
    }

    /**
     * Each of the six recording-state streams is delivered on the main thread to a dispatching
     * consumer. The integer code (11 to 16) picks the handler on this component. Every
     * subscription goes into the bag that onDestroy disposes.
     */
    fun bindLayoutStateStreams(ma: CameraLayoutRecordCallbacks) {
        val disposable1 =
            ma.startEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    11,
                ),
            )
        DisposableUtils.addTo(disposables, disposable1)
        val disposable2 =
            ma.finishEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    12,
                ),
            )
        DisposableUtils.addTo(disposables, disposable2)
        val disposable3 =
            ma.pauseEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    13,
                ),
            )
        DisposableUtils.addTo(disposables, disposable3)
        val disposable4 =
            ma.resumeEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    14,
                ),
            )
        DisposableUtils.addTo(disposables, disposable4)
        val disposable5 =
            ma.stoppingEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    15,
                ),
            )
        DisposableUtils.addTo(disposables, disposable5)
        val disposable6 =
            ma.pausedEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    16,
                ),
            )
        DisposableUtils.addTo(disposables, disposable6)
    }

    /**
     * Same pattern as bindLayoutStateStreams, for the controller's state, progress and error
     * streams, using codes 17 to 19.
     */
    fun bindLayoutFlowStreams(m: CameraLayoutRecordController) {
        val disposable1 =
            m.stateEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    17,
                ),
            )
        DisposableUtils.addTo(disposables, disposable1)
        val disposable2 =
            m.progressEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    18,
                ),
            )
        DisposableUtils.addTo(disposables, disposable2)
        val disposable3 =
            m.errorEvents.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    19,
                ),
            )
        DisposableUtils.addTo(disposables, disposable3)
    }

    /**
     * Updates both workspace layout flags with clearLayout, blocks recording (the call is flagged
     * withDelete), and empties the current session's segment list.
     */
    fun clearMedias(clearLayout: Boolean) {
        CameraLayoutRegistrar.logDebug(TAG, "clearMedias")
        layoutWorkspaceComponent.updateLayoutFlags(clearLayout, clearLayout)
        recordControlApi.setRecordAllowed(recordAllowed = false, byPermission = false, withDelete = true)
        // A VEException from clearing the segments is logged and swallowed, so the layout-change
        // signal below is still emitted.
        try {
            cameraApiComponent.recordSession.currentSession.sessionInfo.segmentList.clear()
        } catch (e: VEException) {
            CameraLayoutRegistrar.logError(TAG, "clearMedias: exception=$e")
        }
        layoutChangeSubject.onNext(Unit)
    }

    /**
     * With no current layout the max media count falls back to 0, which takes the
     * fewer-than-4-cells record size branch.
     */
    override fun setLayoutSize(i: Int, i1: Int) {
        CameraLayoutRegistrar.logDebug(TAG, "onCameraPreviewSizeReady: $i x $i1")
        val kg = layoutStateComponent.currentLayout()
        updateVideoRecordSettings(kg?.maxMediaCount ?: 0, i, i1)
    }

    /**
     * Rejected while the state is invalid or selection is locked. For a valid index, the selection
     * is reset and the media returned by the workspace is emitted as a singleton list.
     */
    override fun selectLayoutItem(i: Int) {
        CameraLayoutRegistrar.logDebug(TAG, "copyMedia: $i")
        if (!layoutStateComponent.isValidState() || layoutStateComponent.isSelectionLocked()) {
            CameraLayoutRegistrar.logError(TAG, "attempt to copy media in an invalid state")
            return
        }
        if (layoutWorkspaceComponent.layoutItemList.orNull(i) != null) {
            layoutStateComponent.resetSelection()
            val media = layoutWorkspaceComponent.selectLayoutItem(i)
            layoutItemMediaSubject.onNext(Collections.singletonList<LayoutItemMedia>(media))
        }
    }

    /**
     * Opens the album picker for the empty cells. Nothing happens in an invalid or locked state,
     * or when there is no current layout.
     */
    override fun setLayoutFlags(singleSelect: Boolean, fromPrivacyClick: Boolean) {
        if (!layoutStateComponent.isValidState() || layoutStateComponent.isSelectionLocked()) {
            CameraLayoutRegistrar.logError(TAG, "attempt to upload media in an invalid state")
            return
        }
        val kg = layoutStateComponent.currentLayout() ?: return
        val i = kg.maxMediaCount
        layoutStateComponent.resetSelection()
        // Remaining capacity is the layout's max minus the filled count. For example, max 4 with 1
        // filled allows 3 photos or videos. singleSelect overrides this to exactly 1.
        var i1 = i - layoutStateComponent.currentCount()
        CameraLayoutRegistrar.logDebug(TAG, "startUpload: max upload count: $i1")
        val i4l = mediaUploadApi
        if (singleSelect) {
            i1 = 1
        }
        val model =layoutNLEComponent.nleModel()
        // Copied into a new list before being put into the extras bundle.
        val list = ArrayList<LayoutItemMedia>(layoutWorkspaceComponent.layoutItemList)
        setShootEnterFrom(i4l.videoContext)
        val shortVideoContext: ShortVideoContext = i4l.videoContext
        val albumBundle = Bundle()
        albumBundle.putBoolean("from_privacy_upload_btn_click", fromPrivacyClick)
        ViewUtils2.putContext(albumBundle, "key_short_video_context", shortVideoContext)
        albumBundle.putInt("key_photo_select_max_count", i1)
        albumBundle.putInt("key_photo_select_min_count", 1)
        albumBundle.putInt("key_video_select_max_count", i1)
        albumBundle.putInt("key_video_select_min_count", 1)
        // The picker receives equal max and min limits for photos and videos (at least 1 and at
        // most i1), plus the caller's single-select flag.
        albumBundle.putLong("invoke_uploadpage_time", System.currentTimeMillis())
        ViewUtils2.putValue<String?>("shoot_way", shortVideoContext.shootWay, albumBundle)
        albumBundle.putBoolean("Key_enable_single_select_mode", singleSelect)

        val passThroughExtra = Bundle()
        ViewUtils2.putList(passThroughExtra, "key_layout_filled_medias", list)

        // Both the duration entry and the model entries are skipped when there is no model. The
        // duration is stored as model.duration divided by 1000.
        if (model != null) {
            passThroughExtra.putLong("key_layout_max_upload_duration", model.duration / 1000)
        }

        // The session state keeps the model even when it is null.
        i4l.nleModel = model

        if (model != null) {
            // When the setting is on, the model is loaded into an editor and the string that
            // editor returns is passed under the json key. Otherwise the model's handle is passed
            // as a long.
            if (LazySetting3523.value.value as Boolean) {
                ActivityConfig2.configure(2)
                val nleEditor = NLEEditor()
                nleEditor.LJIILJJIL(model)
                nleEditor.LIZJ()
                nleEditor.LJ()
                ViewUtils2.putValue("key_layout_nle_model_json", nleEditor.LJIILL(), passThroughExtra)
            } else {
                passThroughExtra.putLong("key_layout_nle_model", NleTrackUtils.modelHandle(model))
            }
        }

        ViewUtils2.putBundle(albumBundle, passThroughExtra, "key_pass_through_extra_info")
        // Request code 1025 is used here and again for both code arguments of openScheme, so
        // results are matched on that value.
        albumBundle.putInt("key_choose_scene", 55)
        albumBundle.putInt("key_choose_request_code", 1025)
        val musicBuzModel = shortVideoContext.creativeModel.musicBuzModel
        // Null when there is no music or no music model, and then stored as a null music id.
        val musicId = musicBuzModel?.music?.let { getMusicId(it) }
        ViewUtils2.putValue<String?>("music_id", musicId, albumBundle)
        CreationIdUtils.putInfo(albumBundle, shortVideoContext.creativeInfo)

        // Route params are tagged with the shoot page and the layout-cell album scene before they
        // are applied.
        val zf = ShortVideoRouteHelper.createParams(i4l.videoContext)
        zf.pageKey = PageKey2.VIDEO_SHOOT_PAGE.value
        zf.fromScene = AlbumFromScene.LAYOUT_CELL.value
        ShortVideoRouteHelper.applyParams(zf)

        // First the scheme is opened with the album bundle, then the layout page is launched with
        // the host activity, this component's ShortVideoContext and the given single-select flag.
        SchemeRouter4.router().openScheme(i4l.schemeUri, albumBundle, 1025, 1025)
        val activity = diContainer.resolve(HostActivity::class.java, null)
        LayoutPageLauncher.launch(activity, this.shortVideoContext, diContainer,  null, singleSelect)
    }

    override fun onCreate() {
        super.onCreate()
        CameraLayoutRegistrar.logDebug(TAG, "onCreate")
        // Observers are bound to this component as lifecycle owner.
        bindObservers()
        observeUploadEvents()
    }

    /**
     * Disposes every subscription from the bind* methods. When the feature flag is on, it also
     * marks the workspace as leaving the layout without clearing it.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        if (FeatureFlags61.flag.value as Boolean) {
            layoutWorkspaceComponent.updateLayoutFlags(leaveLayout = true, clearLayout = false)
        }
    }

    /**
     * Stops an active recording and emits a countdown-cancel event if a countdown is running, so
     * neither keeps going while paused.
     */
    override fun onPause() {
        super.onPause()
        val m = layoutStateHolder
        if (m.isRecording) {
            m.stopRecording()
        }
        val ma = layoutMediaState
        if (ma.isCountingDown) {
            ma.countdownCancelEvents.onNext(Unit)
        }
    }

    /**
     * One refresh listener is shared by the music start and stop events and the layout state data;
     * the codes 21, 22 and 73 select how each binding calls it.
     */
    private fun bindObservers() {
        val refreshListener = AwS548S0100000_21(this, 506)
        chooseMusicComponent.startEvents()
            .observe(this, ObjectBinding( this, refreshListener, 21))
        chooseMusicComponent.stopEvents()
            .observe(this, ObjectBinding(  this, refreshListener, 22))
        layoutStateComponent.stateData()
            .observe(this, ObserverListener( refreshListener, 73))
    }

    /**
     * Observes the layout state data a second time through a binding that shares a fresh reference
     * holder.
     */
    private fun observeUploadEvents() {
        val ref = ObjectRef<Any>()
        layoutStateComponent.stateData().observe(this, ObserverBinding( ref, this, 0))
    }

    /**
     * The camera size is stored with the shorter side as width. For example, a 1920x1080 camera is
     * saved as 1080x1920.
     */
    override fun onCameraOpened() {
        // Remember the current camera, record and render settings so turnOffLayout can restore them.
        val size = cameraApiComponent.cameraSession.cameraController.cameraSize()
        minCameraSize = VESize(
            Math.min(size.width, size.height),
            Math.max(size.width, size.height)
        )
        val videoRes = cameraApiComponent.recordSession.currentSession.sessionInfo.videoResolution.videoRes
        videoRecordSize = VESize(videoRes.width, videoRes.height)
        recordingMp4Enabled = cameraApiComponent.cameraConfig.enableRecordingMp4
        val renderSize = cameraApiComponent.recordSession.currentSession.sessionInfo.renderConfig.renderSize
        previewRenderSize = VESize(renderSize.width, renderSize.height)
        fitMode = cameraApiComponent.cameraSession.mediaController.mediaConfig.fitMode
        // Layout sizes are applied only after all originals are saved, so turnOffLayout can
        // restore the originals.
        val kg = layoutStateComponent.currentLayout()
        applyCameraSettings(kg?.maxMediaCount ?: 0)
        // Marks the controller as recording and the callbacks as counting down, then attaches the
        // callbacks as camera and back listener. turnOffLayout reverses each of these steps.
        layoutStateHolder.isRecording = true
        val ma = layoutMediaState
        ma.isCountingDown = true
        ma.cameraListener.attach(ma)
        (ma.toolbarHolder.value).addBackListener(ma)
        layoutStateComponent.markReady()
    }

    /**
     * A null size leaves the camera untouched. applyCameraSettings relies on this by nulling sizes
     * it must not apply.
     */
    private fun applyCameraSize(size: VESize?) {
        if (size != null) {
            cameraApiComponent.cameraSession.cameraController.setCameraSize(size)
        }
    }

    /**
     * Compares only the shorter sides and is false if either size is null. For example, 1080x1920
     * against 720x1280 gives 1080 > 720, which is true.
     */
    private fun isLargerThan(size: VESize?, size1: VESize?): Boolean {
        return size != null && size1 != null && Math.min(size.width, size.height) > Math.min(
            size1.width,
            size1.height
        )
    }

    /**
     * The surface update is deferred until the media controller is ready, and a null size makes it
     * a no-op.
     */
    private fun applyPreviewSize(size: VESize?, md: BroadcastConfig2) {
        cameraApiComponent.cameraSession.mediaController.runWhenReady {
            if (size == null) {
                return@runWhenReady
            }
            updateSurfaceNow(size, md)
        }
    }

    /**
     * Writes the mp4 flag into the camera config before handing the same width, height and flag to
     * the media controller.
     */
    private fun applyVideoRecordSettings(width: Int, height: Int, enableRecordingMp4: Boolean) {
        cameraApiComponent.cameraConfig.enableRecordingMp4 = enableRecordingMp4
        cameraApiComponent.cameraSession.mediaController.runWithSettings(
            VideoRecordSettings(width, height, enableRecordingMp4)
        )
    }

    /**
     * Four or more cells take the 46 record width, and fewer take the 123 width, each with its
     * matching height. A target whose shorter side exceeds the saved record size falls back to the
     * saved size. The result is cropped to the preview dimensions, rounded to multiples of 4 and
     * applied with mp4 recording enabled.
     */
    private fun updateVideoRecordSettings(i: Int, i1: Int, i2: Int) {
        var size = if (i >= 4) {
            VESize( CameraLayoutDowngradeConfigs.downgradeConfig.recordWidth46, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.recordWidth46))
        } else {
            VESize( CameraLayoutDowngradeConfigs.downgradeConfig.recordWidth123, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.recordWidth123))
        }
        if (isLargerThan(size, videoRecordSize)) {
            size = videoRecordSize ?: return
        }
        val size1 =
            alignSizeTo4(CameraLayoutRegistrar.calculateVideoSize(size, i1, i2)) ?: return
        CameraLayoutRegistrar.logDebug(
            TAG,
            "update video record settings: videoSize=$size croppedSize=$size1 cameraPreviewWidth=$i1 cameraPreviewHeight=$i2"
        )
        applyVideoRecordSettings(size1.width, size1.height, true)
    }
    /**
     * Rounds each dimension up to the next multiple of 4. For example, 721x1280 becomes 724x1280,
     * and 720x1280 is returned as is.
     */
    private fun alignSizeTo4(size: VESize): VESize {
        val i: Int
        val i1: Int
        if (size.width % 4 == 0 && size.height % 4 == 0) {
            return size
        }
        i = if (size.width % 4 != 0) {
            ((size.width / 4) + 1) * 4
        } else {
            size.width
        }
        i1 = if (size.height % 4 != 0) {
            ((size.height / 4) + 1) * 4
        } else {
            size.height
        }
        return VESize(i, i1)
    }

    /**
     * Chooses camera and preview sizes by cell count, with the same threshold of 4. A size whose
     * shorter side exceeds the saved camera or render size becomes null and is not applied. The
     * preview uses center-crop scaling.
     */
    fun applyCameraSettings(i: Int) {
        var size: VESize?
        var size1: VESize?
        if (i >= 4) {
            size = VESize( CameraLayoutDowngradeConfigs.downgradeConfig.cameraWidth46, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.cameraWidth46))
            size1 = VESize( CameraLayoutDowngradeConfigs.downgradeConfig.cameraPreviewWidth46, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.cameraPreviewWidth46))
        } else {
            size = VESize( CameraLayoutDowngradeConfigs.downgradeConfig.cameraWidth123, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.cameraWidth123))
            size1 = VESize( CameraLayoutDowngradeConfigs.downgradeConfig.cameraPreviewWidth123, ResolutionProvider.heightFor( CameraLayoutDowngradeConfigs.downgradeConfig.cameraPreviewWidth123))
        }
        if (isLargerThan(size, minCameraSize)) {
            size = null
        }
        if (isLargerThan(size1, previewRenderSize)) {
            size1 = null
        }
        CameraLayoutRegistrar.logDebug(
            TAG,
            "update camera settings: cameraSize=$size, renderSize=$size1"
        )
        applyCameraSize(size)
        applyPreviewSize(size1, BroadcastConfig2.SCALE_MODE_CENTER_CROP)
    }

    /**
     * Restores each saved setting before nulling it; reversing that order would apply nothing. The
     * record settings are restored only when a record size was saved, together with the saved mp4
     * flag.
     */
    override fun turnOffLayout() {
        CameraLayoutRegistrar.logDebug(TAG, "turnOffLayout, restore settings")
        applyCameraSize(minCameraSize)
        minCameraSize = null
        val size = videoRecordSize
        if (size != null) {
            applyVideoRecordSettings(size.width, size.height, recordingMp4Enabled)
            videoRecordSize = null
        }
        applyPreviewSize(previewRenderSize, fitMode)
        previewRenderSize = null
        val ma = layoutMediaState
        // Detaches the camera listener, restores it, removes the back listener and clears the
        // countdown flag, undoing onCameraOpened.
        ma.cameraListener.attach(null)
        ma.cameraListener.restore(true, true)
        (ma.toolbarHolder.value).removeBackListener(ma)
        ma.isCountingDown = false
        val m = layoutStateHolder
        val currentIndex = m.cameraComponent()
            .recordSession.currentSession.currentIndex()
        // A negative current index skips the segment update.
        if (currentIndex >= 0) {
            m.cameraComponent()
                .recordSession.currentSession.sessionInfo.updateSegment(
                    currentIndex, 1, 1, 0
                )
        }
        m.isRecording = false
        // Recording is marked off, then medias and the layout are both cleared.
        clearMedias(true)
    }

    /**
     * Subscribes the session's media-list stream on the main thread, using dispatch code 20, and
     * adds the subscription to the bag that onDestroy disposes.
     */
    fun bindUploadStreams(i4l: ShortVideoSessionState) {
        val disposable1 =
            i4l.mediaListView.observeOn(MainScheduler.mainThread()).subscribe(
                DispatchingConsumer6(
                    this,
                    20,
                ),
            )
        DisposableUtils.addTo(disposables, disposable1)
    }
}

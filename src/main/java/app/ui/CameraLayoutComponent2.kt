/*
 * Connects a layout-grid fragment to camera, workspace, gesture and player services resolved from
 * the DI container, and keeps preview playback in step with their events. The fragment gets a
 * states factory, whose clearCache feeds a debounced refresh, and an actions factory whose
 * callbacks forward straight to the injected services. Every subscription made in onCreate ends in
 * one of two calls: pausePlay, or alignTimeLinePlay2. Under the NLE compile strategy each call
 * goes to the player controller. Otherwise it walks the live preview track views referenced by
 * MaterialResourceManager. Rx subscriptions are collected in one DisposableBag that onDestroy
 * disposes, while observe calls pass this component as owner.
 */
package app.ui

import android.view.View
import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import ui.slot.UISlotComponent

class CameraLayoutComponent2(
    private val hostScope: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<SlotUIApiC, CameraLayoutGridFragment, CameraLayoutGridStates, CameraLayoutGridActions>(hostScope),
    SlotUIApiC,
    DiContainerOwner {

    companion object

    val cameraApiComponent: LiveCameraApi by DiProvider.inject(diContainer, LiveCameraApi::class.java, null)
    private val recordControlApi: RecordPanelApi by DiProvider.inject(diContainer, RecordPanelApi::class.java, null)
    val planCUIComponent: ShortVideoComponent by DiProvider.inject(diContainer, ShortVideoComponent::class.java, null)
    val lighteningControlProgressComponent: ControlProgressListener by
        DiProvider.inject(diContainer, ControlProgressListener::class.java, null)
    val stickerApiComponent: EffectPanelView by DiProvider.inject(diContainer, EffectPanelView::class.java, null)
    val cameraGestureComponent: RecordGestureScene by
        DiProvider.inject(diContainer, RecordGestureScene::class.java, null)
    val layoutStateComponent: LayoutStateApi by DiProvider.inject(diContainer, LayoutStateApi::class.java, null)
    val layoutWorkspaceComponent: LayoutMediaApi by DiProvider.inject(diContainer, LayoutMediaApi::class.java, null)
    val layoutCaptureFlowComponent: LayoutStateApi2 by
        DiProvider.inject(diContainer, LayoutStateApi2::class.java, null)
    val layoutGoNextComponent: LayoutFinishApi by DiProvider.inject(diContainer, LayoutFinishApi::class.java, null)
    val cameraNLEComponent: LayoutPlayerController by
        DiProvider.inject(diContainer, LayoutPlayerController::class.java, null)
    private val layoutToolbarComponent: SlotUIApiB by DiProvider.inject(diContainer, SlotUIApiB::class.java, null)

    /**
     * Receives every Rx subscription made here, including the one from observeLayoutGoNext, so
     * that onDestroy can dispose them together.
     */
    private val disposables = DisposableBag()
    /**
     * Combined with flagRelay in observeLayoutState, where each combined emission re-aligns
     * playback.
     */
    private val resultRelay: BehaviorSubject2<PreviewSurface2> = BehaviorSubject2()
    private val flagRelay: BehaviorSubject2<Boolean> = BehaviorSubject2()
    /**
     * Emitted by the grid's clearCache and debounced by 3 seconds in observeStickerEvents. For
     * example, calls at 0 s, 1 s and 2 s yield one re-align at about 5 s.
     */
    private val refreshSignal: EventRelay<Unit> = EventRelay()

    private val shortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)

    private val stateHolder = EmptyTouchListener3()

    /**
     * Each read of this property returns a new factory, and each invocation of that factory builds
     * a fresh states object whose clearCache only signals refreshSignal.
     */
    override val createGridStates: () -> CameraLayoutGridStates
        get() = {
            CameraLayoutGridStates(
                clearCache = { refreshSignal.onNext(Unit) }
            )
        }

    /**
     * onGridCoverVisible receives (show, index) but passes them to setCoverVisible as (index,
     * show). onObtainNLEPlayerVisibileRect reads the preview rectangle at the moment it is called,
     * not when the actions are created.
     */
    override val createGridActions: () -> CameraLayoutGridActions
        get() = {
            CameraLayoutGridActions(
                onCameraPreviewSurfaceReady = { surface -> cameraApiComponent.setPreviewSurface(surface) },
                onCameraPreviewSurfaceDestroyed = { cameraApiComponent.releasePreviewSurface() },
                onCameraPreviewSizeReady = { width, height -> cameraApiComponent.setPreviewSize(width, height) },
                onDeleteIconClicked = { index -> layoutWorkspaceComponent.deleteItem(index) },
                onCopyIconClicked = { index -> layoutWorkspaceComponent.copyItem(index) },
                onAlbumIconClicked = { index -> layoutWorkspaceComponent.replaceItem(index) },
                onGridCoverVisible = { show, index -> layoutWorkspaceComponent.setCoverVisible(index, show) },
                onCameraPreviewScale = { cameraGestureComponent.onScale(it) },
                onCameraPreviewDoubleTap = { cameraGestureComponent.onDoubleTap() },
                onItemScaleEnd = { index -> layoutWorkspaceComponent.onItemScaleEnd(index) },
                onItemDragEnd = { index -> layoutWorkspaceComponent.onItemDragEnd(index) },
                onObtainNLEPlayerVisibileRect = { cameraNLEComponent.getPreviewRect() }
            )
        }

    /**
     * Registers all event sources at once, so any of them can pause or re-align playback from the
     * start of the component's life.
     */
    override fun onCreate() {
        super.onCreate()
        bindCaptureFlowEvents()
        observeCameraPreview()
        observeLayoutState()
        observeRecordControl()
        observeStickerEvents()
        observeCameraApi()
    }

    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    /**
     * Re-aligning on resume does nothing unless the layout state is ReadyState7, because
     * alignTimeLinePlay2 returns early otherwise.
     */
    override fun onResume() {
        super.onResume()
        alignTimeLinePlay2()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * New layout item media and layout changes re-align playback, while a change of selected index
     * pauses it. Despite their names, the three locals are only subscription handles.
     */
    private fun bindCaptureFlowEvents() {
        val outputSurface =
            layoutCaptureFlowComponent.getLayoutItemMedia().observeOn(MainScheduler.mainThread())
                .subscribe { alignTimeLinePlay2() }
        disposables.add(outputSurface)

        val surfaceSize =
            layoutCaptureFlowComponent.getSelectedIndex().observeOn(MainScheduler.mainThread())
                .subscribe { pausePlay() }
        disposables.add(surfaceSize)

        val switchLoading =
            layoutCaptureFlowComponent.getLayoutChangeSignal().observeOn(MainScheduler.mainThread())
                .subscribe { alignTimeLinePlay2() }
        disposables.add(switchLoading)
    }

    private fun observeCameraPreview() {
        // Mutable flag captured by the subscriber, so only the first player state event re-aligns
        // playback and later ones are ignored.
        val previewReady = BooleanRef()
        val cameraPreviewSize =
            cameraNLEComponent.getPlayerStateEvent().observeOn(MainScheduler.mainThread()).subscribe {
                if (!previewReady.element) {
                    previewReady.element = true
                    alignTimeLinePlay2()
                }
            }

        disposables.add(cameraPreviewSize)
        // Unlike the player state stream above, every UI state event re-aligns playback.
        planCUIComponent.getUiStateEvent().observeNonNull(this) { alignTimeLinePlay2() }
    }

    private fun observeStickerEvents() {
        val refreshDebounce =
            refreshSignal.debounce(3L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribe {
                alignTimeLinePlay2()
            }
        disposables.add(refreshDebounce)

        // Shared by the sticker and toolbar observers below
        val layoutCompactObserve: () -> Unit = { alignTimeLinePlay2() }

        stickerApiComponent.getStickerChangeEvent().observeNonNull(this) { layoutCompactObserve() }
        layoutToolbarComponent.getToolbarState().observe(this) { layoutCompactObserve() }

        // Visibility events always pause playback, whatever visibility value they carry.
        planCUIComponent.getVisibilityEvent().observeNonNull(this) { pausePlay() }
    }

    private fun observeRecordControl() {
        recordControlApi.getRecordConfigEvent().observeNonNull(this) { pausePlay() }
    }

    private fun observeLayoutState() {
        // Each emission, whatever value PreviewSurfaceMapper produces, leads to a re-align.
        val outputState =
            Observable4.combineLatest(resultRelay, flagRelay, PreviewSurfaceMapper(this)).subscribe {
                alignTimeLinePlay2()
            }
        disposables.add(outputState)

        // Disabled states are filtered out, and duplicates are dropped before mapping to a
        // Boolean. As a result, two different non-ready states in a row each emit false. doOnNext
        // pauses playback before setPlayEnabled(false) reaches the grid state.
        val playEnabled = layoutStateComponent.getLayoutState().convertLiveDataToFlow(this)
            .filter(NonDisabledStateFilter.INSTANCE).distinctUntilChanged()
            .map { it is ReadyState7 }.observeOn(MainScheduler.mainThread())
            .doOnNext { ready -> if (!ready) pausePlay() }.subscribe {
                setPlayEnabled(it)
            }
        disposables.add(playEnabled)
    }

    private fun observeCameraApi() {
        cameraApiComponent.getCameraOpenEvent().observeNonNull(this) { alignTimeLinePlay2() }
        cameraApiComponent.getCameraSwitchEvent().observeNonNull(this) { pausePlay() }
    }

    /**
     * In the non-NLE path, the emptiness check runs both before and after trimInternal(null), so
     * nothing is locked when trimming leaves no targets. Live views are gathered under the
     * manager's lock, skipping null or cleared references, and then each one's trackPlayer is
     * paused.
     */
    fun pausePlay() {
        if (ResolutionProvider.getCompileStrategy() == CompileStrategy.NLE) {
            cameraNLEComponent.pausePlay()
        } else {
            // Pause every preview track view that is still alive
            val manager = MaterialResourceManager
            PlayLogger.log("call global pause() begin...")
            if (manager.observeTargets.isEmpty()) {
                PlayLogger.log("ignore pause() by observeTargets.isEmpty()")
                return
            }
            manager.trimInternal(null)
            if (manager.observeTargets.isEmpty()) {
                PlayLogger.log("ignore pause() by observeTargets.isEmpty() after trimInternal()")
                return
            }
            val views = CopyOnWriteArraySet<PreviewTrackView>()
            synchronized(manager) {
                for (reference in manager.observeTargets) {
                    val view = reference?.get() ?: continue
                    views.add(view)
                }
                for (view in views) {
                    view.trackPlayer?.pause()
                }
            }
        }
    }

    fun alignTimeLinePlay2() {
        // Playback is started or aligned only while the layout state is ReadyState7. Any other
        // state, including null, returns at once.
        if (layoutStateComponent.getLayoutState().value !is ReadyState7) return
        if (ResolutionProvider.getCompileStrategy() == CompileStrategy.NLE) {
            // The flag is true when at least one item is not a PHOTO. For example, [PHOTO, VIDEO]
            // gives true, while an all-photo list or an empty list gives false.
            cameraNLEComponent.startPlay(
                layoutWorkspaceComponent.getLayoutItemList().any { it.mediaType != LayoutMediaType.PHOTO }
            )
        } else {
            // Align playback of every preview track view that is still alive
            val manager = MaterialResourceManager
            PlayLogger.log("call alignTimeLinePlay() begin...")
            if (manager.observeTargets.isEmpty()) {
                PlayLogger.log("ignore alignTimeLinePlay() by observeTargets.isEmpty()")
                return
            }
            manager.trimInternal(null)
            if (manager.observeTargets.isEmpty()) {
                PlayLogger.log("ignore alignTimeLinePlay() by observeTargets.isEmpty() after trimInternal")
                return
            }
            val views = CopyOnWriteArraySet<PreviewTrackView>()
            // Set only when at least one reference still yields a view. If every reference is
            // cleared, no alignPlay call is made.
            var hasTargets = false
            synchronized(manager) {
                for (reference in manager.observeTargets) {
                    val view = reference?.get() ?: continue
                    views.add(view)
                    hasTargets = true
                }
                if (hasTargets) {
                    for (view in views) {
                        view.trackPlayer?.alignPlay()
                    }
                }
            }
        }
    }

    fun setPlayEnabled(enabled: Boolean) {
        // Copies the current grid state with only playEnabled changed.
        setState { it.copy(playEnabled = enabled) }
    }

    /**
     * Not called from onCreate. Each call adds another subscription, so calling it twice makes
     * each finish signal pause playback twice.
     */
    fun observeLayoutGoNext() {
        val goNextEvent = layoutGoNextComponent.getFinishSignal().observeOn(MainScheduler.mainThread()).subscribe {
            pausePlay()
        }
        disposables.add(goNextEvent)
    }

    /**
     * Any other strategy builds a PreviewTrackView, which is assigned as a LayoutTrackView. The
     * preview rectangle is read once here, when the view is created.
     */
    fun createLayoutItemView(mediaItem: LayoutItemMedia): View {
        // True for the last grid item, and always in NLE mode
        val hasAudio = if (ResolutionProvider.getCompileStrategy() != CompileStrategy.NLE) {
            val layout = layoutStateComponent.getCurrentLayout()
            // If itemCount is 4, only layoutIndex 3 or above has audio. When there is no current
            // layout, the threshold is Int.MAX_VALUE, so hasAudio is false for any smaller index.
            mediaItem.layoutIndex >= (if (layout != null) layout.itemCount - 1 else Int.MAX_VALUE)
        } else {
            true
        }
        val context = getContext()
        val trackView: LayoutTrackView = when (ResolutionProvider.getCompileStrategy()) {
            CompileStrategy.NLE -> LayoutTrackView(context, null, 0)
            else -> PreviewTrackView(context)
        }
        val previewRect = cameraNLEComponent.getPreviewRect()
        // The bind callback re-aligns playback only for items with audio. Outside NLE mode this
        // limits re-alignment to the last grid item, rather than every bound item.
        trackView.bindMedia(mediaItem, cameraNLEComponent.getNlePlayer(), previewRect) {
            if (hasAudio) {
                alignTimeLinePlay2()
            }
        }
        return trackView
    }
}

/*
 * Runs an edit screen's root scene. onCreateView inflates the root layout through a preload
 * service, then wires gesture state, an optional view stub and a trending-topic fetch.
 * onDestroyView and onDestroy tear down preloaders, queued work, subscriptions and services.
 * Toolbar handlers open the music panel or voice editing, and saveOrCompile either runs a
 * callback, stores a draft or moves on to publishing. When native logging is on, onResume attaches
 * a listener to a freshly obtained operation manager, and onPause clears that manager's listeners.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import avservices.AppTracker
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.bytedance.ies.nle.editor_jni.NLEVEOperationListener
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.uikit.CreativeToast
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.topic.trendingtopic.IVideoTrendingTopicService
import com.ss.android.ugc.tiktok.lite.R
import dmt.av.video.SingleImageCoverBitmapData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.LinkedBlockingQueue

@FeatureGate(featureKey = "tiktok_creation_edit")
class CoverWorkspace : EditRootScene(), EditSceneCallbacks, EditToolbarHost {

    /**
     * Takes exactly one of three paths. A non-null onMusicSaved is run and nothing else happens,
     * so onCompileDone is ignored. Otherwise isSaveDraft stores a draft and releases the camera.
     * Otherwise the flags are forwarded to goPublish.
     */
    public fun saveOrCompile(
        onMusicSaved: Runnable?,
        onCompileDone: Runnable?,
        isSaveDraft: Boolean,
        shouldCompileTransition: Boolean,
        deleteCreationTempOnSuccess: Boolean
    ) {
        if (onMusicSaved != null) {
            onMusicSaved.run()
            return
        }
        if (isSaveDraft) {
            val currentModel = editModel
            LOGIN.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("[saveDraft]: save draft creation id = ")
                        .append(currentModel.creationId)
                )
            )
            TuxIconHelper("VEVideoPublishEditActivity")
            // The draft is stamped with wall-clock milliseconds before the database update, so the
            // stored row carries the time of this save.
            TuxIconHelper.createDraft(currentModel).also {
                it.lastEditTime = System.currentTimeMillis()
                // The story service hears about the creation id before the draft row is written,
                // not after.
                ServiceManager.get().getService(IAVServiceProxy::class.java).storyService
                    .onDraftSaved(currentModel.creationId)
                val extraInfo: DraftExtraInfo =
                    DraftExtraInfo(
                        3,
                        "VEVideoPublishEditActivity",
                        null,
                        false,
                        12
                    )
                IMainService.get().getDraftService().getDraftDao().update(
                    DraftUpdateDbParams(
                        it,
                        extraInfo
                    )
                )
            }
            // The camera is released only on the draft path; the return keeps a draft save from
            // also starting a publish.
            getVideoHelper()?.releaseCamera()
            return
        }
        // The trace step is recorded just before publishing, marking the end of the sticker
        // compile stage.
        PerfTracer2.tracer.step("av_video_publish", "compile_sticker_done")
        goPublish(shouldCompileTransition, deleteCreationTempOnSuccess, onCompileDone, false)
    }

    /**
     * Throws while the migration flag is on, so callers must go through the other click component.
     * Outside sync mode, the panel opens only when the main track qualifies. Every other case
     * shows a toast instead.
     */
    fun onMusicClick() {
        if (NleDebugTools.isMusicClickMigrated()) {
            throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
        }
        (musicTipToast.value as CreativeToast?)?.dismiss()
        val model = editModel
        if (!model.editMusicSyncMode) {
            val state = getCurrentState()
            if (state != null) {
                val nleModel: NLEModel? = NleModelResolver.getModel(state)
                if (nleModel != null) {
                    val mainTrack: NLETrack? = nleModel.mainTrack
                    if (mainTrack != null) {
                        // Needs at least two entries in the track's list. With one entry, or with
                        // a missing state, model or track, control falls through to the toast.
                        if (mainTrack.LJIILLIIL().size >= 2) {
                            audioTrackEditor?.showMusicPanel(true) { refreshEditState() }
                            return
                        }
                    }
                }
            }
            // With no attached activity, no toast appears, but the method still returns without
            // opening the panel.
            val mActivity: Activity? = this.mActivity
            mActivity?.let {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.i5f)
                ToastPresenter.show(it, 1055, builder)
            }
            return
        }
        // In sync mode, the panel opens with false and no track check. Both panel calls refresh
        // the edit state when done.
        audioTrackEditor?.showMusicPanel(false) { refreshEditState() }
    }

    /**
     * Throws while the migration flag is on. Otherwise it closes the audio edit panel, hides the
     * panels, marks the voice guide as shown and logs the click.
     */
    fun openVoiceEdit() {
        if (NleDebugTools.isVoiceClickMigrated()) {
            throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
        }
        (audioEditService.value as AudioEditService?)?.closePanel()
        getEditorViewModel().setPanelsVisible(false, false, false, false)
        GuideFlagHolder.markShown("voice")
        EditEventLogger.logVoiceClick(editModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val perfTracer = PerfTracer2.tracer
        perfTracer.step("av_video_edit", "begin EditRootScene:onCreateView")
        val startTime = SystemClock.elapsedRealtime()
        val rootView = (ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
            .loadLayoutFiles("scene_edit_root", sceneContext, inflater, R.layout.eth, container, false) as ViewGroup).apply {
            // With the flag on, the radius is 2dp converted to pixels and rounded; otherwise it is
            // 0. It is handed to the gesture helper.
            val backCornerRadius = if (FeatureFlags141.isEnabled()) {
                RoundingUtils.roundToInt(DimenUtils.dpToPxF(2))
            } else {
                0
            }
            reportState = GestureHelper.create(container.context, findViewById<ViewGroup>(R.id.gba), backCornerRadius, 8)
            GuideSettingsStore.preload()
            if (EditStubConfig.isEnabled()) {
                // requireNotNull throws IllegalArgumentException if the stub view is absent from
                // the layout.
                val stub = requireNotNull(findViewById<View>(R.id.gcc)) as ViewStub
                StubLoader(stub).load({ this@CoverWorkspace }, { refreshEditState() })
            }
            // Qualified with the scene because, inside apply, a bare rootView would resolve to the
            // ViewGroup's own read-only rootView property.
            this@CoverWorkspace.rootView = findViewById(R.id.gec)
            this@CoverWorkspace.touchInterceptLayout = findViewById(R.id.gcy)
        }
        // Uses the monotonic clock, so the value covers inflation plus the setup inside apply and
        // ignores wall-clock changes.
        elapsedCreateViewMs = SystemClock.elapsedRealtime() - startTime
        perfTracer.step("av_video_edit", "end EditRootScene:onCreateView")
        // Fetches topic status only for a logged-in, unrestricted account when topics are enabled
        // for edit or for publish.
        if (!IMainService.get().accountService.isRestricted() && IMainService.get().accountService.isLogin
            && ((trendingTopicService.value as IVideoTrendingTopicService).isEnabledForEdit()
                    || (trendingTopicService.value as IVideoTrendingTopicService).isEnabledForPublish())
        ) {
            val disposable = (trendingTopicService.value as IVideoTrendingTopicService).fetchStatus()
                .LJJZZI(_0spi.LIZ()).LJJJLIIL(_0srB.LIZIZ())
                .LJJLJ({ refreshEditState() }, _03Hb.LL)
            // Adding the subscription to disposables lets onDestroy cancel an unfinished fetch.
            disposables.LIZIZ(disposable)
        }
        // Returns the inflated layout itself, not the child stored in the rootView field.
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val model = editModel
        if (EditorProHelper.isProMode(model)) {
            val map = FeatureFlags41.cache
        }
        // Both publish option indices go back to 0, so the next edit session starts from the
        // beginning.
        PublishOptionsHolder.startIndex = 0
        PublishOptionsHolder.endIndex = 0
        IMainService.get().getEditPreloader().destroy()
        PreloadReporter.instance.setListener(null)
    }

    /**
     * Reads several lateinit fields, so listeners, runnableQueue, disposables, publishListener and
     * scope must all be set before destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        listeners.forEach { it.cancel() }
        runnableQueue.clear()
        EventBus.getDefault().LJJI(this)
        hasPendingStart = false
        captionRecord?.release()
        AVServiceHolder.instance.musicService.release()
        // The music task provider is kept while an apply is in progress; otherwise it is released.
        if (!ApplyHandler.isApplying) {
            MusicTaskProvider.release()
        }
        disposables.dispose()
        IMainService.get().publishService.removePublishCallback(publishListener)
        _03Ki.LIZJ(scope, null)
        AssetTemplateBinder.reset()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppTracker.instance.editService().onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EditLaunchTracker.markViewCreated()
    }

    /**
     * Clears listeners only when onResume obtained a manager. The field is never reset, so a later
     * pause clears the same manager again.
     */
    override fun onPause() {
        super.onPause()
        val manager = editorManager
        if (manager != null) {
            NLEMediaPublicJniJNI.NLEVEOperationEventManager_clearVEOperationListener(manager.LIZ, manager)
        }
    }

    override fun onResume() {
        super.onResume()
        ToolsLog.log("VEVideoPublishEditActivity onResume EditRootScene")
        // Both flags reset on every resume, so a compile or return started before leaving the
        // scene does not stay marked.
        isCompiling = false
        isReturning = false
        val mediaTakeApi: MediaTakeApi? = ApiLookup.find(this)
        if (mediaTakeApi != null) {
            // In pro mode, unmuting waits until the recorder API is ready. Otherwise it runs at
            // once if the controller is found.
            if (EditorProHelper.isProMode(editModel)) {
                mediaTakeApi.getApi(EditComponentApi::class.java, null)
                    .whenApiReady(VideoRecordController::class.java) { it.setMuted(false) }
            } else {
                (mediaTakeApi.findApi(null, VideoRecordController::class.java) as VideoRecordController?)?.setMuted(false)
            }
            mediaTakeApi.getApi(EditComponentApi::class.java, null).queryApi(EditEffectApi::class.java)?.onSceneResume()
        }
        // The illegal-draft-music case is handled once per model. Marking it handled keeps later
        // resumes from switching the tab to 1 again.
        if (editModel.isDraftMusicIllegal && !DraftMusicChecker.isIllegalMusicHandled(editModel)) {
            getLazyPresenter()?.setTabIndex(1)
            DraftMusicChecker.setIllegalMusicHandled(editModel, true)
        }

        val singleImageCoverBitmapData: SingleImageCoverBitmapData? = editModel.singleImageCoverBitmapData
        // A null bitmap data counts as not reusing the texture, so image mode then preloads the
        // cover.
        val reuseTexture = singleImageCoverBitmapData != null && singleImageCoverBitmapData.isReuseTexture
        if (v4.isImageMode(editModel) && !reuseTexture) {
            getActiveSession()?.let {
                CoverPreloader.preload(it.session.currentFrame(), SceneNavigationUtils.getActivity(this))
            }
        }
        if (NleLogger.enabled) {
            // Registers a native VE operation listener; it is cleared again in onPause
            val handle = NLEMediaPublicJniJNI.NLEVEOperationEventManager_obtain()
            // A zero handle means no manager is created. No listener is added, but resultStore is
            // still assigned.
            editorManager = if (handle != 0L) NLEVEOperationEventManager(handle, false) else null
            val listener = ResultStore(this)
            resultStore = listener
            val manager = editorManager
            if (manager != null) {
                NLEMediaPublicJniJNI.NLEVEOperationEventManager_addVEOperationListener(
                    manager.LIZ, manager, NLEVEOperationListener.getCPtr(listener), listener
                )
            }
        }
    }

    /**
     * Runs on the main thread. It refreshes the edit state and then makes the same EventBus call
     * that onDestroy makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerRenderingEvent(event: TransitionEventPoster) {
        refreshEditState()
        EventBus.getDefault().LJJI(this)
    }

    /**
     * Holds the child view found inside the inflated layout, not the layout that onCreateView
     * returns.
     */
    var rootView: View? = null
    var touchInterceptLayout: TouchInterceptLayout4? = null
    var configState: EditSwitchState? = null
    var autoEnhanceChecked: Boolean = false
    /**
     * Read by nearly every handler, so it must be assigned before any lifecycle or click method
     * runs.
     */
    lateinit var editModel: VideoPublishEditModel

    var apiComponentProvider: ApiComponentProvider2? = null

    /**
     * Set in onResume only when native logging is on, and used by onPause.
     */
    var editorManager: NLEVEOperationEventManager? = null
    var resultStore: ResultStore? = null

    var isCompiling = false

    var isReturning: Boolean = false

    /**
     * Milliseconds spent in onCreateView's layout inflation and setup.
     */
    var elapsedCreateViewMs: Long = 0

    /**
     * Created in onCreateView from the gesture helper, using the computed corner radius.
     */
    var reportState: ReportState? = null

    var speedState: SpeedState? = null

    var captionRecord: CaptionRecord? = null

    var audioTrackEditor: MusicListener? = null

    var pageHost: PageHost? = null

    lateinit var audioEditService: _04u0<*>

    lateinit var listeners: List<ImageSynthesisTask>

    lateinit var runnableQueue: LinkedBlockingQueue<Runnable>

    /**
     * Reset to false in onDestroy.
     */
    var hasPendingStart = false
    /**
     * Collects subscriptions such as the topic fetch, and all of them are disposed in onDestroy.
     */
    lateinit var disposables: _0shq

    lateinit var trendingTopicService: _04u0<*>

    lateinit var scope: _01yz

    lateinit var editApi: _04u0<*>

    var isActive = false

    /**
     * Removed from the publish service in onDestroy.
     */
    lateinit var publishListener: (Any?) -> Unit

    lateinit var extraParams: Map<String, String>

    lateinit var musicTipToast: _04u0<*>

}

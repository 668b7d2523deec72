/*
 * Runs an exterior record page inside a scene. After a photo or video is captured, it shows a
 * preview scene, starts background processing, or returns a result to the calling page through the
 * presenter's finish with an Intent. Collaborators come from diContainer delegates, and view
 * models come from parentScene. onMediaPicked sends photo search straight to
 * returnPhotoSearchResult and sends other captures to a pushed ShortVideoPreviewScene or to
 * startRecording. The comment path pairs a loading dialog and a 60-second timeout with a
 * background job, and onEcommerceCommentsReturned is guarded by isFinished. onCreate must run
 * first, since it resolves hostListener and registers the album, key and camera subscriptions.
 */
package app.ui

import account.AccountService
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.keva.Keva
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.model.PageType
import com.ss.android.ugc.aweme.shortvideo.model.ReturnEcommerceCommentModel
import com.ss.android.ugc.aweme.shortvideo.model.ReturnEcommercePhotoSearchModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityBoundComponent(
    val parentScene: SceneHost,
    private val sceneId: Int,
    override val diContainer: DiContainer
) : LogicComponent(), ActivityAnchorState, DiContainerOwner, KeyDownListener {

    /**
     * Exposes this same instance as the ActivityAnchorState, so callers that go through the API
     * surface reach this component's own methods.
     */
    override val apiComponent: ActivityAnchorState = this

    /**
     * Each collaborator below is read through a delegate bound to diContainer, so the container
     * must hold the requested type before the property is first used.
     */
    private val cameraApiComponent: CameraApiComponent
            by DiInjection.inject(diContainer, CameraApiComponent::class.java, null)

    private val recordControlApi: RecordControlApi
            by DiInjection.inject(diContainer, RecordControlApi::class.java, null)

    val shortVideoContext: ShortVideoContext
            by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)

    private val controlProgressApiComponent: LighteningControlProgressApiComponent
            by DiInjection.inject(diContainer, LighteningControlProgressApiComponent::class.java, null)

    /**
     * Resolved eagerly while the object is constructed, so parentScene must already be able to
     * provide view models at that point.
     */
    val shortVideoContextViewModel: ShortVideoContextViewModel =
        SceneViewModelProviders.of(parentScene).get(ShortVideoContextViewModel::class.java)

    private val exitApiComponent: ExitApiComponent
            by DiInjection.inject(diContainer, ExitApiComponent::class.java, null)

    private val planCUIApiComponent: PlanCUIApiComponent
            by DiInjection.inject(diContainer, PlanCUIApiComponent::class.java, null)

    private val bottomTabApiComponent: BottomTabApiComponent
            by DiInjection.inject(diContainer, BottomTabApiComponent::class.java, null)

    val chooseMediaViewModel: ChooseMediaViewModel =
        SceneJediViewModels.of(parentScene).get(ChooseMediaViewModel::class.java)

    val extendAlbumApiComponent: ExtendAlbumApiComponent
            by DiInjection.inject(diContainer, ExtendAlbumApiComponent::class.java, null)

    /**
     * Built during construction from shortVideoContext, so the container must hold
     * ShortVideoContext before this class is created. Its listener calls back into this component.
     */
    val ecommerceCommentSender: ExteriorMediaProcess =
        ExteriorMediaProcess(activity, shortVideoContext, ExteriorProcessListener(this))

    /**
     * Callback bundle handed to each ShortVideoPreviewScene, wired to this component through the
     * interceptor and listener.
     */
    private val photoSearchCallbacks = PhotoSearchCallbacks().apply {
        shortVideoContext = this@ActivityBoundComponent.shortVideoContext
        interceptor = PhotoSearchInterceptor(this@ActivityBoundComponent)
        listener = PhotoSearchListener(this@ActivityBoundComponent)
    }

    /**
     * Read once at construction and null when the optional config is absent. Each flow below
     * compares it against a RecordPageKind type.
     */
    val exteriorRecordPageType: Int? =
        shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.exteriorRecordPageType

    /**
     * May be null; every use below is null-safe, so a missing presenter silently skips onBack,
     * show and finish.
     */
    val scenePresenter: ScenePresenter? by lazy { ScenePresenterFactory.create(exteriorRecordPageType) }

    /**
     * Looked up only on first use; it is made visible only for photo search in onCreate.
     */
    private val emptyTipView: TuxTextView? by lazy {
        activity.findViewById<TuxTextView>(R.id.tv_photo_search_tip)
    }

    /**
     * Timeouts are both posted and removed on this one handler; removeCallbacks only matches tasks
     * posted to the same handler.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Resolved in onCreate; calls made before then skip the preview notifications.
     */
    private var hostListener: ChooseMediaListener? = null
    /**
     * Set in onMediaPicked from the file extension and reused by startRecording, handleBack and
     * the camera observer.
     */
    private var isVideo = false
    /**
     * Non-null only while a preview scene is pushed; handleBack uses it to decide whether to pop
     * and reopen the camera.
     */
    private var previewScene: ShortVideoPreviewScene? = null
    private var loadingDialog: LoadingDialog? = null
    private var startTime: Long = 0
    var endTime: Long = 0
    /**
     * One-shot guard for onEcommerceCommentsReturned, cleared only by startRecording.
     */
    var isFinished = false
    private var timeoutTask: Runnable? = null
    /**
     * Holds the permission subscription so requestAlbum registers it at most once.
     */
    private var viewModelJob: SubscriptionHandle? = null

    /**
     * Tells the host the preview is gone, then reopens the camera for the exterior preview scene.
     */
    private fun openCamera() {
        hostListener?.onPreviewDetached(this)
        cameraApiComponent.cameraController()
            .open(
                CameraScene.EXTERIOR_PREVIEW_SCENE,
                EventFactory.openEvent(CameraAudioCommandType.OPEN_CAMERA_ECOMMERCE, DuetSource.SHOOT),
                false
            )
    }

    /**
     * Mirror of openCamera: notifies the host first, then closes the camera with a page-invisible
     * source.
     */
    private fun closeCameraPreview() {
        hostListener?.onPreviewOpened(this)
        cameraApiComponent.cameraController()
            .close(
                CameraScene.EXTERIOR_PREVIEW_SCENE,
                EventFactory.closeEvent(CameraCloseEvent.CLOSE_CAMERA_ECOMMERCE_VIDEO_PREVIEW, OperationSource.PAGE_INVISIBLE)
            )
    }

    /**
     * Pops any preview and reopens the camera. Video then re-enables recording and returns early.
     * Photo restores the bottom tab and panel that onMediaPicked hid, and the early return keeps
     * video from touching them.
     */
    fun handleBack() {
        scenePresenter?.onBack()
        val scene = previewScene
        if (scene != null) {
            NavigationUtils.requireNavigationScene(parentScene).remove(scene)
            previewScene = null
            openCamera()
        }
        if (isVideo) {
            recordControlApi.setRecordEnabled(true)
            // Drops the recorded segments so a discarded clip is not kept in the workspace.
            cameraApiComponent.recordContext().mWorkspace.segments.reset()
            return
        }
        bottomTabApiComponent.showBottomTab(true)
        planCUIApiComponent.setPanelVisible(true)
    }

    override fun onMediaPicked(path: String) {
        // Cleared before validation, so even a rejected path leaves processing off.
        shortVideoContextViewModel.setProcessing(false)
        if (!MediaPathChecker.isValid(path)) return
        // Photo search skips preview and recording entirely. Without a network it only shows a
        // toast and returns, leaving the page open with no result.
        if (exteriorRecordPageType != null && exteriorRecordPageType == RecordPageKind.PHOTO_SEARCH.type) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                val toastActivity = activity
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.k19)
                builder.isTuxToast(true)
                CreativeToasts.show(toastActivity, 6001, builder)
                return
            }
            returnPhotoSearchResult(path, PageType.TAKE_PHOTO, null, null)
            return
        }
        // Only the suffix decides: "clip.MP4" is video, while "clip.mov" or "img.jpg" is treated
        // as a photo.
        isVideo = path.endsWith(".mp4", ignoreCase = true)

        // Any page type other than AIGC, including a null config, falls back to ECOMMERCE_COMMENT.
        val kind = if (shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.exteriorRecordPageType == RecordPageKind.AIGC.type) {
            RecordPageKind.AIGC
        } else {
            RecordPageKind.ECOMMERCE_COMMENT
        }

        // Preview runs only when the flag is exactly true; a null config counts as false and goes
        // straight to startRecording.
        if (shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.showPreviewAfterRecord == true) {
            // Only photos hide the bottom tab and panel, matching what handleBack and the camera
            // observer restore for photos.
            if (!isVideo) {
                bottomTabApiComponent.showBottomTab(false)
                planCUIApiComponent.setPanelVisible(false)
            }
            val scene = ShortVideoPreviewScene(isVideo, planCUIApiComponent.getPanelState(), path, kind, photoSearchCallbacks)
            previewScene = scene
            val nav: NavigationScene = NavigationUtils.requireNavigationScene(parentScene)
            // Both settings must be applied before push, since they govern the next push on this
            // navigation scene.
            nav.interceptNextPush = true
            nav.nextPushOptions = null
            NavigationUtils.requireNavigationScene(parentScene).push(scene, null)
            // The camera is closed only after the preview is pushed, and the presenter is told
            // last.
            closeCameraPreview()
            scenePresenter?.onPreviewOpened()
        } else {
            startRecording(path)
        }
    }

    /**
     * Branches on the configured page type. ECOMMERCE_COMMENT logs, shows loading, arms the
     * timeout and launches background processing. AIGC hands the path to the presenter with a
     * callback that reopens the camera. Any other type hands it over with no callback.
     */
    fun startRecording(path: String) {
        val pageType = shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.exteriorRecordPageType
        if (pageType == RecordPageKind.ECOMMERCE_COMMENT.type) {
            val shortVideoContext = shortVideoContext
            // This local copy shadows the field for the event fields; later lines read
            // this.isVideo directly.
            val isVideo = isVideo
            val params = EventMapBuilder()
            params.putString("shoot_way", shortVideoContext.shootWay)
            params.putString("creation_id", shortVideoContext.creationId)
            params.putString("content_source", "shoot")
            if (isVideo) {
                params.putString("content_type", "video")
            } else {
                params.putString("content_type", "photo")
            }
            params.putString("previous_page", shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.previousPage)
            EventTracker.trackEventAll("video_shoot_next", params.map)
            showLoadingDialog("shoot")
            // Stops any earlier run on the shared sender before a new one starts.
            ecommerceCommentSender.cancel()
            startTime = System.currentTimeMillis()
            // Reset here so the next result callback is accepted; startTime is what
            // elapsedSinceStart and the logged duration measure from.
            isFinished = false
            var mediaType = "video"
            if (this.isVideo) {
                // The path is passed as the task's result argument, together with the media type
                // matching the timeout kind.
                scheduleTimeout(path, "video", ProcessTimeoutType.RECORD_VIDEO_PROCESS_TIMEOUT, "shoot")
            } else {
                scheduleTimeout(path, "photo", ProcessTimeoutType.RECORD_PHOTO_PROCESS_TIMEOUT, "shoot")
                mediaType = "photo"
            }
            EventReporter.reportCompressEvent(
                exteriorRecordPageType,
                ResultCode.START,
                CompressStage.COMPRESS_SAVE,
                mediaType,
                null,
                0L,
                0
            )
            val sender = ecommerceCommentSender
            // Captured as a val so the coroutine uses the value at launch, even if the field
            // changes later.
            val processVideo = this.isVideo
            sender.processStartTime = System.currentTimeMillis()
            // Runs on the background dispatcher, and the job is stored on the sender.
            sender.processJob = CoroutineScope(TaskDispatchers.background).launch {
                sender.processMedia(processVideo, path)
            }
        } else if (pageType == RecordPageKind.AIGC.type) {
            scenePresenter?.show(activity, path) { openCamera() }
        } else {
            scenePresenter?.show(activity, path, null)
        }
    }

    /**
     * Fires after 60 000 ms. Overwriting timeoutTask means cancelTimeout removes only the most
     * recently scheduled task.
     */
    fun scheduleTimeout(result: String, mediaType: String, timeoutType: ProcessTimeoutType, source: String) {
        val task = RecordTimeoutTask(this, result, mediaType, timeoutType, source)
        timeoutTask = task
        UiHelpers.postDelayed(60_000L, mainHandler, task)
    }

    private fun cancelTimeout() {
        // Does nothing when no task has been scheduled.
        timeoutTask?.let(mainHandler::removeCallbacks)
    }

    /**
     * Handles the first result after startRecording only. Success finishes with code 0, logs the
     * duration and exits. Failure may toast and then exits with -1 unless retry is set. Duration
     * example: startTime 1000 and endTime 4500 log 3500.
     */
    fun onEcommerceCommentsReturned(
        source: String,
        result: EcommerceCommentResult,
        fileSourceInfo: List<ReturnEcommerceCommentModel>?
    ) {
        if (isFinished) return
        isFinished = true
        endTime = System.currentTimeMillis()
        dismissLoading()
        cancelTimeout()
        val intent = Intent()
        if (result.success) {
            intent.putParcelableArrayListExtra("return_ecommerce_comment_model_list", ParcelableLists.toArrayList(fileSourceInfo))
            scenePresenter?.finish(activity, 0, intent)
            val duration = endTime - startTime
            if (source == "upload") {
                val closeEvent = ChooseBooleanValue(true)
                // For uploads the album is closed by pushing an albumCloseEvent into the view
                // model state.
                chooseMediaViewModel.setState { copy(albumCloseEvent = closeEvent) }
                if (fileSourceInfo != null) {
                    val shortVideoContext = shortVideoContext
                    // Counts by mediaType. Two photos and one video give pic_cnt 2, video_cnt 1
                    // and content_type "mix". Zero photos and three videos give "video". Items
                    // with any other mediaType are counted in neither total.
                    if (fileSourceInfo.isNotEmpty()) {
                        val params = EventMapBuilder()
                        var img_num = 0
                        if (fileSourceInfo.isNotEmpty()) {
                            for (it in fileSourceInfo) {
                                if (it.mediaType == "photo") img_num++
                            }
                        }
                        var video_num = 0
                        if (fileSourceInfo.isNotEmpty()) {
                            for (it in fileSourceInfo) {
                                if (it.mediaType == "video") video_num++
                            }
                        }
                        params.putString("shoot_way", shortVideoContext.shootWay)
                        params.putString("creation_id", shortVideoContext.creationId)
                        params.putInt(img_num, "pic_cnt")
                        params.putInt(video_num, "video_cnt")
                        params.putLong(duration, "duration")
                        params.putString("content_source", "upload")
                        if (img_num == 0) {
                            if (video_num != 0) {
                                params.putString("content_type", "video")
                            } else {
                                params.putString("content_type", "mix")
                            }
                        } else if (video_num == 0) {
                            params.putString("content_type", "photo")
                        } else {
                            params.putString("content_type", "mix")
                        }
                        params.putString("previous_page", shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.previousPage)
                        EventTracker.trackEventAll("compress_duration", params.map)
                    }
                }
            } else {
                if (fileSourceInfo != null) {
                    val shortVideoContext = shortVideoContext
                    // A shot yields one item. Video gives video_cnt 1 and pic_cnt 1 xor 1 = 0; a
                    // photo gives 0 and 1.
                    val video_cnt = if (isVideo) 1 else 0
                    val params = EventMapBuilder()
                    params.putString("shoot_way", shortVideoContext.shootWay)
                    params.putString("creation_id", shortVideoContext.creationId)
                    params.putInt(video_cnt xor 1, "pic_cnt")
                    params.putInt(video_cnt, "video_cnt")
                    params.putLong(duration, "duration")
                    params.putString("content_source", "shoot")
                    if (video_cnt != 0) {
                        params.putString("content_type", "video")
                    } else {
                        params.putString("content_type", "photo")
                    }
                    params.putString("previous_page", shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig?.previousPage)
                    EventTracker.trackEventAll("compress_duration", params.map)
                }
            }
            // The page exits only after the presenter has received the result intent.
            exitApiComponent.exit(null, -1L)
            return
        }
        // The failure toast is optional and independent of whether the page closes.
        if (result.showFailToast) {
            val toastActivity = activity
            val builder = CreativeToastBuilder()
            builder.message(activity.resources.getString(R.string.qsf))
            CreativeToasts.show(toastActivity, 4004, builder)
        }
        // Without retry, the page finishes with code -1 and the same empty intent, closes the
        // album for uploads, then exits.
        if (!result.retry) {
            scenePresenter?.finish(activity, -1, intent)
            if (source == "upload") {
                val closeEvent = ChooseBooleanValue(true)
                chooseMediaViewModel.setState { copy(albumCloseEvent = closeEvent) }
            }
            exitApiComponent.exit(null, -1L)
            return
        }
        // With retry, the page stays open and the sender is cancelled. isFinished stays true until
        // startRecording clears it, so further results before then are dropped.
        ecommerceCommentSender.cancel()
    }

    /**
     * Album picks close the album and use the path or URI of mediaModel. Captures use the raw
     * path. A null reqId becomes an empty string, and the page finishes with code 0.
     */
    fun returnPhotoSearchResult(result: String, pageType: PageType, mediaModel: TikTokMediaModel?, reqId: String?) {
        if (pageType == PageType.ALBUM) {
            val closeEvent = ChooseBooleanValue(true)
            chooseMediaViewModel.setState { copy(albumCloseEvent = closeEvent) }
        }
        val intent = Intent()
        // True only when the account service reports status 0 for this activity.
        val z = AccountService.getInstance().getStatus(activity) == 0
        val isPermissionGranted = PermissionResultUtils.hasWriteStoragePermission()
        val id = if (pageType == PageType.ALBUM) {
            FileUtils.getPathOrUri(mediaModel)
        } else {
            result
        }
        val returnEcommercePhotoSearchModel = ReturnEcommercePhotoSearchModel(pageType, id, isPermissionGranted, z, reqId ?: "")
        intent.putExtra("return_ecommerce_photo_search_model", returnEcommercePhotoSearchModel)
        scenePresenter?.finish(activity, 0, intent)
    }

    override fun onCreate() {
        super.onCreate()
        val diContainer = diContainer
        hostListener = diContainer.resolve(ChooseMediaListener::class.java, null)

        if (exteriorRecordPageType != null && exteriorRecordPageType == RecordPageKind.PHOTO_SEARCH.type) {
            // 0 is View.VISIBLE, so the tip shows for photo search before its text is chosen.
            emptyTipView?.let { UiHelpers.setVisibility(it, 0) }
            var firstTipShown = false
            val repo = Keva.getRepo("ecom_photo_search")
            // The repo default is true, so a missing key counts as first time. The flag is stored
            // false only when the config key equals "picture_search_legal", so the alternate text
            // shows at most once. Every other case gets the default tip.
            if (repo?.getBoolean("is_first_toast", true) == true) {
                val tips = FirstTimeTips.tipsConfig
                if (tips?.get("first_time_tips_key") == "picture_search_legal") {
                    Keva.getRepo("ecom_photo_search")?.storeBoolean("is_first_toast", false)
                    emptyTipView?.setText(R.string.mq7)
                    firstTipShown = true
                }
            }
            if (!firstTipShown) {
                emptyTipView?.setText(R.string.mmy)
            }
        }

        // Scene key events go to a handler bound to this component.
        recordControlApi.registerEventHandler(SceneKey::class.java, SceneKeyHandler(this))

        // Each change of the picked-media property routes to requestAlbum.
        BaseJediViewModel.subscribeProperty(chooseMediaViewModel, this, MediaPickedProperty) { requestAlbum() }

        // When the camera reopens after a preview, this restores what the preview disabled. Null
        // or false values are ignored.
        cameraApiComponent.cameraOpenedLiveData().observe(this, Observer { opened: Boolean? ->
            if (opened == true) {
                if (isVideo) {
                    recordControlApi.setRecordEnabled(true)
                } else {
                    bottomTabApiComponent.showBottomTab(true)
                    planCUIApiComponent.setPanelVisible(true)
                }
            }
        })
    }

    /**
     * Only the back key is consumed; other keys return false so other listeners can handle them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        handleBack()
        return true
    }

    fun dismissLoading() {
        // No-op when no dialog was created.
        loadingDialog?.let { DialogUtils.dismissSafely(it) }
    }

    /**
     * Relative to startTime, so 1000 and now 1600 give 600. Before any startRecording, startTime
     * is 0 and the result equals now.
     */
    fun elapsedSinceStart(now: Long): Long {
        return now - startTime
    }

    // Opens the album right away when the permission is already granted, otherwise waits for it.
    fun requestAlbum() {
        if (PermissionResultUtils.hasWriteStoragePermission()) {
            openAlbum()
            return
        }
        // Later calls without permission rely on the first subscription, since viewModelJob is
        // never cleared here.
        if (viewModelJob != null) return
        viewModelJob = BaseJediViewModel.subscribeProperty(chooseMediaViewModel, this, AlbumPermissionProperty) {
            // Only an explicit true opens the album; null or false keeps waiting.
            if (it == true) openAlbum()
        }
    }

    fun showLoadingDialog(source: String) {
        // Each call replaces the stored dialog, and dismissLoading only reaches the latest one.
        // The cancel listener receives the source label.
        loadingDialog = LoadingDialogFactory.create(activity, LoadingVisibility.VISIBLE_AFTER_5S, LoadingCancelListener(this, source))
        loadingDialog?.setMessage(activity.resources.getString(R.string.suq))
        loadingDialog?.let { UiHelpers.showSafely(it) }
    }

    fun openAlbum() {
        // Results arrive through a callback bound to this component.
        MediaManager.instance.requestMedia(1, 8, 0, false, AlbumRequestCallback(this))
    }

    companion object
}

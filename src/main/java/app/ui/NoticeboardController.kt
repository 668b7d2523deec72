/*
 * Publishes a noticeboard image as an auxiliary video stream during a multi-guest link session.
 * Link events, channel creation and server noticeboard messages all lead into
 * updateNoticeboardBitmap, mostly on the main thread. That method picks the newest draft with
 * review status 3 and creates the aux stream if none exists. It then renders the draft bitmap
 * padded to the channel's layout ratio, pushes it as a frame, and starts the stream once something
 * has been pushed. Review data lives in noticeboardsByNodeId and per-noticeboard states in
 * noticeboardStates, while the ids being shown sit in companion fields shared by every instance.
 * Link start, end or reset, or a missing bitmap, all go through clearTask, which stops and
 * destroys the stream, notifies dialog callbacks and resets this state.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.NoticeBoardEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.NoticeboardBizLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.common.NoticeboardConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.zoom.common.IZoomInterface
import com.bytedance.android.livesdk.comp.api.linkcore.model.AsyncAuxStreamCreateTask
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webcast.data.multi_guest_play.NoticeboardContent

/**
 * LinkStateAdapter supplies the link callbacks overridden below and the channel property read
 * throughout; with a null channel every channel event and layout lookup is skipped through the
 * null-safe calls.
 */
class NoticeboardController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    channel: DataChannel?
) : LinkStateAdapter(channel) {

    companion object {
        /**
         * Seeded with an empty string so it holds a value before any noticeboard exists; only the
         * setter of currentNoticeboardId feeds it afterwards.
         */
        private val noticeboardIdSubject = ValueSubject<String>()
            .apply { onNext("") }

        private val mediaNodeIdSubject = ValueSubject<String>()
            .apply { onNext("") }

        /**
         * Lives in the companion, so it is shared by every controller; assigning 42 publishes "42"
         * and assigning null publishes an empty string. updateNoticeboard and
         * updateNoticeboardBitmap both return early while it is null.
         */
        var currentNoticeboardId: Long? = null
            set(value) {
                field = value
                noticeboardIdSubject.onNext(value?.toString() ?: "")
            }

        /**
         * Media node whose bitmap was last pushed; updateNoticeboardBitmap compares against it to
         * skip repeat pushes, and onNoticeboardMessage sends monitor reports only for this node.
         */
        var currentPushMediaNodeId: String? = null
            set(value) {
                field = value
                mediaNodeIdSubject.onNext(value ?: "")
            }

        var pendingStreamId: String? = null

        /**
         * Compared with the rounded width/height ratio of a newly rendered bitmap to decide
         * whether a bitmap from the same node must be pushed again.
         */
        var aspectRatio: Float = 1.0f
    }

    val zoomService: IZoomInterface by ServiceDelegate("ZOOM_SERVICE")

    /**
     * Lazy, so the feature switch is read once per controller and then stays fixed; it gates state
     * transitions and the stub-image path.
     */
    val enabledFlag = lazy { FeatureSwitch9.NOTICEBOARD_ENABLED.value }

    /**
     * When true, bitmaps come through the draft cache path with single-entry caching and layout
     * padding; when false they are loaded straight from the media node.
     */
    val bitmapEnabledFlag = lazy { FeatureSwitch9.NOTICEBOARD_LAYOUT_ENABLED.value }

    val noticeboardSetting = lazy { NoticeboardConfigSetting.getSettingValue() }

    /**
     * Id of the aux stream once async creation completes; null means no stream, which both
     * createAuxStreamIfNeed and updateNoticeboardBitmap treat as the trigger to create one.
     */
    var currentStreamId: String? = null

    /**
     * Prevents a second create request while one is in flight; set in updateNoticeboardBitmap and
     * cleared by its creation callback or by stopAuxStreamAndClearRecord.
     */
    private var auxStreamCreating = false

    var surfaceView: SurfaceView? = null

    /**
     * Creates the view at most once per session and binds it to the aux stream if one already
     * exists; stopAuxStreamAndClearRecord nulls it, so the next session gets a fresh view.
     */
    fun prepareSurfaceView() {
        Logger20.info("NoticeboardController", "prepareSurfaceView")
        if (surfaceView == null) {
            Logger20.info("NoticeboardController", "surfaceView is null create new one")
            val view = SurfaceView(context)
            surfaceView = view
            currentStreamId?.let {
                Logger20.info("NoticeboardController", "prepareSurfaceView currentStreamId get success and setAuxStreamView")
                LiveInteractServices.linkCore().auxStreamService()?.setAuxStreamView(it, view)
            }
        }
    }

    /**
     * Written only through updateToolState, and true only after startAuxStream returned 0.
     */
    var auxStreamStarted = false

    val disposableBag = DisposableBag()

    @Volatile
    var disposable: DisposableTask? = null

    /**
     * Disposes the subscription and drops the reference only while it is still live; an already
     * disposed one stays referenced.
     */
    fun disposeSubscription() {
        disposable?.let {
            if (it.isDisposed.isFalse()) {
                it.dispose()
                disposable = null
            }
        }
    }

    /**
     * Review info per media node id; status 3 marks a draft as eligible for pushing, and the
     * newest lastEditTime wins when several are eligible.
     */
    val noticeboardsByNodeId: HashMap<String, ReviewInfo> = HashMap()

    /**
     * State per noticeboard id, replaced by the result of trans in onNoticeboardMessage and
     * cleared when the session stops.
     */
    val noticeboardStates = ConcurrentHashMap<Long, NoticeboardValueHolder>()

    // Falls back to the current noticeboard when no id is given.
    fun getState(noticeboardId: Long?): NoticeboardValueHolder {
        // If both ids are null, or no state was ever stored for the id, UNKNOWN is returned
        // instead of null, so callers can read value without a check.
        return (noticeboardId ?: currentNoticeboardId)?.let {
            noticeboardStates[it]
        } ?: NoticeboardValueHolder.UNKNOWN
    }

    /**
     * Holds one (image path, bitmap, background color) entry, plus the stub image and a flag
     * recording whether the stub was requested.
     */
    val bitmapCache = BitmapCache()

    /**
     * Returns the bitmap to push for a media node, or null after triggering a link reset. With the
     * layout flag on, the draft cache's image path keys a one-entry cache; a miss loads the bitmap
     * and stores it under that path. A missing path yields null without loading anything.
     */
    fun getBitmapFromMediaNodeId(mediaNodeId: String): Bitmap? {
        var resultBitmap: Bitmap?
        Logger20.trace("getBitmapFromMediaNodeId mediaNodeId=$mediaNodeId")
        val cache = bitmapCache
        val channel = channel
        if (bitmapEnabledFlag.value) {
            val imagePath = DraftCacheManager.getInstance().findFirstByKey(mediaNodeId)?.contentImagePath
            if (imagePath != null) {
                // The lock covers only the lookup; the load on a miss runs outside it, so two
                // callers may both load the same image.
                resultBitmap = synchronized(cache) {
                    val cachedKey = cache.entry?.first
                    val cachedBitmap = cache.entry?.second
                    if (cachedKey == imagePath && MultiCanvasUtils.isValidBitmap(cachedBitmap)) {
                        Logger20.debug("NoticeboardSingleCache", "cache hit. key=$imagePath")
                        cachedBitmap
                    } else {
                        Logger20.debug("NoticeboardSingleCache", "cache not hit. key=$imagePath")
                        null
                    }
                }
                if (resultBitmap == null) {
                    resultBitmap = MultiCanvasUtils.getBitmapByMediaNodeId(mediaNodeId)
                    resultBitmap?.let { bitmap ->
                        cache.put(bitmap, imagePath)
                    }
                }
                val origin = resultBitmap
                if (origin != null) {
                    val entry = cache.entry
                    val cachedColor = entry?.third
                    // The cached color is reused only when the cache still holds this same bitmap
                    // object and the color is non-zero, so a zero color is always computed again.
                    val backgroundColor = if (entry?.second == origin && cachedColor != null && cachedColor != 0) {
                        Logger20.debug("NoticeboardSingleCache", "color cache hit. color=$cachedColor")
                        cachedColor
                    } else {
                        Logger20.debug("NoticeboardSingleCache", "color cache not hit.")
                        NoticeboardUtils.extractBackgroundColor(origin)
                    }
                    Logger20.debug("NoticeboardUtils", "[toLayoutSize] origin ${origin.width} ${origin.height}")
                    // Without valid layout info, or with a zero-sized bitmap, the original bitmap
                    // is returned unpadded; stopAuxStreamAndClearRecord publishes an empty 0 x 0
                    // layout when a session ends.
                    val channelLayoutInfo: NoticeboardLayoutInfo? = channel?.cd0(NoticeboardBizLayoutChannel::class.java)
                    if (channelLayoutInfo != null && !channelLayoutInfo.isValid().isNotTrue) {
                        val width = origin.width
                        val height = origin.height
                        if (width > 0 && height > 0) {
                            val layoutWidth = channelLayoutInfo.layoutWidth
                            val layoutHeight = channelLayoutInfo.layoutHeight
                            // Width over height of the target layout, e.g. 1280 x 720 gives about
                            // 1.78.
                            val layoutRatio = layoutWidth / layoutHeight
                            val startRatio = NoticeboardConfigSetting.getSettingValue().startRatio
                            val endRatio = NoticeboardConfigSetting.getSettingValue().endRatio
                            // Bitmaps whose layout ratio lies in the configured range are pushed unchanged,
                            // others are padded with the background color to the layout's ratio.
                            if (startRatio > 0f && endRatio > 0f && layoutRatio >= startRatio && layoutRatio <= endRatio) {
                                Logger20.debug("NoticeboardUtils", "[toLayoutSize] keep origin")
                            } else {
                                val newWidth: Int
                                val newHeight: Int
                                // Landscape layouts widen the canvas and center horizontally;
                                // other layouts heighten it and center vertically. A 100 x 100
                                // bitmap for a 200 x 100 layout becomes 200 x 100 drawn at left
                                // 50; for a 100 x 200 layout it becomes 100 x 200 drawn at top 50.
                                // A square layout takes the second branch and yields a same-size
                                // copy.
                                if (layoutWidth > layoutHeight) {
                                    newWidth = (width * layoutRatio).toInt()
                                    newHeight = height
                                } else {
                                    newHeight = (height * (layoutHeight / layoutWidth)).toInt()
                                    newWidth = width
                                }
                                val left = if (layoutWidth > layoutHeight) (newWidth - width) / 2.0f else 0f
                                val top = if (layoutWidth > layoutHeight) 0f else (newHeight - height) / 2.0f

                                Logger20.debug("NoticeboardUtils", "[toLayoutSize] $layoutWidth $layoutHeight $newWidth $newHeight $left $top")
                                // The canvas is filled with the background color first, then the
                                // original is drawn over it at the centered offset.
                                resultBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888).apply {
                                    Canvas(this).apply {
                                        drawColor(backgroundColor)
                                        drawBitmap(origin, left, top, null)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                resultBitmap = null
            }
        } else {
            resultBitmap = MultiCanvasUtils.getBitmapByMediaNodeId(mediaNodeId)
        }
        // A null bitmap ends the whole session through onLinkReset, which clears on the main
        // thread; callers still receive null and skip the push.
        if (resultBitmap == null) {
            Logger20.info("NoticeboardController", "getBitmapFromMediaNodeId mediaNodeId=$mediaNodeId resultBitmap is null end noticeboard immediately.")
            onLinkReset()
        }
        return resultBitmap
    }

    var pendingSource: String = ""
    /**
     * Version of the last handled message; -1 means none yet, so the first positive version always
     * passes the check in onNoticeboardMessage.
     */
    var lastVersion = -1L

    /**
     * Seat changes only re-run the push logic; review and state data stay untouched.
     */
    override fun onSeatChanged(result: Int) {
        runOnMainThread { updateNoticeboardBitmap("onSeatChanged result=$result") }
    }

    override fun onLinkStart() {
        runOnMainThread { clearTask(SessionEndReason.LINK_START) }
    }

    override fun onLinkEnd() {
        runOnMainThread { clearTask(SessionEndReason.LINK_END) }
        // Apart from the main-thread clear, the recorded state is reset to 0 with no stream on an
        // IO coroutine, independent of the clear.
        CoroutineScope(Dispatchers.IO).launch { NoticeboardUtils.updateRecordState(0, null) }
    }

    override fun onLinkReset() {
        runOnMainThread { clearTask(SessionEndReason.LINK_RESET) }
    }

    /**
     * Replays noticeboard contents saved in a resume response as if they were live messages tagged
     * "resume". They run at once on the main thread when the aux stream service auto-joins;
     * otherwise they wait in pendingTasks, which clearTask discards. The channel listener is
     * registered on every call, resume or not.
     */
    override fun onChannelCreated(result: CreateChannelResult) {
        Logger20.info("NoticeboardController", "onCreateChannelSuccess")
        channelCreated = true
        if (result.isResume && result.resumeResp?.multiGuestRespExtra?.data?.noticeboardContents != null) {
            Logger20.info("NoticeboardController", "Found canvas need to resume")
            if (LiveInteractServices.linkCore().auxStreamService()?.isAutoJoin() == true) {
                runOnMainThread {
                    result.resumeResp?.multiGuestRespExtra?.data?.noticeboardContents?.forEach {
                        onNoticeboardMessage(it, "resume")
                    }
                }
            } else {
                // Resumed later, once the aux stream service is ready.
                pendingTasks.add(Runnable {
                    result.resumeResp?.multiGuestRespExtra?.data?.noticeboardContents?.forEach {
                        onNoticeboardMessage(it, "resume")
                    }
                })
            }
        }
        LiveInteractServices.linkCore().registerChannelListener(createChannelListener)
    }

    override fun onStateUpdate(request: NoticeboardRequest) {
        runOnMainThread { updateNoticeboard(request) }
    }

    /**
     * Both checks reflect feature switches only, not the actual link state.
     */
    override fun isLinking(): Boolean = bitmapEnabledFlag.value

    override fun isConnected(): Boolean = isNoticeboardEnabled()

    /**
     * Queued resume replays and the single subscription are dropped first, then the stream and
     * records are torn down, and finally the review subscriptions and id requests registered in
     * disposableBag are cleared.
     */
    fun clearTask(source: SessionEndReason) {
        Logger20.debug("NoticeboardController", "clearTask, source=$source")

        pendingTasks.clear()

        disposeSubscription()

        stopAuxStreamAndClearRecord(source)

        disposableBag.clear()
    }

    fun stopAuxStreamAndClearRecord(source: SessionEndReason) {
        Logger20.info("NoticeboardController", "stopAuxStreamAndClearRecord")
        // auxStreamStarted is read here, before updateToolState(false) resets it below, so a
        // started stream is stopped before any existing one is destroyed.
        currentStreamId?.let { streamId ->
            if (auxStreamStarted) {
                Logger20.info("NoticeboardController", "stopAuxStreamAndClearRecord stopAuxStream")
                LiveInteractServices.linkCore().auxStreamService()?.stopAuxStream(streamId)
            }
            Logger20.info("NoticeboardController", "stopAuxStreamAndClearRecord destroyAuxStream")
            LiveInteractServices.linkCore().auxStreamService()?.destroyAuxStream(streamId)
        }


        // The server-side stop task runs only when a noticeboard id was active and the latest
        // completed draft is either missing or not draftVersion 2.
        if (currentNoticeboardId != null && DraftCacheManager.getInstance().getLatestCompleted()
                ?.takeIf { it.draftVersion == 2 } == null
        ) {
            ObservableData.io().execute(NoticeboardStopTask.INSTANCE)
        }


        pendingStreamId = null
        // Setting this to null also publishes an empty string through its subject.
        currentNoticeboardId = null

        currentStreamId = null
        pendingStreamId = null
        auxStreamCreating = false

        updateToolState(false)

        // Every dialog callback of every tracked node gets onStop with a process-end event before
        // the map is cleared; callbacks whose get() returns null are skipped.
        noticeboardsByNodeId.forEach { (mediaNodeId, info) ->
            info.outerCallbackList.forEach {
                it.get()
                    ?.onStop(
                        NoticeboardData(2, 0L, mediaNodeId),
                        EventMeta.NOTICEBOARD_PROCESS_END,
                        null
                    )
            }
        }

        noticeboardsByNodeId.clear()
        currentPushMediaNodeId = null

        surfaceView = null
        // currentStreamId was nulled above, so the record is reset with a null stream id.
        NoticeboardUtils.updateRecordState(0, currentStreamId)
        CanvasTracker.isResume = false
        noticeboardStates.clear()

        // The sticker renderer is returned to normal mode and released; then listeners receive the
        // end event with its reason and an empty 0 x 0 layout.
        val configHolder = StickerConfigHolder3
        configHolder.renderer?.setMode(RenderMode.NORMAL)
        configHolder.renderer = null
        channel?.Py0(NoticeBoardEndEvent::class.java, source)
        channel?.nU(NoticeboardBizLayoutChannel::class.java, NoticeboardLayoutInfo("", 0.0f, 0.0f))
    }

    /**
     * Stores whether the aux stream is running; the tools-state event goes out only when
     * DebugFlags8 is enabled and a channel exists.
     */
    fun updateToolState(isOpen: Boolean) {
        auxStreamStarted = isOpen

        channel?.let {
            if (DebugFlags8.isEnabled()) {

                it.Py0(
                    ToolsTypeStateUpdateEvent::class.java, UpdateEvent(
                        source = StreamSource.NOTICE_BOARD, open = isOpen
                    )
                )
            }
        }
    }

    /**
     * Brings the aux stream in line with current data and does nothing without a current
     * noticeboard id. With the feature on and state 4 or 5 it handles only the stub image and
     * returns; otherwise it pushes the newest status-3 draft.
     */
    fun updateNoticeboardBitmap(source: String) {
        Logger20.info("NoticeboardController", "update source=$source")

        currentNoticeboardId ?: return

        if (isNoticeboardEnabled()) {
            val state = getState(null).value
            // In these states the stub image is pushed instead of a noticeboard.
            if (state == 4 || state == 5) {

                if (!auxStreamStarted) {
                    val cache = bitmapCache
                    val onStubStart = { NoticeboardUtils.updateRecordState(state, currentStreamId) }
                    val callback = StubBitmapCallback(this)
                    // stubRequested lets the stub be requested once per cache, so later calls in
                    // these states return at once, including after a failed load, which leaves
                    // stubBitmap unchanged.
                    if (!cache.stubRequested) {
                        cache.stubRequested = true
                        onStubStart()
                        val stub = cache.stubBitmap
                        val onStubLoaded: (Bitmap?) -> Unit = { loaded ->
                            if (loaded != null) {
                                cache.stubBitmap = loaded
                                callback.invoke(loaded)
                            }
                        }
                        // A valid cached stub is delivered synchronously; otherwise it is fetched
                        // from the configured stubUrl on the IO scheduler and delivered on the
                        // main thread, and an error delivers null, which is ignored.
                        if (!MultiCanvasUtils.isValidBitmap(stub)) {
                            ImageLoader.load(ImageModel.genBy(NoticeboardConfigSetting.getSettingValue().stubUrl))
                                .runOn(ObservableData.io())
                                .deliverOn(MainThreadScheduler.get())
                                .subscribe({ onStubLoaded(it) }, { onStubLoaded(null) })
                            return
                        }
                        onStubLoaded(stub)
                    }
                }
                return
            }
        }

        // Picks the status-3 entry with the largest lastEditTime: nodes A at t=100 and B at t=200,
        // both at status 3, select B. With no such entry nothing is pushed and the record state is
        // not updated.
        val sharedCandidate = noticeboardsByNodeId.filterValues { it.status == 3 }.maxByOrNull { it.value.lastEditTime }

        if (sharedCandidate != null) {
            val (shouldPushMediaNodeId, _) = sharedCandidate

            // If the creation callback has not run by the time control returns, currentStreamId is
            // still null and the push below is skipped on this call.
            if (currentStreamId == null && !auxStreamCreating) {
                Logger20.info("NoticeboardController", "update currentStreamId is null and call create auxstream")
                auxStreamCreating = true
                createAuxStreamIfNeed(null, null) { auxStreamCreating = false }
            }

            currentStreamId?.let { streamId ->
                Logger20.info("NoticeboardController", "update get currentStreamId success")
                getBitmapFromMediaNodeId(shouldPushMediaNodeId)?.let { currentBitmap ->
                    Logger20.info("NoticeboardController", "update getBitmapFromMediaNodeId success")
                    val sameMediaNode = shouldPushMediaNodeId == currentPushMediaNodeId
                    val startedAuxStream = auxStreamStarted

                    // A push is skipped only when the same node is already on a started stream and
                    // either both feature switches are off or the new bitmap's rounded
                    // width/height equals aspectRatio. For example, the same node at 1.0 against
                    // aspectRatio 1.0 is not pushed again.
                    if (!(sameMediaNode && startedAuxStream && (!bitmapEnabledFlag.value && !isNoticeboardEnabled() || NoticeboardUtils.roundRatio(currentBitmap.width.toFloat() / currentBitmap.height) == aspectRatio))) {
                        Logger20.info("NoticeboardController", "update bitmap shouldPushMediaNodeId=$shouldPushMediaNodeId currentPushMediaNodeId=$currentPushMediaNodeId startedAuxStream=$startedAuxStream")

                        // The video config is updated to the bitmap before the frame is pushed,
                        // and the pushed node is recorded only after both calls.
                        LiveInteractServices.linkCore().auxStreamService()
                            ?.updateAuxStreamVideoConfig(streamId, NoticeboardUtils.toVideoConfig(currentBitmap))
                        LiveInteractServices.linkCore().auxStreamService()
                            ?.pushAuxStreamFrame(streamId, NoticeboardUtils.toVideoFrame(currentBitmap, false))
                        currentPushMediaNodeId = shouldPushMediaNodeId
                    }
                }

                prepareSurfaceView()

                // The stream starts only once some node has been pushed; a start result of 0
                // counts as running, and a failure while the link state is offline shows a toast.
                if (!auxStreamStarted && currentPushMediaNodeId != null) {
                    Logger20.info("NoticeboardController", "startedAuxStream begin")
                    currentStreamId?.let {
                        val startResult = LiveInteractServices.linkCore().auxStreamService()?.startAuxStream(it)
                        Logger20.info("NoticeboardController", "startedAuxStream startResult=$startResult")
                        updateToolState(startResult == 0)
                        if (!auxStreamStarted && LiveInteractServices.linkState().isOffline()) {
                            ToastUtils.show("fail to start aux stream callResult=$startResult")
                        }
                    }
                }
            }

            // Records the current noticeboard's state value with the stream id, which may still be
            // null while creation is pending.
            NoticeboardUtils.updateRecordState(getState(null).value, currentStreamId)
        }
    }

    /**
     * Proceeds only when the local RTC user has a linkMicId. The request is applied only in the
     * creation callback, so if a stream already exists, createAuxStreamIfNeed does nothing and
     * updateNoticeboard is not called from here.
     */
    fun createNoticeboardActually(
        request: NoticeboardRequest, bitmap: Bitmap
    ) {
        LiveInteractServices.linkCore().auxStreamService()?.getSelfRtcUserInfo()?.linkMicId?.let {
            Logger20.info("NoticeboardController", "createNoticeboardActually get bitmap success")
            createAuxStreamIfNeed(
                null, bitmap
            ) {
                updateNoticeboard(request)
            }
        }
    }

    fun isNoticeboardEnabled(): Boolean {
        return enabledFlag.value
    }

    /**
     * Registers the request's media node with a fresh status-0 ReviewInfo, replacing any earlier
     * entry together with its callbacks. It then starts the review subscription and the id
     * request, both registered in disposableBag so clearTask cancels them.
     */
    fun updateNoticeboard(request: NoticeboardRequest) {
        currentNoticeboardId ?: return

        Logger20.info("NoticeboardController", "updateNoticeboard begin")

        // Handed to both the stored ReviewInfo and subscribeReview, which ties the map entry to
        // its review subscription.
        val reviewSignal = EventSubject<Unit>()
        noticeboardsByNodeId[request.mediaNodeId] = ReviewInfo(
            lastEditTime = System.currentTimeMillis(),
            status = 0,
            text = request.isText,
            draftId = request.draftId,
            hasTopText = request.topText.isNotEmpty(),
            outerCallbackList = ArrayList(),
            disposable = reviewSignal,
            noticeboardTemplateId = request.templateId
        )
        noticeboardsByNodeId[request.mediaNodeId]?.let {
            request.noticeboardDialogCallbackRef?.let { it1 ->
                it.outerCallbackList.add(
                    it1
                )
            }
        }
        NoticeboardUtils.subscribeReview(noticeboardsByNodeId, disposableBag, request, reviewSignal)
        NoticeboardUtils.requestNoticeboardId(
            disposableBag,
            NoticeboardIdCallback(this),
            request,
            1,
            request.imageLocalPath,
            NoticeboardRequestCallback(request, this)
        )
    }

    @Volatile
    var channelCreated = true

    val createChannelListener = CreateChannelListener(this)

    val channelObserver = NoticeboardChannelObserver(this, channel)

    val stateObserver = NoticeboardObserver(this, 2)

    /**
     * Deferred resume replays added by onChannelCreated; clearTask empties the list.
     */
    val pendingTasks: MutableList<Runnable> = ArrayList()

    /**
     * Applies a server message in order: version filtering, review status updates to the draft
     * cache and the local map, a state transition, monitor reports, then a push attempt. Every
     * path that passes the version check ends in updateNoticeboardBitmap.
     */
    fun onNoticeboardMessage(content: NoticeboardContent, source: String) {
        val version = content.version
        // Messages older than the last handled one are dropped.
        if (version > 0L && version <= lastVersion) {
            Logger20.info("NoticeboardController", "NoticeboardMessage received version check not pass, source=$source")
            return
        }
        // Versions of 0 or below skip the check and still overwrite lastVersion. After 5, a 0 is
        // accepted and resets it to 0, so a following 3 passes; a positive 5 after 5 is dropped,
        // while 6 passes.
        lastVersion = version
        val lastReviewInfo = content.lastReviewInfo
        if (lastReviewInfo != null) {
            DraftCacheManager.getInstance().updateReviewStatus(channel, Pair(lastReviewInfo.mediaNodeId, lastReviewInfo.reviewStatus))
            if (noticeboardsByNodeId.containsKey(lastReviewInfo.mediaNodeId)) {
                noticeboardsByNodeId[lastReviewInfo.mediaNodeId]?.status = lastReviewInfo.reviewStatus
            }
        }
        val noticeboardId = content.noticeboardId
        val status = content.status
        if (isNoticeboardEnabled()) {
            // The transition starts from the stored state for the message's id, or the current
            // one, or UNKNOWN, and its callback stores the result under the message's id.
            getState(noticeboardId).trans(status, channel, { newState -> noticeboardStates[noticeboardId] = newState }, null)
        }
        NoticeboardUtils.reportReviewStatus(lastReviewInfo?.reviewStatus)
        if (lastReviewInfo != null) {
            val info = lastReviewInfo.mediaNodeId?.let { noticeboardsByNodeId[it] }
            Logger20.debug("NoticeboardController", "Noticeboard Message update medianodeId=${lastReviewInfo.mediaNodeId} reviewStatus=${lastReviewInfo.reviewStatus}")
            val reviewStatus = lastReviewInfo.reviewStatus
            // Statuses 6 and 5 are reported as failed and reject, and only for the node currently
            // on the stream.
            if (reviewStatus == 6 || reviewStatus == 5) {
                if (currentPushMediaNodeId == lastReviewInfo.mediaNodeId) {
                    NoticeboardMonitor.report(
                        ServerAction.CREATE, NoticeboardStage.REVIEW_PASS, "",
                        if (lastReviewInfo.reviewStatus == 6) "failed" else "reject"
                    )
                }
            }
            val passedStatus = lastReviewInfo.reviewStatus
            // Status 3 or 4 counts as passed. Without a local ReviewInfo for the node, the method
            // pushes and returns; for the pushed node an apply failure is reported first.
            if (passedStatus == 3 || passedStatus == 4) {
                if (currentPushMediaNodeId == lastReviewInfo.mediaNodeId) {
                    NoticeboardMonitor.report(ServerAction.CREATE, NoticeboardStage.REVIEW_PASS, "0", "")
                    if (info == null) {
                        NoticeboardMonitor.report(ServerAction.CREATE, NoticeboardStage.APPLY, "", "Not contain media node id")
                        updateNoticeboardBitmap(source)
                        return
                    }
                } else if (info == null) {
                    updateNoticeboardBitmap(source)
                    return
                }
                if (currentPushMediaNodeId == lastReviewInfo.mediaNodeId) {
                    NoticeboardMonitor.report(ServerAction.CREATE, NoticeboardStage.APPLY, "0", "")
                }
                val cacheManager = DraftCacheManager.getInstance()
                val draftKey = info.noticeboardTemplateId
                // The draft cache is read under its own lock, keyed by the template id, to get the
                // content and style types for the show report.
                val draftItem = synchronized(cacheManager.getCache()) {
                    cacheManager.getCache().get(draftKey) as DraftItem?
                }
                if (draftItem != null) {
                    CanvasTracker.reportShow(
                        info.text, info.draftId, info.hasTopText,
                        draftItem.contentType, draftItem.styleType, CanvasTracker.isResume, "in_spots"
                    )
                }
            }
        }
        updateNoticeboardBitmap(source)
    }

    /**
     * Starts an asynchronous create only while no stream id is held; on success the new id is
     * stored in currentStreamId before callBack runs. A null bitmap is still passed to the config
     * and frame builders.
     */
    fun createAuxStreamIfNeed(
        resumeStreamId: String?,
        currentBitmap: Bitmap?,
        callBack: ((String) -> Unit)?,
    ) {

        Logger20.info("NoticeboardController", "createAuxStreamIfNeed resumeStreamId=$resumeStreamId currentBitmap=$currentBitmap")

        if (currentStreamId == null) {
            Logger20.info("NoticeboardController", "createAuxStreamIfNeed create auxstream")
            val onCreated: (String) -> Unit = { streamId ->
                currentStreamId = streamId
                callBack?.invoke(streamId)
            }
            val config = AuxStreamConfig().also {
                it.videoConfig = NoticeboardUtils.toVideoConfig(currentBitmap)
                it.resumeStreamId = resumeStreamId
                it.videoFrame = NoticeboardUtils.toVideoFrame(currentBitmap, false)
            }

            val createStreamCallback = AuxStreamCallback(onCreated)

            LiveInteractServices.linkCore().asyncAuxStreamService()
                ?.createAuxStream(AsyncAuxStreamCreateTask(config, createStreamCallback))
        }
    }
}

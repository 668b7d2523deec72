/*
 * Drives one live link-mic feed card. setStatsListener stores the package data, creates the layout
 * controller through ILinkMicService and sets initialized. attachView sets layoutAttached and
 * hands the render view to a renderer that getOrCreateMode picks or builds. Layout, window and SEI
 * frame events then reach that renderer through runOrFallback, which acts only while isReady holds
 * and otherwise runs an optional fallback or drops the event. SEI frames go through handleTx and
 * checkFirstFrame, which may park one frame in pendingTx until resume replays it.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedPreviewFirstFrameOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestFeedPreviewOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostAddFeedComponentsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean

class CommonLinkMicFeedViewManager : LinkMicPrecheckCallback, MultiGuestFeedViewCallback {
    /**
     * Set by setStatsListener. Together with layoutAttached it gates every runOrFallback call
     * through isReady.
     */
    val initialized = AtomicBoolean(false)
    /**
     * Set by attachView for any non-null layout, even one that is not a VideoRenderView.
     */
    val layoutAttached = AtomicBoolean(false)
    /**
     * The active renderer. getOrCreateMode replaces it, and releaseMask or getOrCreateMode clears
     * it after release().
     */
    var currentMode: LinkMicRenderer? = null
    var layoutController: LinkMicLayoutController? = null

    val linkState = ZoomAudienceModel(null)
    val audienceModel = LiveShowAudienceModel(null)
    var previewWidth = 0
    var startOffset = 0
    var endOffset = 0
    var layoutIndex = 0
    var bounds = Rect()
    /**
     * Passed to getOrCreateMode both as the requested mode and as configMode. buildRenderer builds
     * only for 2 or 4, so any other requested value leaves currentMode null.
     */
    var configMode = if (LinkMicMultiGuestShareBgOptSetting.isEnable()) -1 else 0
    var container: FrameLayout? = null
    var renderView: VideoRenderView? = null
    var sizePair: Pair<Int, Int> = Pair(0, 0)

    val listener = LayoutChangeListener(this)

    val lazyHolder: LazyHolder = LazyHolders.create(LazyHolderInitializer(this))

    var packageData: LinkMicFeedPackageData? = null
    var timestamp: Long = 0

    var seiData: SeiAppData? = null
    var onRectChanged: ((Rect) -> Unit)? = null
    var windowListener: FeedBinder? = null
    var linkMicSession: LinkMicViewCallback? = null
    var dataSink: DataSink? = null

    var retryCount: Int = 0
    var maxRetry: Int = 0
    var layoutParams: ViewGroup.LayoutParams? = null

    /**
     * Branches on the global LinkMicConstants.MODE_CURRENT. status falls back to 0 without package
     * data. Example: in case 5 with null packageData, null != 1 is true, so the result is true. In
     * case 2 the null comparisons with 3 and 2 also both pass.
     */
    override val isPrepared: Boolean
        get() {
            val data = packageData
            val status = data?.followStatus ?: 0

            return when (LinkMicConstants.MODE_CURRENT) {
                -1 -> LinkMicConstants.MODE_SOURCE != 3
                0 -> false
                1 -> MultiGuestPermissionSettingUtil.isInteractionType(status)
                2 -> !MultiGuestPermissionSettingUtil.isSpecificRequestType(status) &&
                        data?.followStatus != 3 && data?.followStatus != 2
                3 -> !MultiGuestPermissionSettingUtil.isSpecificRequestType(status)
                4 -> MultiGuestPermissionSettingUtil.isSpecificRequestType(status)
                5 -> data?.followStatus != 1
                else -> true
            }
        }
    var notAddViewOpt = false

    /**
     * Maps the renderer's class to the mode codes that getOrCreateMode compares against. Both the
     * mask and voice chat renderers report 4, and a null renderer reports 0.
     */
    val modeType: Int
        get() =
            when (currentMode) {
                is MultiGuestFeedMaskHandler -> 4
                is LinkMicAnchorInfo -> 2
                is VoiceChatFeedHandler -> 4
                else -> 0
            }


    /**
     * Pauses the controller and drops the renderer. For live types other than 7, it then removes
     * the render view, unless the session reports a detach for the current offsets.
     */
    fun releaseMask() {
        layoutController?.pause()
        currentMode?.release()
        currentMode = null
        logInfo("no sei parsed, release window mask.")
        // Live type 7 keeps its render view attached and visible.
        if (packageData?.liveType == 7) {
            return
        }
        // The view is removed only when layoutParams is set and renderView is a View.
        layoutParams?.let {
            val view = renderView
            if (view is View) {
                val isDrag: Boolean? = linkMicSession?.checkDetach(
                    startOffset,
                    endOffset,
                    view
                )
                // A true result from checkDetach leaves the view untouched.
                if (isTrue(isDrag)) {
                    return
                }
                if (startOffset > endOffset) {
                    HandlerHook.viewPostDelay(
                        renderView as View,
                        Runnable { renderView?.removeSelf() },
                        20L
                    )
                } else {
                    HandlerHook.viewPostDelay(
                        renderView as View,
                        Runnable { renderView?.removeSelf() },
                        20L
                    )
                }
                (renderView as? View)?.let { ViewUtils.setAlpha(it, 0F) }
            }
        }
    }

    /**
     * Example: initialized and attached but not dragging gives false when the preview opt setting
     * is on, and true when it is off.
     */
    fun isReady(): Boolean {
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable()) {
            if (initialized.get()&&layoutAttached.get()&&linkMicSession?.isDragging() == true) {
                return true
            }
        }else{
            if (initialized.get()&&layoutAttached.get()) {
                return true
            }
        }
        return false
    }

    /**
     * With the preview opt setting on, a frame is never dropped: when ready it is handled on the
     * calling thread, otherwise it is posted to the main thread. With the setting off, frames that
     * arrive before isReady are discarded.
     */
    override fun setCardCallback(tx: SeiFrameInfo) {
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable()) {
            runOrFallback({
                handleTx(tx)
            }, {
                runOnMainThread { handleTx(tx) }
            })
        }else{
            runOrFallback({
                runOnMainThread {
                    handleTx(tx)
                }
            }, null)
        }
    }

    override fun setPlayerCallback(linkMicCallback: LinkMicViewCallback) {
        this.linkMicSession = linkMicCallback
    }

    /**
     * A null layout returns before layoutAttached is set, so readiness is unchanged.
     */
    override fun attachView(
        layout: FrameLayout?,
        layoutType: Int,
        previewWidth: Int,
        layoutIndex: Int
    ) {
        if (null == layout) {
            return
        }
        // Set before runOrFallback so that this same call can already pass isReady.
        layoutAttached.set(true)
        runOrFallback({
            runOnMainThread {
                this.renderView = layout as? VideoRenderView
                // Removing before adding keeps repeated attachView calls from registering the
                // listener twice.
                this.renderView?.removeOnLayoutChangeListener(this.listener)
                this.renderView?.addOnLayoutChangeListener(this.listener)
                val modeHandler = getOrCreateMode(configMode, linkState)
                // Each renderer type takes a different subset of the arguments. Only the anchor
                // renderer receives layoutIndex, as its stage.
                when {
                    modeHandler is MultiGuestFeedMaskHandler -> modeHandler.apply {
                        this.setSizePair(sizePair)
                        this.setLayoutType(layoutType)
                        this.setRenderView(layout)
                        this.setPreviewWidth(previewWidth)
                    }

                    modeHandler is LinkMicAnchorInfo -> modeHandler.apply {
                        this.setRenderContainer(layout)
                        this.setPreviewWidth(previewWidth)
                        this.setStage(layoutIndex)
                    }

                    modeHandler is VoiceChatFeedHandler -> modeHandler.apply {
                        this.setSizePair(sizePair)
                        this.setContainer(layout)
                        this.setPreviewWidth(previewWidth)
                    }
                }
            }
        }, null)
    }

    /**
     * The window list reaches the renderer on the main thread only when ready, and is otherwise
     * dropped.
     */
    override fun onWindowsUpdated(previewStyle: Int, windowList: MutableList<CohostVideoView>) {
        logInfo("onWindowStateChanged, ${windowList.size}")
        val traceParams = TraceMonitorFlush.globalTraceParams
        runOrFallback({
            runOnMainThread {
                currentMode?.updateWindows(previewStyle, windowList)
            }
        }, null)
    }

    override fun onLayoutChanged(windowList: LayoutInfo) {
        runOrFallback({
            runOnMainThread {
                currentMode?.onLayoutChanged(windowList)
            }
        }, null)
    }

    override fun isPlaying(): Boolean {
        return seiData?.isPlaying() == true
    }

    /**
     * Only the mask and voice chat renderers accept a texture view. A co-host renderer ignores it.
     */
    override fun attachTextureView(
        width: Int,
        height: Int,
        view: View?
    ) {
        if (null == view) {
            return
        }
        runOrFallback({
            runOnMainThread {
                val mode = getOrCreateMode(configMode, linkState)
                if (mode is MultiGuestFeedMaskHandler) {
                    mode.setTextureView(view, width, height)
                } else if (mode is VoiceChatFeedHandler) {
                    mode.setTextureView(view, width, height)
                }
            }
        }, null)
    }

    override fun resume() {
        // pendingTx is cleared before the replay, because handleTx may park the frame again
        // through checkFirstFrame and must not have that assignment wiped.
        pendingTx?.let {
            pendingTx = null
            handleTx(it)
        }
    }

    /**
     * Both branches do the same work. The opt path runs on the caller's thread and resets
     * LatencyTracker first, while the other path posts to the main thread. packageData is stored
     * before the null checks, so missing context, userId or roomId returns with data saved but
     * initialized still false and layoutController unchanged.
     */
    override fun setStatsListener(initData: LinkMicFeedPackageData) {
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable()) {
            LatencyTracker.resetAll()
            packageData = initData
            val linkMicService = ServiceLocator.getService(ILinkMicService::class.java)
            // Live type 7 gets the "live_voice" multi-room id, and search pages get the SEARCH
            // scene.
            layoutController = linkMicService.createLinkMic(
                context = initData.context ?: return,
                userId = initData.userId ?: return,
                roomId = initData.roomId ?: return,
                multiRoomId = if (initData.liveType == 7) "live_voice" else "",
                isDrag = false,
                cardType = if (initData.pageType?.let { it == CardType.SEARCH } == true) FeedScene.SEARCH else FeedScene.COMMON_FEED,
                newRTCEngine = false
            )?.apply {
                resolutionProvider = VideoResolutionProvider(this@CommonLinkMicFeedViewManager)
                setBusinessTypeFilter(FloatFixBusinessTypeFilter())
            }

            // Reached even when createLinkMic returns null, so initialized can be true with no
            // controller.
            initialized.set(true)
            logInfo("init $initData")
        }else{
            runOnMainThread {
                packageData = initData
                val linkMicService = ServiceLocator.getService(ILinkMicService::class.java)
                layoutController = linkMicService.createLinkMic(
                    context = initData.context ?: return@runOnMainThread,
                    userId = initData.userId ?: return@runOnMainThread,
                    roomId = initData.roomId ?: return@runOnMainThread,
                    multiRoomId = if (initData.liveType == 7) "live_voice" else "",
                    isDrag = false,
                    cardType = if (initData.pageType?.let { it == CardType.SEARCH } == true) FeedScene.SEARCH else FeedScene.COMMON_FEED,
                    newRTCEngine = false
                )?.apply {
                    resolutionProvider = VideoResolutionProvider(this@CommonLinkMicFeedViewManager)
                    setBusinessTypeFilter(FloatFixBusinessTypeFilter())
                }

                initialized.set(true)
                logInfo("init $initData")
            }
        }
    }

    override fun setRoomListener(videoSizeProvider: VideoSizeProvider) {
        // The VideoSizeProvider is kept as the dataSink.
        this.dataSink = videoSizeProvider
    }

    override fun setRenderListener(onRectChanged: RectChangedCallback) {
        this.onRectChanged = onRectChanged
    }

    override fun setEventListener(eventListener: FeedEventListener) {
        this.windowListener = eventListener
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * The layout event goes out on the widget's data channel whatever the readiness.
     * totalWindowCount is one less than the window count, for example 3 windows give 2 and an
     * empty list gives 0. Only the renderer bind waits for isReady.
     */
    override fun bindLayout(info: LayoutInfo, previewStyle: Int) {
        val businessType = LayoutBusinessType.resolve(info.layoutBusinessType)
        val businessTypeValue = LayoutType.fromCode(businessType?.businessType)
        val event = LayoutEvent(
            layoutType = businessTypeValue,
            totalWindowCount = info.allLayoutWindows.let { windows ->
                if (windows.isNotEmpty()) windows.size - 1 else 0
            }
        )
        packageData?.liveWidget?.dataChannel?.put(MultiLiveRTCLayoutChannel::class.java, event)

        runOrFallback({
            runOnMainThread {
                currentMode?.bindLayout(info, previewStyle)
            }
        }, null)
    }

    /**
     * Draws the parent of the first window's container into a bitmap of the parent's size, paired
     * with its global visible rect. Returns null when any link is missing or the parent has zero
     * size. ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 parent costs about 8.3 MB per call.
     */
    override val snapshot: Pair<Rect, Bitmap>?
        get() {
            val window = layoutController?.layoutConfig?.allLayoutWindows?.firstOrNull() ?: return null
            val contentView = window.container ?: return null
            val parent = contentView.parent
            if (parent != null && parent is View && parent.width > 0 && parent.height > 0) {
                val bmp = Bitmap.createBitmap(
                    parent.width,
                    parent.height,
                    Bitmap.Config.ARGB_8888
                )
                ViewDrawer.draw(
                    Canvas(bmp),
                    parent
                )
                val rect = Rect()
                parent.getGlobalVisibleRect(rect)
                return Pair(rect, bmp)
            }
            return null
        }
    /**
     * Counts windows that are neither muted nor speaking, and gives 0 without a controller or
     * config.
     */
    override val state: Int
        get() {
            return layoutController?.layoutConfig?.allLayoutWindows?.filter {
                !it.isMuted() && !it.isSpeaking()
            }?.size ?: 0
        }

    override val stats: LinkMicFeedPackageData?
        get() = packageData

    /**
     * The flag stays set for renderers that buildRenderer creates later. The index is also written
     * into the controller's layout config.
     */
    override fun show(index: Int) {
        this.notAddViewOpt = true
        currentMode?.onShow()
        layoutController?.layoutConfig?.notAddViewOpt=index
    }

    override fun release() {
        layoutController?.release()
    }

    /**
     * Fills and returns the single shared feedInfo, so every caller holds the same mutable object.
     * The anchor branch sets sourceId to "cohost_all" even when the renderer is not a
     * LinkMicParticipant. The guest branch overwrites only five fields, and the rest keep values
     * from earlier calls.
     */
    override fun getSessionInfo(intergated: Boolean): LiveSessionInfo {
        val renderer = currentMode
        if (renderer is LinkMicAnchorInfo) {
            val mode = renderer as? LinkMicParticipant
            mode?.let {
                when (it.matchType) {
                    // The PK match types compute joinTime with calcTimeMs(intergated). Stage and
                    // bean types copy the participant's joinTime, and any other type is reported
                    // as "anchor" with joinTime 0.
                    MatchType.MATCH_TYPE_1V1.type,
                    MatchType.MATCH_TYPE_2V2.type,
                    MatchType.MATCH_TYPE_INDIVIDUAL.type,
                    MatchType.MATCH_TYPE_1VN.type -> {
                        feedInfo.sourceType = "manual_pk"
                        feedInfo.joinTime = it.calcTimeMs(intergated)
                    }
                    MatchType.MATCH_TYPE_TAKE_THE_STAGE.type -> {
                        feedInfo.sourceType = "take_stage"
                        feedInfo.joinTime = it.joinTime
                    }
                    MatchType.MATCH_TYPE_CATCH_BEANS.type -> {
                        feedInfo.sourceType = "catch_bean"
                        feedInfo.joinTime = it.joinTime
                    }
                    else -> {
                        feedInfo.sourceType = "anchor"
                        feedInfo.joinTime = 0L
                    }
                }
                feedInfo.apply {
                    stateName = it.userName
                    channelId = it.channelId
                    statusCode = if (it.isMuted) 1L else 0L
                    retryCount = it.stageIndex
                    errorCount = it.status
                    errorInfo = it.seatInfo
                }
            }
            feedInfo.sourceId = "cohost_all"
        } else if (renderer is MultiGuestFeedMaskHandler || renderer is VoiceChatFeedHandler) {
            feedInfo.sourceType = "guest"
            feedInfo.channelId = 0L
            feedInfo.joinTime = 0L
            feedInfo.statusCode = 0L
            feedInfo.sourceId = "audience"
        } else {
            // No renderer: the shared info goes through saveAndReset instead of being filled.
            feedInfo.saveAndReset()
        }
        return feedInfo
    }

    /**
     * The two sizes are passed on as a Pair in the order given.
     */
    override fun setSize(h: Int, v: Int) {
        layoutController?.setSize(Pair(h, v))
    }

    override fun isReleased(): Boolean {
        return seiData?.isReleased() == true
    }

    override fun setEnterFrom(previewLayoutIndex: String?, afterCrossRoom: Boolean) {
        // The cache is cleared right away, while the renderer update is posted to the main thread
        // without a readiness check.
        EnterFromCache.value = null
        runOnMainThread {
            currentMode?.setEnterFrom(previewLayoutIndex, afterCrossRoom)
        }
    }

    override fun setPreviewStyle(previewStyle: Int) {
        // The preview style is stored in layoutIndex, separately from the layoutIndex argument of
        // attachView.
        layoutIndex = previewStyle
    }

    /**
     * Reports the number of layout windows, and 0 without a controller or config.
     */
    override val duration: Int
        get() {
            return layoutController?.layoutConfig?.allLayoutWindows?.size ?: 0
        }

    /**
     * Builds a map from user id to rect, skipping speaking windows and any window whose
     * setVisible(true) call returns true. That call runs on every remaining window, so it has an
     * effect beyond the check. A duplicate user id keeps the rect of the later window.
     */
    override fun getRects(chat: Boolean): Map<String, Rect> {
        val list = mutableMapOf<String, Rect>()
        layoutController?.layoutConfig?.allLayoutWindows?.forEach {
            if (it.isSpeaking()) {
                return@forEach
            }
            if (it.setVisible(true)) {
                return@forEach
            }
            val userId = it.getUserId() ?: return@forEach
            if (packageData?.liveType == 7) {
                // For live type 7 the rect comes from the R.id.q7n child in screen coordinates.
                // Example: a location of (100, 200) and a 50x40 view give Rect(100, 200, 150,
                // 240).
                val text = it.container.findViewById<View>(R.id.q7n)
                text?.let { textView ->
                    val view = textView
                    val xy = IntArray(2)
                    view.getLocationOnScreen(xy)
                    list[userId] = Rect(
                        xy[0],
                        xy[1],
                        xy[0] + view.width,
                        xy[1] + view.height
                    )
                }
                return@forEach
            }

            // Otherwise chat mode uses the preview rect and normal mode uses the video rect.
            if (chat) {
                list[userId] = it.previewRect
            } else {
                list[userId] = it.videoRect
            }
        }
        return list
    }

    /**
     * With the preview opt setting on, the mask renderer gets the ticket data before the
     * first-frame check, so even held frames reach it. With the setting off, it gets the data
     * afterwards. A true result from checkFirstFrame skips bindGuest.
     */
    fun handleTx(tx: SeiFrameInfo) {
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable()) {
            val mode = currentMode
            (mode as? MultiGuestFeedMaskHandler)?.onTicketData(tx)
        }
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable() && checkFirstFrame(tx, LinkMicSeiBuilder.getAppData(tx))) return
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable().not()) {
            val mode = currentMode
            (mode as? MultiGuestFeedMaskHandler)?.onTicketData(tx)
        }
        layoutController?.bindGuest(tx, LinkMicSeiListener(this, tx))
    }

    /**
     * Runs main only when isReady. A null fallback means the call is dropped.
     */
    fun runOrFallback(main: () -> Unit, fallback: (() -> Unit)?) {
        if (isReady()) {
            main()
        } else fallback?.invoke()
    }

    /**
     * Holds at most one frame parked by checkFirstFrame, and a later frame overwrites it.
     */
    var pendingTx: SeiFrameInfo? = null

    /**
     * Returns true to hold a frame back from bindGuest. This applies only to scene-4 DSL data.
     * Version 16 is always held, without being stored. Any other version is parked in pendingTx
     * only on FEED pages with a non-dragging session and the first-frame opt on. Example: the same
     * frame on a search page returns false and is bound at once.
     */
    fun checkFirstFrame(tx: SeiFrameInfo, data: SeiAppData?): Boolean {
        if (data == null) return false
        val dsl = data.dsl
        if (dsl == null || dsl.scene != 4) return false
        if (data.version != 16) {
            if (packageData?.pageType != CardType.FEED) return false
            val session = linkMicSession
            if (session == null || session.isDragging() || LinkMicFeedPreviewFirstFrameOptSetting.opt().not()) return false
            pendingTx = tx
        }
        return true
    }

    fun getOrCreateMode(mode: Int, um: ZoomAudienceModel?): LinkMicRenderer? {
        // An existing renderer of another type is released when a non-zero mode is requested. The
        // controller is kept at this step, and mode 0 keeps whatever renderer exists.
        if (currentMode != null && modeType != mode && mode != 0) {
            currentMode?.release()
            currentMode = null
        }
        if (currentMode != null && modeType != mode) {
            if (mode != 0) {
                layoutController?.release()
                currentMode?.release()
                currentMode = null
            }
        } else if (mode == 4) {
            val shouldReset = if (configMode == 16) {
                currentMode !is VoiceChatFeedHandler
            } else {
                configMode != 5 || currentMode !is MultiGuestFeedMaskHandler
            }
            if (shouldReset) {
                layoutController?.release()
                currentMode?.release()
                currentMode = null
            }
        }
        // Rebuilt from the current packageData, controller, listener and notAddViewOpt values. The
        // result is null for modes other than 2 and 4.
        if (currentMode == null) {
            currentMode = buildRenderer(
                mode,
                packageData,
                configMode,
                layoutController,
                um,
                windowListener,
                notAddViewOpt
            )
        }
        return currentMode
    }

    override fun isLoading(): Boolean {
        return false
    }

    /**
     * These overrides have empty bodies and do nothing in this manager.
     */
    override fun onLayoutSettled() {
    }

    override fun onViewRecycled() {
    }

    override fun onPageSelected() {
    }

    override fun onExtraParams(params: Map<*, *>) {
    }

    override fun onWindowsList(windows: List<CohostVideoView>, isBack: Boolean) {
    }

    override fun onEvent(holder: LayoutView?, index: Int) {
    }

    override fun onSeiData(data: SeiAppData) {

    }

    override fun onWindowStateChanged(
        window: CohostVideoView,
        oldState: WindowState,
        newState: WindowState,
        change: WindowStateChange
    ) {
        // Unlike the other forwarders, this one calls the renderer on the caller's thread once
        // ready.
        logInfo("onWindowStateChanged ${isReady()} $window $change")
        runOrFallback({
            currentMode?.onWindowStateChanged(window, oldState, newState, change)
        }, null)
    }

    override fun onLinkUserChanged(user: LinkUser) {
    }

    override fun onLayoutViewRemoved(holder: LayoutView) {
    }

    /**
     * The one instance that every getSessionInfo call fills and returns.
     */
    val feedInfo = LiveSessionInfo()

    companion object {
        @JvmStatic
        fun logInfo(msg: String) {
            // All of the manager's log lines use this class-name tag.
            LiveLogger.i("CommonLinkMicFeedViewManager", msg)
        }

        // mode 2 builds a co-host renderer, mode 4 a guest or voice chat renderer
        fun buildRenderer(
            mode: Int,
            packageData: LinkMicFeedPackageData?,
            configMode: Int,
            layoutController: LinkMicLayoutController?,
            um: ZoomAudienceModel?,
            windowListener: FeedBinder?,
            notAddViewOpt: Boolean
        ): LinkMicRenderer? {
            // For mode 2, the components handler is chosen only with its setting on and a FEED
            // page, and it is the only renderer that receives windowListener. notAddViewOpt is
            // applied only to the mode-4 renderers.
            var renderer: LinkMicRenderer? = null
            if (mode == 2) {
                if (LiveCoHostAddFeedComponentsSetting.isEnable() && packageData?.pageType == CardType.FEED) {
                    val handler = CoHostFeedComponentsHandler(0)
                    renderer = handler
                    handler.bind(packageData, layoutController, um, windowListener)
                } else {
                    val handler = CoHostFeedHandler(0)
                    renderer = handler
                    handler.bind(packageData, layoutController, um, null)
                }
            } else if (mode == 4) {
                if (configMode == 16) {
                    val handler = VoiceChatFeedHandler()
                    renderer = handler
                    handler.bind(packageData, layoutController, um, null)
                    if (notAddViewOpt) {
                        handler.notAddViewOpt = true
                    }
                } else {
                    val handler = MultiGuestFeedMaskHandler(0)
                    renderer = handler
                    handler.bind(packageData, layoutController, um, null)
                    if (notAddViewOpt) {
                        handler.notAddViewOpt = true
                    }
                }
            }
            return renderer
        }
    }
}

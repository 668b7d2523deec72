package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import Y.LiveEffectDialogClickListener
import Y.SwitchingConsumer2
import com.bytedance.android.live.BoardAddEvent
import com.bytedance.android.live.BoardRemoveEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.basics.findCert
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.JsonObject
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS598S0100000_1
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONObject
import webcast.api.sub.SubQueueActionRequest

object BoardEffectService2 : EffectBoardService {
    var isFirstAttach: Boolean
    var dataChannel: DataChannel? = null
    var scopeHolder: DispatcherScope? = null
    var effectReadySubject: SignalSubject<Unit>
    var currentEffect: LiveEffect? = null
    var job: LaunchedJob? = null
    val boardViewModel: LazyValue<BoardEventListener?>
    val boardsById: LinkedHashMap<Long, BoardItem>
    val boardJobs: HashMap<Long, JobHandle>
    var flagActive: Boolean = false
    var flagReady: Boolean = false
    var flagPending: Boolean = false
    var flagShown: Boolean = false


    override fun attach(channel: DataChannel) {
        dataChannel = channel
        if (isFirstAttach) {
            val context: Context? = AppThreadUtils.getAppContext()
            if (context != null) {
                val dir: String =
                    FileUtils2.getCacheFile(context, "ttlive_board")
                        .getPath()
                val file: File = LocalFile(dir)
                if (file.exists()) {
                    FileUtils10.deleteFile(file)
                }
                isFirstAttach = false
            }
        }
        clearBoards()
        val currentChannel: DataChannel? = dataChannel
        if (currentChannel != null) {
            currentChannel.observeEvent(
                MultiLiveRTCLayoutChannel::class.java,
                this, AFwS221S0000000_3.`get$arr$`(105)
            )
            currentChannel.observeEvent(
                LinkCrossRoomStateChangeEvent::class.java,
                this, AFwS221S0000000_3.`get$arr$`(106)
            )
        }
    }

    fun addBoardToChannel(item: BoardItem?) {
        val view: View = item!!.view ?: return

        val payload =
            BoardAddPayload(
                boardId = item.boardId,
                bizKey = item.config.bizKey,
                view = view,
                xWindow = item.config.xWindow,
                yWindow = item.config.yWindow,
                anchor = item.config.anchor,
                keepOnScreen = item.config.keepOnScreen,
                disableTouch = item.config.disableTouch,
                marginLeft = item.config.marginLeft,
                marginTop = item.config.marginTop,
                marginRight = item.config.marginRight,
                marginBottom = item.config.marginBottom,
                dismissThresholdY = item.config.dismissThresholdY,
                overlapReference = OverlapReference3(item),
                positionReference = PositionReference2(item),
                dragReference = DragReference2(item),
                scaleReference = ScaleReference2(item),
                scaleStatusReference = ScaleStatusReference2(item),
                canAdjustScale = item.config.canAdjustScale,
                boardScale = item.config.boardScale,
                dragCheck = CanDragReference3(item),
                enableAutomaticRTL = item.config.enableAutomaticRTL,
                boardsLayoutData = item.config.boardsLayoutData,
                zIndex = item.config.zIndex,
                nativeRender = item.config.nativeRender
            )

        dataChannel?.post(
            BoardAddEvent::class.java,
            payload
        )
    }

    override fun sendBoardUpdate(item: BoardItem?) {
        try {
            val message: String = LiveBoardMessageBuilder.buildBoardUpdateJson(item!!, null)
            val service: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
            if (service != null && service.boardEffectMessageHelper != null) {
                BoardEffectMessageHelperImpl.sendMessage(message)
            }
        } catch (exception: Exception) {
            Logger.error(exception)
        }
    }

    override fun removeBoard(boardId: Long, status: Boolean) {
        val item: BoardItem? = getBoardById(boardId)
        if (item != null) {
            EffectTraceManager.markStage(item.groupId + item.boardId, RemoveItemViewStage, null)
        }
        dataChannel?.post(
            BoardRemoveEvent::class.java,
            boardId
        )
        if (item?.config?.nativeRender != true) {
            val json = JSONObject()
            json.put("key", "LiveBoard_Delete")
            json.put("boardID", boardId.toString())
            val message: String = ViewUtils5.toJsonString(json)
            val service: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
            if (service != null && service.boardEffectMessageHelper != null) {
                BoardEffectMessageHelperImpl.sendMessage(message)
            }
        }
        boardsById.remove(boardId)
        if (item != null) {
            EffectTraceManager.markStage(item.groupId + item.boardId, DidRemoveItemStage, null)
            item.statusCallback?.onStatusChanged(status)
        }
        updateBoardSeiInfo()
        if (boardsById.isEmpty()) {
            job?.cancel(null)
            job = CoroutineLauncher6.launch(
                CoroutineScopeFactory2.scopeOf(IoDispatcher.instance),
                null, null, RemoveBoardDelayContinuation(null), 3
            )
        }
    }

    override fun stopEffect(isRelease: Boolean) {
        clearBoards()
        removeEffect(isRelease)
    }

    override fun pauseEffect() {
        stopEffect(false)
    }

    override fun release() {
        stopEffect(true)
        currentEffect = null
        val scope: DispatcherScope? = scopeHolder
        if (scope != null) CoroutineScopeFactory2.cancel(scope, null)
        scopeHolder = null
        val channel: BaseDataChannel? = dataChannel
        channel?.removeObserver(this)
        dataChannel = null
        removeEffect(false)
        job?.cancel(null)
        job = null
        flagActive = false
        flagPending = false
        flagReady = false
        flagShown = false
        EffectTraceManager.sessions.clear()
        BoardEffectLog.logMessage("[Trace][Resource] All resource sessions trace data are cleared.")
        EffectTraceManager.reset()
        BoardSeiHelper.clear()
    }

    override fun sendBoardMove(item: BoardItem?) {
        try {
            val json: JSONObject = buildMoveJson(item!!)
            val message: String = ViewUtils5.toJsonString(json)
            val service: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
            if (service != null && service.boardEffectMessageHelper != null) {
                BoardEffectMessageHelperImpl.sendMessage(message)
            }
        } catch (exception: Exception) {
            Logger.error(exception)
        }
    }

    override fun onEffectStart(message: String) {
        // Parse failures are ignored
        runCatching {
            val data: JsonObject = OutreachGsonHolder.gson.fromJson(message, JsonObject::class.java)
            if (data.has("key") && data.LJJIIJ("key").asString == "On_Start") {
                Logger.info("BoardEffectService", "Effect ON_START")
                effectReadySubject.onNext(Unit)
            }
        }
    }

    override fun clearBoards() {
        sendSubQueueAction()
        if (!boardsById.isEmpty()) {
            val model: BoardEventListener? = boardViewModel.value
            if (model != null)
                model.onBoardReplaced(ReplaceReason.USER_REPLACE_BOARD)
        }
        val ids: List<Long> = ListUtils17.toList(boardsById.keys)
        for (id: Long in ids) {
            removeBoard(id, false)
        }
        boardsById.clear()
    }

    override fun getBoards(): List<BoardItem> {
        return ListUtils17.toList(boardsById.values)
    }

    override suspend fun checkAvailable(context: Context?, boardType: BoardType2?): Boolean {
        return false
    }

    override fun addOrRefreshBoard(
        context: Context?,
        item: BoardItem?,
        action: BoardAction2?
    ): AssetTask? {
        Logger.info("BoardEffectService", "addOrRefreshBoard start: " + item!!.boardId)
        job?.cancel(null)

        val boardId: Long = item.boardId
        boardJobs[boardId]?.cancel(null)

        EffectTraceManager.startSession(item, false)
        EffectTraceManager.markStage(item.groupId + item.boardId, WillAddItemStage, null)
        return ApiCall2.wrap(AddOrRefreshTask(boardId, item, context, action))
    }

    override fun hasActiveBoards(): Boolean {
        return !flagReady && !getBoards().isEmpty()
    }

    override fun checkOtherBoards(
        boardType: BoardType2?,
        onAllowed: Function0<Unit>,
        onBlocked: Function0<Unit>,
        context: Context?
    ) {
        var item: BoardItem
        val iterator = getBoards().iterator()
        // Ask for confirmation only when a board of another type is shown
        while (iterator.hasNext()) {
            item = iterator.next()
            if (item.config.boardBizType === boardType) {
                continue
            }
            if (context != null) {
                when (boardType) {
                    BoardType2.WIDGET -> {
                        showConfirmDialog(
                            context,
                            R.string.ulh, R.string.ule, R.string.ulj, R.string.uli,
                            AwS530S0100000_3(onAllowed, 189), onBlocked
                        )
                        return
                    }

                    BoardType2.QUEUE -> {
                        showConfirmDialog(
                            context,
                            R.string.x1e, R.string.x1b, R.string.x1d, R.string.x1c,
                            AwS530S0100000_3(onAllowed, 190), onBlocked
                        )
                        return
                    }

                    else -> throw NoWhenBranchException()
                }
            }
            break
        }
        onAllowed.invoke()
    }

    override fun getBoardById(boardId: Long): BoardItem? {
        val item: BoardItem? = boardsById[boardId]
        return item
    }

    override fun fetchEffect(owner: LifecycleOwner?, function: Function2<Int, LiveEffect, Unit>?) {
        val effect: LiveEffect? = currentEffect
        if (effect != null) {
            function?.invoke(1, effect)
            return
        }
        Logger.info("BoardEffectService", "Start Fetch Effect")
        val callback = AwS598S0100000_1(function, 23)
        val handler = CallbackErrorHandler(
            CoroutineExceptionHandler.Key,
            callback, 7
        )
        val model: LiveBoardsViewModel = createBoardViewModel()
        // Without a lifecycle owner, fall back to a shared scope
        var scope: CoroutineScope3? = owner?.lifecycleScope
        if (scope == null) {
            scope = scopeHolder
            if (scope == null) {
                val newScope: DispatcherScope = CoroutineScopeFactory2.scopeOf(CoroutineDispatchers.defaultDispatcher)
                scope = newScope
                scopeHolder = newScope
            }
        }
        CoroutineLauncher6.launch(
            scope,
            CoroutineDispatchers.defaultDispatcher.plus(handler), null,
            EffectBoardDownloader(model, callback, null), 2
        )
    }

    override fun checkEffectApplied(context: Context?, boardType: BoardType2?): AssetTask? {
        job?.cancel(null)
        val model: BoardEventListener? = boardViewModel.value
        if (model != null) {
            model.onBoardStale()
        }
        val list: List<LiveEffect> = EffectRepository.getInstance()
            .getEffects("tiktok_live_boards")
        if (!list.isEmpty()) {
            for (effect: LiveEffect in list) {
                if (effect.getResourceId() == "liveboards_2") {
                    Logger.info("BoardEffectService", "Already Applied: " + currentEffect?.getEffectName())
                    return ApiCall2.wrap(BoardApplyOnSubscribe(context, boardType))
                }
            }
        }
        EffectTraceManager.markResourceStage(StartApplyEvent, null)
        return ApiCall2.wrap(ContextEffectSource(context))
    }

    fun waitForEffectReady(emitter: ResolveEmitter<Boolean>) {
        val model: BoardEventListener? = boardViewModel.value
        if (model != null) {
            model.onBoardCleared()
        }
        Logger.info("BoardEffectService", "Waiting for Effect Ready")
        EffectTraceManager.markResourceStage(
            ApplyNodeKey,
            "live board effect=" + currentEffect?.effectModel?.name
        )
        val subscription: SubscribeResult = effectReadySubject
            .take(1L).observeOn(MainScheduler.mainThread())
            .subscribe(
                SwitchingConsumer2(emitter, 43),
                SwitchingConsumer2(emitter, 44)
            )
        emitter.setCancellable(DisposableCanceller(subscription as ObserverDisposable))
    }

    fun removeEffect(isRelease: Boolean) {
        val effect: LiveEffect? = currentEffect
        if (effect != null) {
            val repository: EffectRepository = EffectRepository.getInstance()
            repository.remove(effect, "tiktok_live_boards")
        }
        currentEffect = null
        effectReadySubject = SignalSubject.create()
        for (item: JobHandle in boardJobs.values) {
            if (item.isActive) {
                item.cancel(null)
            }
        }
        boardJobs.clear()
        EffectTraceManager.reset()
        Logger.info("BoardEffectService", "removeEffect")
        BoardSeiHelper.hasReceivedSei = false
        BoardSeiHelper.lastBoardId = 0L
        if (isVideoPage() && !isRelease) {
            dataChannel?.put(DisabledFlagKey::class.java, LiveBoardsUtils.defaultValue())
        }
        EffectTraceManager.flush()
        EffectTraceManager.reset()
    }

    fun sendSubQueueAction() {
        var item: BoardItem
        var queueBoard: BoardItem? = null
        val iterator = getBoards().iterator()
        while (iterator.hasNext()) {
            item = iterator.next()
            if (item.config.boardBizType === BoardType2.QUEUE) {
                queueBoard = item
                break
            }
        }
        if (queueBoard == null) return
        val queueId: String = queueBoard.boardId.toString()
        val roomId: Long = getChannelId(dataChannel)
        val service: PcsApi = ServiceLocator12.getInstance().createService(PcsApi::class.java)
        val request = SubQueueActionRequest()
        request.queueId = queueId
        request.roomId = roomId.toString()
        request.action = 2
        ApiRequestHelper.execute(
            service.doSubQueueAction(request),
            null,
            "/sub/queue/action", null, 13
        )
            .observeOn(MainScheduler.mainThread()).subscribeOn(
                IoScheduler2.io()
            ).subscribe(
                { },
                { error -> Logger.info("BoardEffectService", "Sub queue action failed: $error") }
            )
    }

    fun updateBoardSeiInfo() {
        if (!isVideoPage()) {
            return
        }
        if (boardsById.isEmpty()) {
            BoardSeiHelper.hasReceivedSei = false
            BoardSeiHelper.lastBoardId = 0L
        } else {
            val item: BoardItem? = ListUtils17.pickOne(boardsById.values)
            if (item != null) {
                val seiInfo = item.boardSeiInfo
                if (seiInfo != null) {
                    BoardSeiHelper.updateSeiInfo(seiInfo)
                }
            }
        }
    }

    fun captureAndShowBoard(item: BoardItem?, action: BoardAction2?) {
        val lastViewPath: String? = item!!.config.lastViewPath
        if (hasText(lastViewPath)) {
            EffectRepository.getInstance().put(
                LiveBoardMessageBuilder.bottomKey(item),
                lastViewPath
            )
            Logger.info("BoardEffectService", "image btm set:" + LiveBoardMessageBuilder.bottomKey(item))
        }
        val view: View? = item.view
        val topPath: String?
        if (view != null) {
            val width = view.measuredWidth
            val height = view.measuredHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            try {
                val bpeaCert = findCert("bpea-live_board_capture", 1476435987)
                ViewDrawer.draw(view, canvas, bpeaCert)
            } catch (exception: Exception) {
                Logger.info("BoardEffectService", "View image capture failed")
            }
            val imagePath =
                FileUtils2.getCacheFile(
                    ViewUtils5.resolveContext(view.context),
                    "ttlive_board"
                ).path
            val imageName = "board_" + System.currentTimeMillis() + ".png"
            if (imagePath.length > 0 && BitmapUtils.saveBitmapToSD(bitmap, imagePath, imageName)) {
                ViewUtils5.recycleBitmap(bitmap)
                topPath = imagePath + File.separator + imageName
            } else {
                Logger.info("BoardEffectService", "Save Image Failed")
                ViewUtils5.recycleBitmap(bitmap)
                topPath = ""
            }
        } else {
            topPath = null
        }
        if (hasText(topPath)) {
            EffectRepository.getInstance().put(
                LiveBoardMessageBuilder.topKey(item),
                topPath
            )
            item.config.lastViewPath = topPath
            Logger.info("BoardEffectService", "image top set::" + LiveBoardMessageBuilder.topKey(item))
        }
        item.config.keepOnScreen = flagReady
        item.config.disableTouch = flagShown

        EffectTraceManager.markStage(
            item.groupId + item.boardId,
            DidAddItemStage,
            LiveBoardMessageBuilder.topKey(item) + " ," + LiveBoardMessageBuilder.topKey(item)
        )
        addBoardToChannel(item)
        EffectTraceManager.markStage(
            item.groupId + item.boardId,
            AttachItemView(Rect()),
            null
        )
        val message: String = LiveBoardMessageBuilder.buildBoardUpdateJson(item, action)
        Logger.info("BoardEffectService", "addOrRefresh:$message")
        val service: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
        if (service != null && service.boardEffectMessageHelper != null) {
            BoardEffectMessageHelperImpl.sendMessage(message)
        }
        if (action != null) {
            val animation: BoardAnimationType? = action.animation
            if (animation != null) {
                when (animation) {
                    BoardAnimationType.FADE -> {
                        val fadeMessage: String = BoardAnimationMessageBuilder.buildFade(
                            item,
                            action
                        )
                        val animationService: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
                        if (animationService != null && animationService.boardEffectMessageHelper != null) {
                            BoardEffectMessageHelperImpl.sendMessage(fadeMessage)
                        }
                        Logger.info("BoardEffectService", "Fade Animation Sent")
                    }

                    BoardAnimationType.SLIDE -> {
                        val slideMessage: String = BoardAnimationMessageBuilder.buildSlide(
                            item,
                            action
                        )
                        val animationService: IEffectService? = LiveServiceManager.getService(IEffectService::class.java)
                        if (animationService != null && animationService.boardEffectMessageHelper != null) {
                            BoardEffectMessageHelperImpl.sendMessage(slideMessage)
                        }
                        Logger.info("BoardEffectService", "Slide Animation Sent")
                    }

                    else -> {}
                }
            }
        }
        item.statusCallback?.onShown()
        updateBoardSeiInfo()
        EffectTraceManager.markStage(
            item.groupId + item.boardId,
            EffectMessage(
                "doAnimation",
                action?.animation?.name.toString()
            ),
            message
        )
        EffectTraceManager.endBusinessSession(
            EffectTraceManager, item.groupId + item.boardId,
            null, 6
        )
    }

    fun showConfirmDialog(
        context: Context,
        titleRes: Int, messageRes: Int, positiveRes: Int, negativeRes: Int,
        onPositive: Function0<Unit>,
        onNegative: Function0<Unit>
    ) {
        val builder: AlertDialogBuilder = AlertDialogBuilder(context)
        builder.setTitle(titleRes)
        builder.setMessage(messageRes)
        builder.setPositiveButton(positiveRes, LiveEffectDialogClickListener(onPositive, 13))
        builder.setNegativeButton(negativeRes, LiveEffectDialogClickListener(onNegative, 14))
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        ViewUtils5.showDialog(builder.build())
    }

    init {
        isFirstAttach = true
        effectReadySubject = SignalSubject.create()
        boardViewModel = LazyFactory2.defer(AFwS177S0000000_3.`get$arr$`(365))
        boardsById = LinkedHashMap()
        boardJobs = HashMap()
    }

    fun buildMoveJson(item: BoardItem?): JSONObject {
        item!!.release()
        val json = JSONObject()
        json.put("key", "LiveBoard_Move")
        json.put("boardID", item.boardId.toString())
        val pos = JSONObject()
        pos.put("x", item.config.xVideo)
        pos.put("y", item.config.yVideo)
        json.put("boardPos", pos)
        val scale = JSONObject()
        scale.put("x", 1.0)
        scale.put("y", 1.0)
        json.put("boardScale", scale)
        return json
    }
}

/*
 * Keeps the boards of one key in an insertion-ordered map and mirrors each add, move, update and
 * removal to the effect side as JSON messages and to the data channel as events. A board enters
 * the map in prepareBoard, which also snapshots its view to a PNG, and addBoardView then posts the
 * add event to the data channel. When the last board is removed, clearEffect is scheduled on the
 * main thread. Any later add, resource check or apply cancels that pending job first. Shared state
 * lives in the boards map, the debounce jobs, the SEI helper and the trace manager, and release
 * resets all of it.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.BoardAddEvent
import com.bytedance.android.live.BoardRemoveEvent
import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.api.PreviewCardCohostEvent
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsImageCompressSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsImageOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 看板服务实现
 *
 * 负责看板的添加、移除、特效资源处理及与 Effect SDK 的消息收发。
 */
class BoardManager(val boardKey: String) : EffectBoardService {

    // --- 基础依赖与状态 ---
    var dataChannel: DataChannel? = null

    // 核心资源组件 (懒加载)
    val effectState: BoardEffectService by lazy {
        // The channel is copied once, at first access. bindDataChannel and release set it again
        // because the lazy instance may already exist with an older value.
        BoardEffectService().apply {
            dataChannel = this@BoardManager.dataChannel
        }
    }

    /**
     * Fallback scope for observeEffects when no lifecycle owner is given. It is created once,
     * reused by later calls, and cancelled and cleared in release.
     */
    var localScope: CoroutineScope? = null

    var enableTemporary: Boolean = true

    // --- 运行时状态 ---
    var removeEffectJob: Job? = null
    /**
     * Like the three flags below, it is only reset to false in release within this class.
     * effectsPaused also hides boards from hasActiveBoards, and prepareBoard copies it and
     * effectsReady into each board's config.
     */
    var hasPendingRemoval: Boolean = false
    var effectCallbacksSet = false
    var effectsPaused = false
    var effectsReady = false

    /**
     * Insertion order matters because updateSeiInfo takes the last entry as the newest board.
     * Putting an existing id again keeps its original position, so a refreshed board does not move
     * to the end.
     */
    val boards = LinkedHashMap<Long, BoardItem>()
    /**
     * Keyed by boardId, not by the groupId + boardId code used for tracing. A new
     * addOrRefreshBoard for the same id cancels the previous job, and clearEffect cancels and
     * drops all of them.
     */
    val debounceJobs = HashMap<Long, Job>()

    // --- 多实例支持 ---
    companion object {
        // 静态注册表，用于跨组件查找特定 Key 的 Manager 实例
        val boardRegistry = ConcurrentHashMap<String, BoardManager>()

        /**
         * 构建看板移动消息
         *
         * 格式示例：
         * {
         *   "key": "LiveBoard_Move",
         *   "boardID": "123456",
         *   "boardPos": {"x": 0.5, "y": 0.5},
         *   "boardScale": {"x": 1.0, "y": 1.0}
         * }
         */
        fun buildMoveJson(
            board: BoardItem
        ): JSONObject {
            board.release()
            // Position comes from the video-space coordinates, not xWindow/yWindow. The scale is
            // always sent as 1.0 on both axes, and boardID is sent as a string.
            return JSONObject().apply {
                put("key", "LiveBoard_Move")
                put("boardID", board.boardId.toString())
                put("boardPos", JSONObject().apply {
                    put("x", board.config.xVideo)
                    put("y", board.config.yVideo)
                })
                put("boardScale", JSONObject().apply {
                    put("x", 1.0)
                    put("y", 1.0)
                })
            }
        }

        /**
         * 发送特效消息
         *
         * 当前实现：
         * - FADE: 构建淡入淡出消息并发送
         * - SLIDE: 构建平移消息并发送
         */
        fun sendEffectMessage(board: BoardItem, action: BoardAction?) {
            // Nothing is sent without an action and an animation type. Types other than FADE and
            // SLIDE fall into the empty branch.
            action ?: return
            val animation = action.animation ?: return
            when (animation) {
                BoardAnimationType.FADE -> {
                    // 构建淡入淡出消息 JSON
                    val json = BoardAnimationMessageBuilder.buildFadeMessage(
                        board,
                        action
                    )
                    // 通过 IEffectService 提供的 Helper 发送
                    ServiceLocator.getService(IEffectService::class.java)?.boardEffectMessageHelper?.let {
                        // The message goes through BoardMessageHandler only when IEffectService
                        // and its boardEffectMessageHelper both resolve; otherwise it is dropped
                        // without any log.
                        BoardMessageHandler.sendRawMessage(json)
                    }
                }

                BoardAnimationType.SLIDE -> {
                    // 构建平移动画消息 JSON
                    val json = BoardAnimationMessageBuilder.buildSlideMessage(
                        board,
                        action
                    )
                    ServiceLocator.getService(IEffectService::class.java)?.boardEffectMessageHelper?.let {
                        BoardMessageHandler.sendRawMessage(json)
                    }
                }

                else -> {}
            }
        }
    }

    val effectServiceLazy = lazy {
        ServiceLocator.getService(IBoardEffectListener::class.java)
    }

    val boardEffectLazy = lazy {
        ServiceLocator.getService(IBoardEffectService::class.java) as? BoardEffectServiceImpl
            ?: BoardEffectServiceImpl()
    }

    /**
     * Call this before any board work. It first clears existing boards, so their remove events go
     * to the new channel. It then hands four layout and co-host event classes to ZF2, each with a
     * lambda that ignores its argument and re-syncs rendering for this manager.
     */
    override fun bindDataChannel(dataChannel: DataChannel) {
        this.dataChannel = dataChannel
        effectState.dataChannel = dataChannel
        EffectTraceManager.markResourceStage(InitEffectStage, null)
        clearBoards()
        this.dataChannel?.run {
            ZF2(
                PanelLayoutTypeChangeEvent::class.java,
                this@BoardManager
            ) { _ ->
                BoardRenderManager.sync(this@BoardManager)
            }

            ZF2(
                MultiLiveRTCLayoutChannel::class.java,
                this@BoardManager
            ) { _ ->
                BoardRenderManager.sync(this@BoardManager)
            }

            ZF2(
                LinkCrossRoomStateChangeEvent::class.java,
                this@BoardManager
            ) { _ ->
                BoardRenderManager.sync(this@BoardManager)
            }

            ZF2(
                PreviewCardCohostEvent::class.java,
                this@BoardManager
            ) { _ ->
                BoardRenderManager.sync(this@BoardManager)
            }
        }
    }

    override fun setEffectCallbacks(
        boardType: BoardType,
        hasEffect: () -> Unit,
        removeEffect: () -> Unit,
        activity: Context?
    ) {
    }

    /**
     * Failures while building or sending are only logged, so callers never see an exception.
     */
    override fun sendBoardUpdate(board: BoardItem) {
        try {
            // 构建看板更新 JSON
            val json = LiveBoardMessageBuilder.buildBoardUpdateJson(
                board,
                null
            )
            // 发送消息
            ServiceLocator.getService(IEffectService::class.java)?.boardEffectMessageHelper?.let {
                BoardMessageHandler.sendRawMessage(json)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 移除看板
     *
     * 逻辑流程：
     * 1. 标记状态
     * 2. 如果不是原生渲染，发送移除消息给 Effect SDK
     * 3. 从本地 Map 中移除
     * 4. 如果看板为空，启动移除特效的任务
     */
    override fun removeBoard(boardId: Long, animated: Boolean) {
        // The board is looked up before removal so that the trace, the native-render check and the
        // status callback still have it after it leaves the map.
        val board = getBoard(boardId)
        if (board != null) {
            EffectTraceManager.markStage(board.groupId + board.boardId, WillRemoveItemStage, null)
        }

        // 通知数据通道移除看板
        dataChannel?.Py0(BoardRemoveEvent::class.java, boardId)

        // 非原生渲染时还需要通知 Effect SDK 移除
        if (board == null || !board.config.nativeRender) {
            // An id that is not in the map still gets a delete message, since a missing board is
            // handled like a non-native one. Natively rendered boards get no delete message at
            // all.
            val json = JSONObject().apply {
                put("key", "LiveBoard_Delete")
                put("boardID", boardId.toString())
            }.let {
                it.toJsonString()
            }
            ServiceLocator.getService(IEffectService::class.java)?.boardEffectMessageHelper?.let {
                BoardMessageHandler.sendRawMessage(json)
            }
        }

        boards.remove(boardId)

        if (board != null) {
            EffectTraceManager.markStage(board.groupId + board.boardId, RemovedItemStage, null)
            board.statusCallback?.onStatusChanged(animated)
        }

        // Recomputed after removal so the SEI data follows the board that is now last, or is reset
        // when none remain.
        updateSeiInfo()

        if (boards.isEmpty()) {
            // Any earlier clear job is cancelled so at most one is pending. The new job runs
            // clearEffect(false), which keeps resources. It is cancelled again if a board is
            // added, resources are checked or an effect is applied before it starts.
            removeEffectJob?.cancel(CancellationException("cancel removeEffectJob due to removeBoard"))
            removeEffectJob = CoroutineScope(Dispatchers.Main).launch {
                clearEffect(false)
            }
        }
    }

    override fun sendBoardMove(board: BoardItem) {
        try {
            // 构建移动消息 JSON 并发送
            buildMoveJson(
                board
            ).toJsonString().let { json ->
                ServiceLocator.getService(IEffectService::class.java)?.boardEffectMessageHelper?.let {
                    BoardMessageHandler.sendRawMessage(json)
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 接收来自 Effect SDK 的消息
     * 主要处理 On_Start 事件，标记特效已下发应用
     */
    override fun onMessage(json: String) {
        // runCatching swallows parse errors and missing fields. Only a key of On_Start emits
        // APPLIED, and the emit is launched in a new main-thread scope, so it completes after this
        // method returns.
        runCatching {
            val gson = GsonProvider.gson.fromJson(json, JsonObject::class.java)
            if (gson.has("key") && gson.get("key").asString == "On_Start") {
                val state = effectState
                CoroutineScope(Dispatchers.Main).launch {
                    state._effectAppliedState.emit(EffectAppliedStatus.APPLIED)
                }
            }
        }
    }

    override fun clearBoards() {
        // The replace notice fires only when there was something to replace.
        if (boards.isNotEmpty()) {
            effectServiceLazy.value?.onBoardReplaced(ReplaceReason.USER_REPLACE_BOARD)
        }
        // 遍历所有看板并移除
        boards.keys.toList().forEach { boardId ->
            removeBoard(boardId, false)
        }
        // removeBoard has already dropped each entry. The ids were copied first because
        // removeBoard changes the map during the loop. The last removal also schedules the
        // clear-effect job.
        boards.clear()
    }

    override fun getBoards(): List<BoardItem> {
        // 返回看板列表的快照
        return boards.values.toList()
    }

    /**
     * Cancelling the pending clear job first stops the removal of the last board's effect from
     * running alongside a new resource check. The result is whatever checkEffectResources reports
     * for this board type.
     */
    override suspend fun checkResources(
        context: Context,
        boardType: BoardType
    ): Boolean {
        // 取消可能存在的移除任务
        removeEffectJob?.cancel(CancellationException("cancel removeEffectJob due to boardEffectResourceCheck"))
        // 通知引擎准备
        effectServiceLazy.value?.onEffectPrepare()
        // 检查资源是否已准备好 (是否已下载资源包)
        return effectState.checkEffectResources(context, boardType)
    }

    /**
     * 添加/刷新看板 (核心入口)
     *
     * 流程：
     * 1. 取消移除任务 (如果要添加新的)
     * 2. 初始化追踪
     * 3. 返回执行添加的任务
     */
    override fun addOrRefreshBoard(
        context: Context,
        board: BoardItem,
        templateData: BoardAction?
    ): AssetTask {
        BoardEffectLog.logMessage("addOrRefreshBoard start: ${board.groupId}_${board.boardId}")
        removeEffectJob?.cancel(CancellationException("cancel removeEffectJob due to addOrRefreshBoard"))
        // The trace code is the sum of the two ids: groupId 100 and boardId 5 give 105. Traces use
        // this code, while debounceJobs uses boardId alone.
        val boardCode: Long = board.run { groupId + boardId }
        debounceJobs[board.boardId]?.cancel(
            CancellationException("cancel debounceJobMap due to addOrRefreshBoard $boardCode again")
        )
        EffectTraceManager.startSession(board, board.config.nativeRender)
        EffectTraceManager.markStage(boardCode, WillAddItemStage, null)
        return ApiCall.call(
            BoardCreateOnSubscribe(
                this@BoardManager,
                board,
                boardCode,
                context,
                templateData
            )
        )
    }

    /**
     * clearBoards runs first, so its removals and the clear job they schedule come before the
     * effect is cleared synchronously here.
     */
    override fun resetBoards(clearEffectResource: Boolean) {
        clearBoards()
        clearEffect(clearEffectResource)
    }

    override fun hasActiveBoards(): Boolean {
        // Paused effects report no active boards even when the map is not empty.
        return !effectsPaused && getBoards().isNotEmpty()
    }

    override fun getBoard(boardId: Long): BoardItem? {
        return boards[boardId]
    }

    fun addBoardView(
        board: BoardItem,
        isEnterRoom: Boolean
    ) {
        // Nothing is posted when the board has no view.
        board.view?.apply {
            // Entering a room on a page that is neither the broadcast nor the preview page uses
            // the simple event and layout callbacks. It passes null for the drag-start, drag-move,
            // drag-end and long-press callbacks. Every other case supplies all of them, and both
            // payloads carry the same config values.
            val payload = if (isEnterRoom && !BoardPageUtils.isBroadcastPage() && !BoardPageUtils.isPreviewPage()) {
                BoardAddPayload(
                    board.boardId,
                    board.config.boardStyle,
                    this,
                    board.config.xWindow,
                    board.config.yWindow,
                    board.config.boardTag,
                    board.config.effectPaused,
                    board.config.disableTouch,
                    board.config.width,
                    board.config.height,
                    board.config.rotation,
                    board.config.zIndex,
                    board.config.enableAutomaticRTL,
                    SimpleBoardEventCallback(board),
                    null,
                    null,
                    null,
                    null,
                    board.config.debugStr,
                    board.config.draggable,
                    SimpleBoardLayoutCallback(board),
                    board.config.scale,
                    board.config.layoutType,
                    board.config.isSubBoard,
                    board.config.nativeRender,
                    board.config.extraInfo
                )
            } else {
                BoardAddPayload(
                    board.boardId,
                    board.config.boardStyle,
                    this,
                    board.config.xWindow,
                    board.config.yWindow,
                    board.config.boardTag,
                    board.config.effectPaused,
                    board.config.disableTouch,
                    board.config.width,
                    board.config.height,
                    board.config.rotation,
                    board.config.zIndex,
                    board.config.enableAutomaticRTL,
                    BoardEventCallback(board),
                    BoardDragStartCallback(board),
                    BoardDragMoveCallback(board),
                    BoardDragEndCallback(board),
                    BoardLongPressCallback(board),
                    board.config.debugStr,
                    board.config.draggable,
                    BoardLayoutCallback(board),
                    board.config.scale,
                    board.config.layoutType,
                    board.config.isSubBoard,
                    board.config.nativeRender,
                    board.config.extraInfo
                )
            }
            dataChannel?.Py0(
                BoardAddEvent::class.java,
                payload
            )
        }
    }

    suspend fun prepareBoard(board: BoardItem): Pair<String, String>? {
        // A zero width or height rejects the board with error -2005 before it is stored. A null
        // view makes both sides null, which is not 0, so it passes this check, and the capture
        // then returns an empty path.
        if (board.view?.width == 0 || board.view?.height == 0) {
            EffectTraceManager.logBusinessError(
                board.groupId + board.boardId,
                FailedStage(
                    BoardError(-2005, "Invalid board dimensions")
                )
            )
            return null
        }
        // The board is stored before capture, so it stays in the map even if saving the image
        // fails.
        boards[board.boardId] = board
        EffectTraceManager.markStage(board.groupId + board.boardId, AddItemStage, null)
        // Read before capturing, so the pair is (new path, previous path). The new path is empty
        // when capture fails.
        val currentViewPath = board.config.lastViewPath
        val newViewPath: String = captureBoardImage(board)
        board.config.run {
            effectPaused = this@BoardManager.effectsPaused
            disableTouch = effectsReady
        }
        return Pair(newViewPath, currentViewPath)
    }

    fun clearEffect(clearEffectResource: Boolean) {
        val state = effectState
        val effect = state.currentEffect
        // The not-applied state is emitted only when an effect was actually set; currentEffect is
        // cleared either way.
        if (effect != null) {
            EffectRepository.instance().removeEffect(effect, "tiktok_live_boards")
            BoardEffectLog.logMessage("removeCurrentEffectResource-> effectAppliedStateFlow.value=DEFAULT_NOT_APPLIED before Dispatchers.Main")
            CoroutineScope(Dispatchers.Main).launch {
                state._effectAppliedState.emit(EffectAppliedStatus.DEFAULT_NOT_APPLIED)
            }
        }
        state.currentEffect = null
        for (job in debounceJobs.values) {
            if (job.isActive) {
                job.cancel(CancellationException("clear clearDebounceJobMap"))
            }
        }
        debounceJobs.clear()
        BoardSeiHelper.hasSeiInfo = false
        BoardSeiHelper.seiTimestamp = 0L
        // The disabled flag is passed to the data channel via SS0 only on the video page, and only
        // when resources are kept.
        if (BoardPageUtils.isVideoPage() && !clearEffectResource) {
            dataChannel?.SS0(
                DisabledFlagKey::class.java,
                LiveBoardsUtils.disabledFlag()
            )
        }
        EffectTraceManager.flushTrace()
        EffectTraceManager.clearSessions()
    }

    /**
     * 截取看板视图并保存为图片，返回图片路径，失败时返回空字符串
     */
    suspend fun captureBoardImage(board: BoardItem): String {
        val view = board.view ?: return ""
        // When the optimisation switch is on, the compress setting is read as a percent, then
        // clamped to 0.01..1.0. A setting of 50 gives 0.5, so a 300x200 view becomes a 150x100
        // bitmap. A setting of 150 clamps to 1.0, and 0 clamps to 0.01.
        val scale = if (!LivePcsBoardsImageOptSetting.getValue()) {
            1.0f
        } else {
            LivePcsBoardsImageCompressSetting.getValue() / 100.0f
        }
        BoardEffectLog.logMessage("View image capture scale:$scale")
        val clampedScale = scale.coerceIn(0.01f, 1.0f)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        // An unmeasured view with zero or negative size yields an empty path without drawing.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return ""
        }
        val scaledWidth = (measuredWidth * clampedScale).toInt()
        val scaledHeight = (measuredHeight * clampedScale).toInt()
        // Each side is raised to at least 1 pixel: a 50x50 view at 0.01 gives 0.5, which truncates
        // to 0 and is then raised to 1.
        val bitmap = Bitmap.createBitmap(
            if (scaledWidth < 1) 1 else scaledWidth,
            if (scaledHeight < 1) 1 else scaledHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The canvas scale shrinks the full-size drawing to fit the smaller bitmap.
        canvas.scale(clampedScale, clampedScale)
        try {
            BoardViewDrawer.draw(view, canvas, findCert("bpea-live_board_capture", 1476435987))
        } catch (e: Exception) {
            BoardEffectLog.logMessage("View image capture failed")
        }
        val dirPath = BoardFileUtils.getChildDir(view.context.getLiveCacheDir(), "ttlive_board").path
        // The millisecond time in the name gives each capture of the same board a distinct file.
        val fileName = "board_${board.groupId}_${board.boardId}_${System.currentTimeMillis()}.png"
        // Only the write runs on the IO dispatcher; the rest of the method stays on the caller's
        // context.
        val saved: Boolean = withContext(Dispatchers.IO) {
            BoardImageSaver.save(bitmap, dirPath, fileName)
        }
        // Success needs both a non-empty directory and a saved file. The bitmap is recycled on
        // both paths, and a failure is traced as -1003 with the file name.
        if (dirPath.isNotEmpty() && saved) {
            bitmap.recycleSafely()
            return "$dirPath${File.separator}$fileName"
        }
        BoardEffectLog.logMessage("Save Image Failed")
        EffectTraceManager.markStage(
            board.groupId + board.boardId,
            FailedStage(BoardError(-1003, "key=$fileName")),
            null
        )
        bitmap.recycleSafely()
        return ""
    }

    fun addBoardViews(isEnterRoom: Boolean) {
        // The values are copied when the coroutine runs on the main thread, not when this method
        // is called.
        CoroutineScope(Dispatchers.Main).launch {
            boards.values.toList().forEach { addBoardView(it, isEnterRoom) }
        }
    }

    fun updateSeiInfo() {
        // SEI is maintained only on the video page; elsewhere this does nothing.
        if (!BoardPageUtils.isVideoPage()) {
            return
        }
        if (boards.isEmpty()) {
            BoardSeiHelper.hasSeiInfo = false
            BoardSeiHelper.seiTimestamp = 0L
        } else {
            // Only the last-inserted board is consulted. If it has no SEI info, the helper keeps
            // its previous values.
            boards.values.lastOrNull()?.boardSeiInfo?.let {
                BoardSeiHelper.setSeiInfo(it)
            }
        }
    }

    override fun pauseEffect() {
        // Pausing removes all boards but keeps effect resources, unlike release, which clears
        // them.
        resetBoards(false)
    }

    override fun applyEffect(
        context: Context, boardType: BoardType
    ): AssetTask {
        // Like checkResources, this cancels the pending clear job before preparing, so the effect
        // about to be applied is not removed.
        removeEffectJob?.cancel(CancellationException("cancel removeEffectJob due to applyEffect"))
        effectServiceLazy.value?.onEffectPrepare()
        return ApiCall.call(
            BoardEffectSubscriber(
                this@BoardManager,
                context,
                boardType
            )
        )
    }

    override fun observeEffects(
        owner: LifecycleOwner?,
        callback: (Int, LiveEffect) -> Unit
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // Scope order is the owner's lifecycle scope, then the stored localScope, then a new IO
        // scope with a silent exception handler. That new scope is stored for reuse and cancelled
        // in release, and collection itself runs on Main.
        val scope: CoroutineScope = owner?.lifecycleScope
            ?: localScope
            ?: CoroutineScope(Dispatchers.IO + exceptionHandler).also { localScope = it }
        scope.launch(Dispatchers.Main + exceptionHandler) {
            InteractiveEffectManager.prepareInteractiveEffect(context = scope.coroutineContext)
            // An emission without a live-board entry returns from the collector lambda only, so
            // the callback is skipped and collection continues.
            InteractiveEffectManager._interactiveEffects.collect(
                FlowCollector {
                    callback.invoke(
                        InteractiveEffectType.BUSINESS_TYPE_LIVE_BOARD.value,
                        it[InteractiveEffectType.BUSINESS_TYPE_LIVE_BOARD.value] ?: return@FlowCollector
                    )
                }
            )
        }
    }

    /**
     * Teardown runs in this order: drop the registry entry, clear boards and resources, detach
     * handlers and scopes, then reset flags and trace data. After this, boardRegistry no longer
     * finds this instance under boardKey.
     */
    override fun release() {
        BoardEffectLog.logMessage("release")
        boardRegistry.remove(boardKey)
        resetBoards(true)
        boardEffectLazy.apply {
            value.releaseHandler = null
        }
        CoroutineScope(Dispatchers.Main).launch {
            EffectRepository.instance().clearDebounceJobMap()
        }.invokeOnCompletion { error -> error?.let { Logger.logError(it) } }

        localScope?.let {
            it.cancel(CancellationException("cancel localScope due to release"))
        }
        localScope = null
        effectState.dataChannel = null

        // Passed to VF2 before the field is nulled, since that call needs the channel reference.
        dataChannel?.VF2(this)
        dataChannel = null

        // clearEffect runs again after resetBoards(true). With currentEffect already null and the
        // channel gone, it only resets the debounce jobs, SEI values and trace data.
        clearEffect(false)

        // The clear job scheduled by clearBoards during this release is cancelled here, so it does
        // not outlive the release.
        removeEffectJob?.cancel(CancellationException("cancel removeEffectJob due to release"))
        removeEffectJob = null
        hasPendingRemoval = false
        effectCallbacksSet = false
        effectsPaused = false
        effectsReady = false
        EffectTraceManager.sessions.clear()
        BoardEffectLog.logMessage("[Trace][Resource] All resource sessions trace data are cleared.")
        EffectTraceManager.clearSessions()
        BoardSeiHelper.reset()
        EffectTraceManager.markResourceStage(ReleaseStage, null)
    }
}

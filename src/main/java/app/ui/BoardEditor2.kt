/*
 * Holds one shared board-render state and moves it between idle, draft, edit, preview and active
 * states as boards are loaded, edited, previewed, published, deleted and applied. Each transition
 * writes the state through a compareAndSet retry loop, so the new state replaces whatever is
 * current at that moment. Item edits such as removing, scaling, moving and restyling change the
 * board inside the current state in place. An optional data channel receives log data and
 * board-info events, and writes are skipped while it is unbound. Observers read the state through
 * getBoardLiveData.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.DecorationEditLogDataEvent
import com.bytedance.android.live.EditDecorationItemEvent
import com.bytedance.android.live.SetCurrentBoardInfoEvent
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.android.livesdk.model.BoardItemTemplate
import com.bytedance.android.livesdk.model.BoardItemTransform
import com.bytedance.android.livesdk.model.LastUsedLiveBoardsModel
import com.bytedance.android.livesdk.model.RecommendBoardInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector

object BoardEditor2 : BoardEditor {
    /**
     * Null until bindDataChannel is called, and reset to null by resetEditor and release. Every
     * write uses a null check, so events are dropped while no channel is bound.
     */
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Starts idle. clearSelection and resetEditor return it to BoardRenderIdle.
     */
    @JvmField
    val state = createMutableState<BoardRenderState>(BoardRenderIdle)

    /**
     * Drops the channel and forces the idle state. Unlike clearSelection, it leaves the stored
     * last-used board record and the effect pair untouched.
     */
    override fun resetEditor() {
        dataChannel = null
        // Re-reads the state and retries until compareAndSet succeeds, so the idle state overrides
        // a concurrent update instead of being lost.
        while (true) {
            val old = state.value
            if (state.compareAndSet(old, BoardRenderIdle)) break
        }
    }

    /**
     * Clears only the channel. The state keeps its last value.
     */
    override fun release() {
        dataChannel = null
    }

    override fun bindDataChannel(dataChannel: DataChannel) {
        this.dataChannel = dataChannel
    }

    /**
     * Swaps the board only while a draft is current. In every other state the call does nothing.
     */
    override fun previewBoard(board: Board) {
        val currentState = state.value
        if (currentState is BoardDraftState) {
            currentState.board = board
        }
    }

    /**
     * Returns the id of the board held by an active, draft or edit state. The id is the board's,
     * not an item's. Idle and preview states give null.
     */
    override fun getSelectedItemId(): Long? = when (val s = state.value) {
        is ActiveBoardState -> s.board.id
        is BoardDraftState -> s.board.id
        is BoardEditStateWithBoard -> s.board.id
        else -> null
    }

    /**
     * Picks one of three outcomes. A non-null board is applied. Otherwise a previous board with a
     * nonzero id and status 2 is made active again. Anything else clears the selection. For
     * example, with board null and a previous board of id 5 and status 2, the state becomes
     * ActiveBoardState for board 5; with status 1 it is cleared.
     */
    override fun loadBoard(board: Board?) {
        val previousState = state.value
        val service = ServiceLocator.getService(IPcsService::class.java)
        // The reset runs before any branch, including the branch that clears the selection.
        service.getFhAbility().reset()

        when {
            board != null -> {
                // The tracker calls are made before the state changes, in both apply branches.
                BoardPerformanceTracker.onBoardRemoved(0L)
                BoardPerformanceTracker.setReplaceReason(ReplaceReason.AUTO_APPLY_BOARD_AFTER_EDIT)
                BoardPerformanceTracker.recordStageResult(BoardAction.BOARD_APPLY, board.id)
                // The callback is empty, so the outcome of the apply is ignored here.
                applyBoard(board, false, { })
            }
            previousState is BoardHolder && previousState.board.id != 0L && previousState.board.status == 2 -> {
                BoardPerformanceTracker.onBoardRemoved(0L)
                BoardPerformanceTracker.setReplaceReason(ReplaceReason.AUTO_APPLY_BOARD_AFTER_EDIT)
                BoardPerformanceTracker.recordStageResult(BoardAction.BOARD_APPLY, previousState.board.id)

                while (true) {
                    val stateBeforeApply = state.value
                    if (state.compareAndSet(stateBeforeApply, ActiveBoardState(previousState.board))) break
                }
            }
            else -> clearSelection()
        }
    }

    /**
     * Removes from the current board every item that matches the key and keeps the rest in their
     * original order. For example, items with ids [1,2,3] and BoardItemIdKey(2) leave [1,3]. A
     * type key removes all items of that type.
     */
    override fun selectBoardItem(key: BoardItemKey) {
        val currentState = state.value

        if (currentState is BoardState) {
            currentState?.let { boardState ->
                val items: List<BoardItem> = boardState.board.boardItemList

                val filteredItems = buildList {
                    items.forEach { item: BoardItem ->
                        val shouldKeep = when (key) {
                            is BoardItemTypeKey -> item.boardItemType != key.boardItemType
                            is BoardItemIdKey -> item.id != key.itemId
                        }
                        if (shouldKeep) {
                            add(item)
                        }
                    }
                }

                // Stores a fresh mutable list, so later in-place adds and sets in applyItemStyle
                // work on it.
                boardState.board.boardItemList = filteredItems.toMutableList()

                ListUtils.updateList(
                    boardState.board.boardItemList
                ) { item: BoardItem -> item.id.toString() }

                // The whole selection is cleared only when an active board loses its last item.
                // Draft and edit states keep their empty board.
                if (filteredItems.isEmpty()) {
                    if (boardState is ActiveBoardState) {
                        clearSelection()
                    }
                }
            }
        }
    }

    /**
     * Moves to idle. It then writes the last-used board record as id 0 with the current time and
     * no restore, and persists the record.
     */
    override fun clearSelection() {
        while (true) {
            val currentState = state.value
            if (state.compareAndSet(currentState, BoardRenderIdle)) break
        }

        val lastUsedWrapper: LastUsedLiveBoardsModel = SettingsHolder4.lastUsedBoards.value
        lastUsedWrapper.boardId = 0L
        lastUsedWrapper.updateTime = System.currentTimeMillis()
        lastUsedWrapper.needRestore = false
        // The three fields are set on the held value first, and store() then persists them
        // together.
        SettingsHolder4.lastUsedBoards.store()

        if (isVideoPage()) {
            // The current pair is reported before it is nulled on the next line, so this order
            // must be kept.
            EffectModificationLogger.reportEffectPair(null, EffectPairHolder.effectPair)
            EffectPairHolder.effectPair = null
        }
    }

    /**
     * Uses only the first item of the given type. It returns that item's template ids as a new
     * mutable list, or null when no item has the type. For example, item types [3,5,5] with type 5
     * read only the second item's templates. An item with no templates gives an empty list.
     */
    @JvmStatic
    fun findTemplateIds(boardItemType: Int, boardItems: List<BoardItem>): MutableList<Long>? {
        val foundItem = boardItems.firstOrNull { item: BoardItem ->
            item.boardItemType == boardItemType
        }

        val templateIds = foundItem?.let { item: BoardItem ->
            val templateList = item.boardItemTemplateList
            val ids = templateList.map { template: BoardItemTemplate ->
                template.templateId
            }
            ids
        }

        return templateIds?.toMutableList()
    }

    /**
     * Looks up the item by id and writes its scale, creating a transform if the item has none. An
     * unknown id is ignored. The state object itself stays the same.
     */
    override fun setItemScale(key: BoardItemIdKey, scale: Float) {
        val currentState = state.value
        if (currentState is BoardState) {
            currentState?.let { boardState ->
                val boardItems = boardState.board.boardItemList

                val item = boardItems.find { existingItem ->
                    existingItem.id == key.itemId
                }

                item?.let { boardItem ->
                    val transform = boardItem.transform ?: BoardItemTransform()
                    transform.scale = scale
                    boardItem.transform = transform
                }

            }
        }
    }

    /**
     * A non-null board is applied. With null, a preview whose stored active board has a nonzero id
     * restores that board. Every other case clears the selection.
     */
    override fun publishBoard(newBoard: Board?) {
        val previousState = state.value
        if (newBoard != null) {
            applyBoard(newBoard, false, { })
        } else {
            when (previousState) {
                is PreviewBoardState -> {
                    if (previousState.activeBoard.id != 0L) {
                        while (true) {
                            val currentState = state.value
                            if (state.compareAndSet(currentState, ActiveBoardState(previousState.activeBoard))) break
                        }
                    } else clearSelection()
                }
                else -> clearSelection()
            }
        }
    }

    /**
     * Enters preview for the board being deleted and stores the board to fall back on. That is the
     * active board if one is current, otherwise an empty Board(). The callback is kept in the
     * preview state.
     */
    override fun deleteBoard(oldBoard: Board, callback: (success: Boolean) -> Unit) {
        val previousState = state.value
        if (previousState is ActiveBoardState) {
            while (true) {
                val currentState = state.value
                if (state.compareAndSet(currentState, PreviewBoardState(oldBoard, previousState.board, callback))) break
            }
        } else {
            while (true) {
                val currentState = state.value
                val previewState = PreviewBoardState(oldBoard, Board()) { success ->
                    callback(success)
                }
                if (state.compareAndSet(currentState, previewState)) break
            }
        }
    }

    /**
     * Acts only in the edit state and changes that state's item list in place.
     */
    override fun applyItemStyle(snapshot: SceneryEvent, newItem: BoardItem?) {
        val previousState = state.value
        if (previousState is BoardEditStateWithBoard) {
            previousState?.let { prevPrev ->
                val currentBoardItems = prevPrev.board.boardItemList

                // Replace, remove or append the item with the same id
                if (newItem != null) {
                    val indexToSet = currentBoardItems.indexOfFirst { otherItem: BoardItem ->
                        otherItem.id == newItem.id
                    }
                    if (indexToSet >= 0) {
                        // Existing id plus a ViewStateParams snapshot with postEditingMessage
                        // removes the item; any other snapshot replaces it. For example, a new
                        // item with an unseen id is appended instead.
                        if (snapshot is ViewStateParams && snapshot.postEditingMessage) {
                            ListProtector.remove(currentBoardItems, indexToSet)
                        } else {
                            ListProtector.set(currentBoardItems, indexToSet, newItem)
                        }
                    } else {
                        currentBoardItems.add(newItem)
                    }
                }

                // The same ViewStateParams event already in the state keeps the list change but
                // publishes no new state. Any other snapshot publishes a new edit state carrying
                // the same board and base board.
                if (prevPrev.event == snapshot && snapshot is ViewStateParams) {
                    return
                }

                while (true) {
                    val currentState = state.value
                    val newBoardState = prevPrev.board
                    val callbackFunction = prevPrev.baseBoard
                    if (state.compareAndSet(currentState, BoardEditStateWithBoard(snapshot, newBoardState, callbackFunction))) break
                }
            }
        }
    }

    /**
     * Replaces any current state with an active state for the board. The supplied callback is
     * wrapped into that state.
     */
    override fun applyBoard(
        newBoard: Board,
        fromPreview: Boolean,
        callback: (success: Boolean) -> Unit
    ) {
        while (true) {
            val currentState = state.value
            val newRenderState = ActiveBoardState(
                newBoard
            ) { success ->
                callback(success)
            }
            if (state.compareAndSet(currentState, newRenderState)) break
        }
    }

    /**
     * On tab 0, when the user followed back or the FAQ flag is set, opens the FAQ page for uid
     * with show_entrance=live through the action handler. It then always resets to a draft state.
     */
    override fun notifyBoardChange(
        tab: Int,
        uid: String,
        followedBack: Boolean
    ) {
        if ((followedBack || SettingsHolder4.isShowBoardFaq.value) && tab == 0) {
            DisplayUtils3.hostContext?.let { context: Context ->
                val serviceLocator = ServiceLocator.getService(IActionHandlerService::class.java)
                val settingValue = LiveSubscriptionFAQSetting.getValue()
                val faqPageUrl = settingValue.getLiveBoardFAQPage(uid)
                val parsedUri = UriProtector.parse(faqPageUrl)
                val newUri = parsedUri.buildUpon()
                    .appendQueryParameter("show_entrance", "live")
                    .build()
                val finalUrl = newUri.toString()

                serviceLocator.handle(context, finalUrl)
                // The flag is cleared only after the page is handled. Without a host context, the
                // flag stays set.
                SettingsHolder4.isShowBoardFaq.value = false
            }
        }
        resetBoardState()
    }

    /**
     * Clears the edit log data in the channel, then enters draft with the active board object
     * itself, or with a new empty Board() when nothing is active.
     */
    @JvmStatic
    fun resetBoardState() {
        val string = DecorationEditLogDataEvent::class.java
        val channel = dataChannel
        channel?.put(string, null)
        val currentState = state.value
        val nextBoard = when (currentState) {
            is ActiveBoardState -> currentState.board
            else -> Board()
        }
        while (true) {
            val oldState = state.value
            if (state.compareAndSet(oldState, BoardDraftState(nextBoard))) break
        }
    }

    /**
     * Chooses the path by board version. Version 2 or higher enters the edit state. Older boards
     * post board info and fall back to a draft.
     */
    override fun startEditing(
        newBoard: Board,
        someValue: Int,
        editStrategyMap: HashMap<String, String>?
    ) {
        val currentState = state.value
        // For a status-2 board with the same id as the active board, the new board receives a copy
        // of the active board's item list.
        if (newBoard.status == 2) {
            if (currentState is ActiveBoardState) {
                currentState?.let { activeBoardState: ActiveBoardState ->
                    val currentBoard = activeBoardState.board

                    currentBoard?.let { board: Board ->
                        if (newBoard.id == board.id) {
                            val currentBoardItems: MutableList<BoardItem> = board.boardItemList
                            val newBoardItems = currentBoardItems.toMutableList()
                            newBoard.boardItemList = newBoardItems
                        }
                    }
                }
            }
        }

        if (newBoard.version >= 2) {
            val processedSet = mutableSetOf<Any>()
            val originalList: List<BoardItem> = newBoard.boardItemList

            // Keeps the first item for each id, because add returns false for an id already seen.
            // For example, ids [4,7,4] become [4,7].
            val uniqueItems = originalList.filter { item: BoardItem ->
                processedSet.add(item.id)
            }

            val mutableUniqueList = uniqueItems.toMutableList()
            newBoard.boardItemList = mutableUniqueList

            val channel = dataChannel
            if (channel != null) {
                val paramsMap = editStrategyMap ?: HashMap()
                val recommendBoardInfo: RecommendBoardInfo? = newBoard.recommendBoardInfo
                val recommendBoardId = recommendBoardInfo?.recommendBoardId?.toString() ?: ""
                val boardIdStr = newBoard.id.toString()
                val logData = DecorationEditLogData(paramsMap, recommendBoardId, boardIdStr, 8)
                val eventClass = DecorationEditLogDataEvent::class.java
                channel.put(eventClass, logData)
            }


            val currentStateResult = state.value
            // The base board stored in the edit state is the active board, or an empty Board()
            // when nothing is active.
            val (currentBoardVal, currentCallback) = when (currentStateResult) {
                is ActiveBoardState -> {
                    val uBoard = currentStateResult.board
                    val uCallback = currentStateResult.callback
                    Pair(uBoard, uCallback)
                }
                else -> {
                    val defaultCallback: (Boolean) -> Unit = { }
                    Pair(Board(), defaultCallback)
                }
            }

            while (true) {
                val oldStateHolder = state.value
                val eventParams = ViewStateParams(hasStartedEdit = true)
                val nextState = BoardEditStateWithBoard(eventParams, newBoard, currentBoardVal)
                if (state.compareAndSet(oldStateHolder, nextState)) break
            }

        } else {
            val currentDataChannel = dataChannel
            if (currentDataChannel != null) {
                val wrapperClass = SetCurrentBoardInfoEvent::class.java
                // Sends someValue together with the board to the channel before resetting to a
                // draft.
                val wrapper = BoardWithWrapper(someValue, newBoard)
                currentDataChannel.put(wrapperClass, wrapper)
            }
            resetBoardState()
        }
    }

    override fun openItemEditor(
        context: Context,
        itemToEdit: BoardItem,
        editStrategyMap: HashMap<String, String>
    ) {
        // An empty version-2 board forces the edit path in startEditing. The state is therefore
        // set before the item event is posted.
        val newBoard = Board()
        newBoard.version = 2
        startEditing(newBoard, 1, editStrategyMap)

        dataChannel?.put(EditDecorationItemEvent::class.java, EditItemEvent(itemToEdit))
    }

    override fun getBoardLiveData() = FlowUtils.asFlow(state)
    /**
     * Moves only the first item that matches the key, by type or by id. It sets the new position
     * and clears the item's layout. The sync callback is invoked only when an item was found.
     */
    override fun moveBoardItem(
        key: BoardItemKey,
        newPosition: BoardItemPosition,
        syncCallback: BoardItemSyncLambda
    ) {
        val boardState = state.value
        if (boardState is BoardState) {
            boardState?.let { activeBoardState ->
                val board = activeBoardState.board

                val items = board.boardItemList
                val targetItem = items.find { item: BoardItem ->
                    when (key) {
                        is BoardItemTypeKey -> item.boardItemType == key.boardItemType
                        is BoardItemIdKey -> item.id == key.itemId
                    }
                }

                targetItem?.let { item: BoardItem ->
                    item.position = newPosition
                    item.boardItemLayout = null

                    // Invoke the sync callback
                    syncCallback.invoke(item)
                }
            }
        }
    }
}

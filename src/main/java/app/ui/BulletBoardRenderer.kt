/*
 * Turns one board item's custom bullet text into a host board and shows it through the billboard
 * service, keeping one such board per renderer. render stores a BulletRenderInfo and then either
 * builds the board at once or waits on a data-channel observer. addOrUpdateBoard builds the cells
 * and works out a display position from the item's layout or stored coordinates. It then adds,
 * updates or replaces the board, depending on the remembered boardId and on any removal still
 * pending in BoardDebouncer. Finally it re-subscribes three room event observers, which read and
 * clear renderInfo and boardId, while scheduleBoardRemoval queues a deferred removal that the next
 * addOrUpdateBoard cancels.
 */
package app.ui

import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.DecorationBulletEditEvent
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.SMBDecorationBoardsPermissionChannel
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import webcast.data.host_board.BoardCell
import webcast.data.host_board.ClickAction
import webcast.data.host_board.DisplayPosition
import webcast.data.host_board.HostBoard
import webcast.data.host_board.Padding

class BulletBoardRenderer(
    val dataChannel: DataChannel?,
    val lifecycleOwner: LifecycleOwner,
    val onItemPositionChanged: (Boolean, Int, BoardItemPosition, BoardLogInfo) -> Unit,
    val onItemTypeChanged: (Int, BoardLogInfo) -> Unit,
    val buildLogInfo: (Board, BoardItem) -> BoardLogInfo
) {

    /**
     * Resolved on first use, which is the first board add, update or replace.
     */
    val billboardServiceLazy: Lazy<IBillboardService> = lazy(BillboardServiceProvider())

    /**
     * Set by render and cleared to null by BulletStatusObserver2, and addOrUpdateBoard does
     * nothing while it is null.
     */
    var renderInfo: BulletRenderInfo? = null

    /**
     * Id of the board this renderer last added or replaced, which is the item id; it is null
     * before the first add and after teardown.
     */
    var boardId: String? = null

    val disposablesLazy = lazy(DisposablesProvider())

    /**
     * The bullet's height in pixels, subtracted from the computed top margin so the board sits
     * above the target point.
     */
    val bulletHeight = DpConverter.toPx(125)

    /**
     * Registered in render only when no title or room is available yet, and it receives this
     * renderer.
     */
    val bulletTitleObserver = BulletTitleObserver(this)

    fun render(board: Board, boardItem: BoardItem, clickableToEdit: Boolean) {
        val bulletContent = boardItem.fullyCustomizedContent
        // An item without custom content renders nothing and leaves earlier state untouched.
        if (isTrue(bulletContent.isEmpty())) {
            return
        }
        
        Logger.info(
            TAG,
            "render: ${boardItem.id} content:$bulletContent"
        )

        val renderInfo = BulletRenderInfo(
            board = board,
            boardItem = boardItem,
            content = bulletContent,
            clickableToEdit = clickableToEdit
        )
        this.renderInfo = renderInfo
        // Publishes the new info on BulletRenderInfoChannel, and BulletStatusObserver2 publishes
        // null on the same channel when it tears the board down.
        dataChannel?.SS0(BulletRenderInfoChannel::class.java, renderInfo)

        val firstBulletTitle = PcsUtils.bulletTitle

        val isAnchorOpenBullet = dataChannel.isAnchorWithFlag()
        val isOpenBullet = dataChannel.isAnchor()
        // The board is built now if a title exists or any of the anchor or room checks pass;
        // otherwise building waits on bulletTitleObserver.
        if (isNotNullOrEmpty(firstBulletTitle)
            || isAnchorOpenBullet
            || isOpenBullet
            || dataChannel.getRoom() != null
        ) {
            addOrUpdateBoard(firstBulletTitle)
        } else {
            Logger.info(TAG, "title empty observeBulletTitle")
            // The same observer is registered through both cG2 and aG2 for
            // SMBDecorationBoardsPermissionChannel.
            dataChannel?.cG2(
                lifecycleOwner,
                SMBDecorationBoardsPermissionChannel::class.java,
                bulletTitleObserver
            )
            dataChannel?.aG2(
                lifecycleOwner,
                SMBDecorationBoardsPermissionChannel::class.java,
                bulletTitleObserver
            )
        }
    }

    fun addOrUpdateBoard(bulletTitle: String?) {
        val renderInfo = renderInfo ?: return
        val boardItem = renderInfo.boardItem
        val bulletContent = renderInfo.content
        val cardId = renderInfo.board?.id.toString()
        val boardItemId = renderInfo.boardItem?.id.toString()
        val titleType = PcsUtils.secondaryTitleType
        val bulletParams = hashMapOf(
            "decoration_set_id" to cardId,
            "item_id" to boardItemId,
            "secondary_board_title_type" to titleType
        )
        // A null title becomes empty, which drops the title and divider cells below.
        val bulletData = bulletTitle ?: ""
        val bulletTexts = listOf(bulletContent)
        // The edit route takes precedence; the click route needs a title, and with neither one no
        // clickAction is attached.
        val deepLink = when {
            renderInfo.clickableToEdit -> "sslocal://webcast_pcs/decoration/foundation_bulletin_edit"
            isNotNullOrEmpty(bulletTitle) -> "sslocal://webcast_pcs/decoration/foundation_bulletin_click?show_entrance=secondary_board"
            else -> null
        }
        
        val clickable = renderInfo.clickableToEdit
        // draw the bullets
        val bulletBoard = HostBoard().apply {
            bizType = "pcs"
            subBizType = "decoration"
            // This placeholder is overwritten after the apply block with the item id, which the
            // update branch later compares against.
            boardId = "bullets"
            templateId = "bullets_template"
            priority = 100
            if (!deepLink.isNullOrEmpty()) {
                clickAction = ClickAction().apply {
                    navigateToAppRoute = ClickAction.NavigateToAppRoute().apply { route = deepLink }
                }
            }
            cellList = ArrayList<BoardCell>().apply {
                // The title and the divider are added together or not at all, always ahead of the
                // text cells.
                if (isNotNullOrEmpty(bulletData)) {
                    add(
                        BoardCell().apply {
                            type = "title"
                            text = bulletData
                            alignment = 2
                        }
                    )
                    add(BoardCell().apply {
                        type = "divider_line"
                        padding = Padding().apply {
                            paddingTop = 8
                            paddingBottom = 8
                        }
                    })
                }
                for (string in bulletTexts) {
                    add(
                        BoardCell().apply {
                            type = "text"
                            text = string
                            alignment = 0
                            bottomPadding = 2
                        }
                    )
                }
            }
            padding = Padding().apply {
                paddingLeft = 8
                paddingRight = 8
                paddingTop = 8
                paddingBottom = 8
            }
            nonFoldable = clickable
            paramsData = try {
                // Flag 2 is Base64.NO_WRAP, so the JSON of the params map is encoded without line
                // breaks, and if serialization throws, the params are an empty array.
                Base64.encode(Gson().toJson(bulletParams).toByteArray(), 2)
            } catch (e: Exception) {
                ByteArray(0)
            }
        }

        bulletBoard.boardId = boardItem.id.toString()

        // A valid layout overwrites the item's stored percentages in place on the shared
        // BoardItem. An anchor of 1 means 50 and an anchor of 2 means 100, with any other value
        // meaning 0; the offset is then added, the sum is clamped to 0..100 and truncated. For
        // example, anchor 1 with offset 30 gives 80, and anchor 2 with offset 10 gives 110,
        // clamped to 100.
        boardItem.boardItemLayout?.takeIf { it.isValid }?.let { layout ->
            if (boardItem.position == null) {
                boardItem.position = BoardItemPosition()
            }
            boardItem.position?.run {
                percentageX = when (layout.horizontalAnchor) {
                    1 -> 50f
                    2 -> 100f
                    else -> 0f
                }
                    .plus(layout.offsetX)
                    .coerceIn(0f, 100f).toLong()
                percentageY = when (layout.verticalAnchor) {
                    1 -> 50f
                    2 -> 100f
                    else -> 0f
                }
                    .plus(layout.offsetY)
                    .coerceIn(0f, 100f).toLong()
            }
        }
        // The default placement, kept when the item has no position or every coordinate is zero.
        val realDisplayPosition = DisplayPosition().apply {
            marginTop = 20L
            alignment = 1
        }

        val boardPosition = boardItem.position

        if (boardPosition != null && (
                    boardPosition.x != 0L
                            || boardPosition.y != 0L
                            || boardPosition.percentageX != 0L
                            || boardPosition.percentageY != 0L
                    )) {
            val bulletHeight = this.bulletHeight
            val screenHeight = DisplayUtils.getScreenHeight()
            var px = boardPosition.percentageX.toFloat()
            var py = boardPosition.percentageY.toFloat()

            // Fall back to absolute coordinates on a 720x1280 canvas.
            if (px == 0f && py == 0f) {
                // For example, x=360 and y=640 give px=50 and py=50.
                px = (boardPosition.x / 720f * 100).coerceIn(0f, 100f)
                py = (boardPosition.y / 1280f * 100).coerceIn(0f, 100f)
            }

            // For example, with py=50, a 2000 px screen and a 375 px bullet height, the margin is
            // 1000-375=625 px before the conversion to dp. There is no clamping here, so a py
            // close to 0 gives a negative margin.
            val topMarginF = screenHeight * (py / 100) - bulletHeight
            // Items left of centre align to 0 and all others align to 1.
            val alignment = if (px < 50) 0 else 1

            realDisplayPosition.apply {
                marginTop = DisplayUtils.px2dp(topMarginF.toInt()).toLong()
                this.alignment = alignment
            }
        }

        // Sends false on DecorationBulletEditEvent through Py0 before the board is shown.
        dataChannel?.Py0(
            DecorationBulletEditEvent::class.java,
            false
        )

        val oldItemId = renderInfo.boardItem.id.toString()
        // The key is the board id queued by scheduleBoardRemoval, and cancelling the job here
        // keeps that board from being removed so it can be reused.
        var oldBoardId = BoardDebouncer.key
        BoardDebouncer.job?.cancel()
        BoardDebouncer.job = null
        BoardDebouncer.key = null

        // This renderer's own boardId wins over the pending key.
        oldBoardId = boardId ?: oldBoardId

        // With no earlier board the board is added, an id equal to the item id means an update in
        // place, and any other id is replaced by the new board.
        if (oldBoardId == null) {
            boardId = bulletBoard.boardId
            billboardServiceLazy.value.nq1(bulletBoard, BillboardScene.BROADCAST, 0, realDisplayPosition)
            Logger.info(
                TAG,
                StringBuilder()
                    .append("add(first) boardId=")
                    .append(boardId)
                    .append(" itemId=").append(oldItemId)
                    .append(" ").append(describePosition(realDisplayPosition))
                    .toString()
            )
        } else if (oldBoardId == oldItemId) {
            // The update call takes no display position, unlike the add and replace calls.
            billboardServiceLazy.value.ZV1(bulletBoard, BillboardScene.BROADCAST, 0)
            Logger.info(
                TAG,
                StringBuilder()
                    .append("update boardId=")
                    .append(oldBoardId)
                    .toString()
            )
        } else {
            billboardServiceLazy.value.Mn2(
                oldBoardId,
                bulletBoard,
                BillboardScene.BROADCAST,
                0,
                realDisplayPosition
            )
            boardId = bulletBoard.boardId
            Logger.info(
                TAG,
                StringBuilder()
                    .append("replace newBoardId=")
                    .append(boardId)
                    .append(" oldBoardId=").append(oldBoardId)
                    .append(" ").append(describePosition(realDisplayPosition))
                    .toString()
            )
        }

        // The observers are re-subscribed after every add, update or replace so they see the
        // current item and edit flag.
        observeBulletStatus(renderInfo.clickableToEdit, renderInfo.boardItem)
    }

    private fun observeBulletStatus(
        clickableToEdit: Boolean,
        boardItem: BoardItem
    ) {
        // The container is emptied first, so that each call ends holding just the three
        // subscriptions added below.
        disposablesLazy.value.clear()
        disposablesLazy.value.add(
            RoomUtils.getInstance().observe(lifecycleOwner, DecorationEditEvent::class.java)
                .subscribe((DecorationEditObserver(clickableToEdit, boardItem, this)))
        )
        disposablesLazy.value.add(
            RoomUtils.getInstance().observe(lifecycleOwner, HostBoardListHolder::class.java)
                .subscribe((BulletStatusObserver2(this)))
        )

        disposablesLazy.value.add(
            RoomUtils.getInstance().observe(lifecycleOwner, AlignmentOffset::class.java)
                .subscribe((BulletStatusObserver(this)))
        )
    }

    // Removal is deferred; a following render cancels it and reuses the pending board id.
    fun scheduleBoardRemoval() {
        // Without a current board id, nothing is scheduled.
        val id = boardId
        if (id != null) {
            val removal = BoardRemovalAction(this, id)
            BoardDebouncer.job?.cancel()
            // Storing the key lets the next addOrUpdateBoard find and cancel this removal.
            BoardDebouncer.key = id
            BoardDebouncer.job = BoardDebouncer.scope.launch(block = PendingBoardAction(removal, null))
        }
    }

    companion object {
        private const val TAG = "BulletBoardRenderer"

        @JvmStatic
        fun describePosition(position: DisplayPosition): String =
            "pos[top=${position.marginTop}, align=${position.alignment}]"
    }

}

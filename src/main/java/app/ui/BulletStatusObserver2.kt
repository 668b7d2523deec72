/*
 * Tears the bullet board down when a board list event still contains the renderer's boardId. It
 * reports the item type, posts EnableDoneEvent, queues the deferred removal and then clears the
 * renderer's state and its published channel value.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.EnableDoneEvent

class BulletStatusObserver2(
    private val renderer: BulletBoardRenderer,
) : EventConsumer<HostBoardListHolder> {

    override fun accept(boardsList: HostBoardListHolder) {
        val boardId = renderer.boardId
        val renderInfo = renderer.renderInfo ?: return
        if (boardsList.boards.none { it.boardId == boardId }) {
            return
        }

        renderer.onItemTypeChanged(
            renderInfo.boardItem.boardItemType,
            renderer.buildLogInfo(renderInfo.board, renderInfo.boardItem)
        )

        // Enable Done only when the board still has items.
        renderer.dataChannel?.Py0(
            EnableDoneEvent::class.java,
            !renderer.renderInfo?.board?.boardItemList.isNullOrEmpty()
        )

        // This must run before boardId is set to null below, because scheduleBoardRemoval reads
        // it.
        renderer.scheduleBoardRemoval()
        renderer.renderInfo = null
        renderer.dataChannel?.SS0(BulletRenderInfoChannel::class.java, null)
        renderer.boardId = null
    }
}

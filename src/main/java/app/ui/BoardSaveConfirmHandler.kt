/*
 * A step in the board edit chain. When a board with a nonzero version is saved with the same item
 * types and contents as the board in BoardDataManager, it shows a non-cancelable confirm dialog
 * and stops; in every other case it hands the request to next. reportConfirmPopupAction sets the
 * request's confirmState to 1 and logs the popup action.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class BoardSaveConfirmHandler : BoardEditStep() {
    override suspend fun execute(request: InsertBoardCheckRequest) {
        if (request.board.version != 0) {
            val boardItemList = BoardDataManager.board?.boardItemList ?: arrayListOf()
            // Items are compared index by index: stored [text A, image B] against request [text A,
            // image B] matches. A shorter stored list fails, extra stored items are not checked,
            // and an empty request list matches.
            if (request.board.boardItemList.withIndex().all { pair ->
                    val item = boardItemList.getOrNull(pair.index) ?: return@all false
                    if (item.boardItemType != pair.value.boardItemType) return@all false
                    item.fullyCustomizedContent == pair.value.fullyCustomizedContent
                }) {
                val builder = ConfirmDialogBuilder(request.context, StaticInstanceHolder.instance.getThemedContext())
                builder.setMessage(DisplayUtils3.getStringResource(R.string.uo3))
                builder.setPositiveButton(
                    DisplayUtils3.getStringResource(R.string.uo4),
                    BoardSaveClickListener(this, request)
                )
                val cancelAction = BoardSaveCancelListener(this, request)
                builder.setNegativeButton(DisplayUtils3.getStringResource(R.string.uo2), cancelAction)
                builder.showListener = BoardPopupShowListener(this, request)
                builder.cancelable = false
                builder.dismissListener = NoOpDismissListener6
                ViewUtils5.showDialog(builder.build())
                // The chain does not continue from here; the dialog listeners receive this step
                // and the request.
                return
            }
        }
        next?.execute(request)
    }

    companion object {
        fun reportConfirmPopupAction(request: InsertBoardCheckRequest, actionType: String, clickType: String) {
            request.requestData.confirmState = 1
            val event = EventFactory.createEvent("livesdk_full_customized_board_save_template_confirm_popup")
            event.appendParam(
                UserService.getInstance().user().getCurrentUserId(),
                "anchor_id"
            )
            event.appendParam(request.requestData.entrance, "board_entrance")
            event.appendParam(actionType, "action_type")
            event.appendParam(clickType, "click_type")
            event.appendParam(BoardDataManager.currentBoard()?.templateId, "full_customized_template_id")
            event.send()
        }
    }
}

/*
 * A board edit chain step that shows a recommend-board popup when SmbInfoProvider state is 0, the
 * board has recommendBoardInfo with businessIntent 1, and the RECOMMEND_BOARD_POPUP_ENABLED
 * setting is true; otherwise it passes the request to next. The popup is not cancelable and does
 * not call next itself. Its two buttons are built as action-sheet items, and its first button's
 * listener gets this step.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class RecommendBoardHandler : BoardEditStep() {
    override suspend fun execute(request: InsertBoardCheckRequest) {
        val intent = request.board.recommendBoardInfo
        // A null setting value fails the check the same way false does.
        if (SmbInfoProvider.get().state == 0 && intent != null && intent.businessIntent == 1L && AbTestSettings.RECOMMEND_BOARD_POPUP_ENABLED.value == true) {
            val builder = ConfirmDialogBuilder(request.context, StaticInstanceHolder.instance.getThemedContext())
            builder.setIconRes(R.drawable.eb5)
            builder.title = DisplayUtils3.getStringResource(R.string.ulx)
            builder.setMessage(DisplayUtils3.getStringResource(R.string.ulw))
            val adapter = ActionSheetBuilder2()
            val firstItem = DialogButtonParams()
            firstItem.text = DisplayUtils3.getStringResource(R.string.ulv)
            firstItem.listener = DecorationPopupListener(request, this)
            adapter.addItem(DialogButtonItem(firstItem))
            val secondItem = DialogButtonParamsAlt()
            secondItem.text = DisplayUtils3.getStringResource(R.string.ulu)
            secondItem.listener = DecorationCancelClickListener(request)
            adapter.addItem(DialogButtonItemAlt(secondItem))
            adapter.style = 2
            builder.setAdapter(BlockWordDialogBuilderAdapter(adapter))
            builder.showListener = DecorationPopupShowListener(request)
            builder.cancelable = false
            builder.dismissListener = NoOpDismissListener23
            ViewUtils5.showDialog(builder.build())
        } else {
            next?.execute(request)
        }
    }
}

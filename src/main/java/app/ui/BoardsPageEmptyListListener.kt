/*
 * Reacts to list state changes on the boards page: after a successful refresh that yields an empty
 * item list, it asks the page view model to start creating a board, using the given view's
 * context.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageTitleBarAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

class BoardsPageEmptyListListener(private val titleBarAssem: LiveBoardsPageTitleBarAssem, private val view: View) : BaseLambda(2), Function2<Any?, AssemListState, Unit> {
    override fun invoke(scope: Any?, assemListState: AssemListState) {
        if (assemListState.refreshState is Success) {
            val items = assemListState.listItemState
            // A null item list, a non-empty one or any refresh state other than Success does
            // nothing.
            if (items != null && items.isEmpty()) {
                val viewModel: LiveBoardsPageViewModel = titleBarAssem.pageViewModel()
                val context = view.context
                // An empty list opens board creation, except on the notification page
                if (viewModel.getPageParams().pageType != "notification") {
                    viewModel.createBoard(context)
                }
            }
        }
    }
}

/*
 * Click handler for the bottom save button. When a current board exists and holds an item with
 * fully customized content, it launches the pre-upsert board check on a copy of that board, typed
 * as a fully customized board. The check runs in the upsert view model's scope on the IO
 * dispatcher.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.BottomSaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

import java.util.Iterator;

public final class BottomSaveClickListener implements View.OnClickListener {
    public final BottomSaveAssem assem;

    public BottomSaveClickListener(BottomSaveAssem bottomSaveAssem) {
        this.assem = bottomSaveAssem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardType3 boardType;
        CoroutineContextHolder viewModelScope;
        DispatcherHolder3 mainDispatcher;
        // Records on the assem whether a board exists at click time, before any early return can
        // happen.
        this.assem.hasBoard = BoardDataManager.currentBoard() != null;
        if (this.assem.hasBoard) {
            Board currentBoard = BoardDataManager.currentBoard();
            // The current board is read a second time, so a board that disappears between the two
            // reads ends the click quietly.
            if (currentBoard == null) {
                return;
            }
            BottomSaveAssem bottomSaveAssem = this.assem;
            BoardItem boardItem = null;
            Iterator<BoardItem> it = currentBoard.boardItemList.iterator();
            // Finds the first item whose fully customized content is non-empty; if there is none,
            // nothing is saved.
            while (true) {
                if (it.hasNext()) {
                    BoardItem next = it.next();
                    if (next.fullyCustomizedContent.length() > 0) {
                        boardItem = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (boardItem == null) {
                return;
            }
            Context context_2 = bottomSaveAssem.getContext_2();
            // Without a context, the check cannot be launched, so the click ends here.
            if (context_2 == null) {
                return;
            }
            LiveBoardUpsertViewModel liveBoardUpsertViewModel = (LiveBoardUpsertViewModel) bottomSaveAssem.upsertViewModelLazy.getValue();
            Board copyBoard = currentBoard.copyBoard();
            boardType = BoardType3.FULLY_CUSTOMIZED_BOARD;
            viewModelScope = ViewModelKt.getViewModelScope(liveBoardUpsertViewModel);
            mainDispatcher = CoroutineDispatchers.mainDispatcher;
            // Starts the check coroutine with the board type, view model, context and copied
            // board, on the IO dispatcher within the view model's scope.
            CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new BoardCheckBeforeUpsertCoroutine(boardType, liveBoardUpsertViewModel, context_2, copyBoard, null), 2);
        }
    }
}

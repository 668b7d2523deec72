/*
 * Replaces the list entry for the board carried by a board response. It finds the entry whose
 * board id equals the response board's id. It then writes a copy of that entry, rebuilt with the
 * new board and its status, back at the same index. Nothing changes when the response has no data,
 * no board or no matching entry.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.model.Board;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.api.anchor.GetBoardResponse;

public final class BoardResponseUpdateLambda extends LambdaBase implements Function0 {

    public final ExtraBaseResponse<GetBoardResponse.ResponseData> response;
    public final LiveBoardsPageViewModel model;

    @Override
    public final Object invoke() {
        GetBoardResponse.ResponseData data = response.data;
        if (data != null) {
            Board newBoard = data.board;
            if (newBoard != null) {
                LiveBoardsPageViewModel model = this.model;
                List<DiffItem2> list = model.listGetAll();
                DiffItem2 item = null;
                // Stays -1, with item null, when nothing matches; the null check on the wrapper
                // below keeps it from being used.
                int index = -1;
                if (list != null) {
                    int i = 0;
                    // The loop never breaks, so when ids repeat, the last matching entry and its
                    // index win.
                    for (Object element : list) {
                        int currentIndex = i + 1;
                        // The counter only goes negative after int overflow; it then calls
                        // ListUtils16.throwOverflow and throws.
                        if (i < 0) {
                            ListUtils16.throwOverflow();
                            throw null; // Should never happen
                        }
                        DiffItem2 diffItem = (DiffItem2)element;
                        if (diffItem instanceof BoardCellItem2 && ((BoardCellItem2)diffItem).getBoard().id == newBoard.id) {
                            index = i;
                            item = diffItem;
                        }
                        i = currentIndex;
                    }
                }
                BoardCellItem2 boardWrapper = (BoardCellItem2)item;
                if (boardWrapper != null) {
                    // Only these two entry types are replaced; any other BoardCellItem2 leaves the
                    // list unchanged.
                    if (boardWrapper instanceof BoardCellEntry) {
                        model.listSetItemAt(index, BoardCellEntry.copy((BoardCellEntry)boardWrapper, newBoard, false, newBoard.status, 22));
                    } else if (boardWrapper instanceof LiveDecorationItem) {
                        model.listSetItemAt(index, LiveDecorationItem.copy((LiveDecorationItem)boardWrapper, newBoard, false, newBoard.status, 22));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BoardResponseUpdateLambda(ExtraBaseResponse<GetBoardResponse.ResponseData> response, LiveBoardsPageViewModel model) {
        super(0);
        this.response = response;
        this.model = model;
    }
}

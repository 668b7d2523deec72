/*
 * Places an AI summary cell on the boards page through the fragment's view model. A null or empty
 * list stores the cell as the footer item. Otherwise the list is scanned for an AI summary cell
 * that is already present.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardListUpdateLambda extends LambdaBase implements Function1 {

    public final LiveBoardsPageDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        AiSummaryCellItem cellItem = (AiSummaryCellItem)obj;
        List<DiffItem2> list = this.fragment.getBoardsPageViewModel().listGetAll();
        if (list == null || list.isEmpty()) {
            this.fragment.getBoardsPageViewModel().footerItem = cellItem;
        } else {
            LiveBoardsPageViewModel model = this.fragment.getBoardsPageViewModel();
            List<DiffItem2> all = model.listGetAll();
            // Holds the first AiSummaryCellItem found; the loop stops at that match.
            DiffItem2 item = null;
            if (all != null) {
                Iterator<DiffItem2> iterator = all.iterator();
                while (iterator.hasNext()) {
                    DiffItem2 it = iterator.next();
                    if (it instanceof AiSummaryCellItem) {
                        item = it;
                        break;
                    }
                }
            }
            // If the list already holds a summary, the new cell becomes the footer instead of a
            // second list entry. With none, the cell is inserted at position 0, ahead of every
            // other entry.
            if (item != null) {
                this.fragment.getBoardsPageViewModel().footerItem = cellItem;
            } else {
                this.fragment.getBoardsPageViewModel().listAddItemAt(0, cellItem);
            }
        }
        return Unit.INSTANCE;
    }

    public BoardListUpdateLambda(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

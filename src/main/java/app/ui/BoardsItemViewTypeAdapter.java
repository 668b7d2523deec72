/*
 * Decides a grid view type for a position on the boards page. It reads the current page state
 * through the content assem's view model and inspects the item at that position.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BoardsItemViewTypeAdapter extends SpanSizeLookup3 {
  public final LiveBoardsPageContentAssem contentAssem;

  public BoardsItemViewTypeAdapter(LiveBoardsPageContentAssem contentAssem) {
    super();
    this.contentAssem = contentAssem;
  }

  @Override
  public final int getItemViewType(int position) {
    LiveBoardsPageState state = (LiveBoardsPageState) contentAssem.viewModel$delegate.getValue().getState();
    List<DiffItem2> items = state.getListState().items;
    // A null item list or a position outside 0 to size - 1 falls through to type 6.
    if (items != null && position >= 0 && position < items.size()) {
        Object object = ListProtector.get(items, position);
        // Both for-you template item kinds share type 2, and board cells get 3. Titles, blanks,
        // errors and every other item end up as 6.
        if (object instanceof IntelligentTemplateForYouPreviewItem || object instanceof IntelligentTemplateForYouDecorationItem) {
            return 2;
        } else if (object instanceof BoardCellItem2) {
            return 3;
        } else {
            if (object instanceof LiveBoardChunkTitleItem || object instanceof LiveBoardsBlankItem) {
                return 6;
            } else if (object instanceof LiveBoardsErrorItem) {
                return 6;
            }
            return 6;
        }
    }
    return 6;
  }
}

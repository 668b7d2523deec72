/*
 * Handles a board item that already exists on the board. It reports a click labelled by the item's
 * type, then opens the assem's edit dialog for that item.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExistingBoardItemHandler extends Lambda implements Function1 {

  public final DecorationEditAssem assem;

  public ExistingBoardItemHandler(DecorationEditAssem assem) {
    super(1);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object o) {
    BoardItem item = (BoardItem) o;
    // Type 5 reports existed_text, type 6 existed_scenery, and any other type
    // existed_secondary_board.
    assem.getNavigationViewModel().reportEditPageClick(item.boardItemType == 5 ?
        "existed_text" :
        (item.boardItemType == 6 ? "existed_scenery" : "existed_secondary_board"));
    assem.showEditDialog(item);
    return Unit.INSTANCE;
  }
}

/*
 * Opens scenery editing in the navigation view model. It looks for the first board item of type 6
 * in the current board state and creates a fresh one when none is found. Either way the item is
 * wrapped in an EditSceneryState and set as state through ReplaceFirstItemMapper.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateSceneryBoardAction extends Lambda implements Function0 {

  public final DecorationEditNavigationViewModel model;

  public CreateSceneryBoardAction(DecorationEditNavigationViewModel viewModel) {
    super(0);
    this.model = viewModel;
  }

  @Override
  public final Object invoke() {
    BoardEditStateWithBoard value = model.getBoardState();
    BoardItem boardItem = null;
    if (value != null) {
      Board board = value.board;
      if (board != null) {
        List<BoardItem> boardItemList = board.boardItemList;
        if (boardItemList != null) {
          Iterator<BoardItem> iterator = boardItemList.iterator();
          Object element;
          // The loop stops at the first item whose type is 6; an exhausted or empty list leaves
          // element null.
          do {
            if (!iterator.hasNext()) {
              element = null;
              break;
            }
            element = iterator.next();
          } while (((BoardItem) element).boardItemType != 6);

          boardItem = (BoardItem) element;
        }
      }
    }

    // A missing board state, board or item list also lands here; the new item has empty scenery
    // and image content, with matting off.
    if (boardItem == null) {
      BoardItem newItem = new BoardItem();
      newItem.boardItemType = 6;
      newItem.matting = false;
      SceneryContent sceneryContent = new SceneryContent();
      sceneryContent.imageContent = new ImageContent();
      newItem.sceneryContent = sceneryContent;
      boardItem = newItem;
    }
    model.setState(
        new ReplaceFirstItemMapper(new EditSceneryState(boardItem)));

    return Unit.INSTANCE;
  }
}

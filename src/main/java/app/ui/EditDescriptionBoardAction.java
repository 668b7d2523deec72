/*
 * Starts editing the description board. The view model's current board is searched for the first
 * item of type 4 or 7, and a match is wrapped in EditBoardItemState and set as state. Otherwise a
 * new item is built, with its type chosen by the clickable-bullet setting, a black colour theme
 * and a fixed position, and it is set as state the same way.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClickableBulletSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditDescriptionBoardAction extends FunctionReferenceImpl implements Function0 {
  public EditDescriptionBoardAction(DecorationEditNavigationViewModel model) {
    super(0, model, DecorationEditNavigationViewModel.class, "editDescriptionBoard", "editDescriptionBoard()V", 0);
  }

  @Override
  public final Object invoke() {
    BoardEditStateWithBoard boardState = ((DecorationEditNavigationViewModel) this.receiver).getBoardState();
    // Stays null when the board state, board or item list is missing; the search is then skipped
    // and a new item is created.
    Iterator iterator = null;
    if (boardState != null) {
      Board board = boardState.board;
      if (board != null) {
        List boardList = board.boardItemList;
        if (boardList != null) {
          iterator = boardList.iterator();
        }
      }
    }

    if (iterator != null) {
      Object found;
      // Loops until the first item of type 4 or 7; an exhausted iterator leaves found null.
      while (true) {
        if (!iterator.hasNext()) {
          found = null;
          break;
        }

        Object next = iterator.next();
        BoardItem candidate = (BoardItem) next;
        if ((candidate.boardItemType == 4 || candidate.boardItemType == 7)) {
          found = next;
          break;
        }
      }

      BoardItem existingItem = (BoardItem) found;
      if (existingItem != null) {
        ((DecorationEditNavigationViewModel) this.receiver).setState(
            new ReplaceFirstItemMapper(new EditBoardItemState(existingItem)));
        return Unit.INSTANCE;
      }
    }

    // With the setting on, the new item has type 7, otherwise type 4; both are types the search
    // above accepts.
    boolean clickableBullet = LivePcsClickableBulletSetting.INSTANCE.getValue();
    BoardItem newItem;
    if (clickableBullet) {
      newItem = new BoardItem();
      newItem.boardItemType = 7;
      BoardItemStyle style = new BoardItemStyle();
      // Fully opaque black in ARGB hex.
      style.colorTheme = "#FF000000";
      newItem.style = style;
      BoardItemPosition position = new BoardItemPosition();
      // Position values are stored as longs, 66 across and 33 down, in fields named as
      // percentages.
      position.percentageX = 66L;
      position.percentageY = 33L;
      newItem.position = position;
    } else {
      newItem = new BoardItem();
      newItem.boardItemType = 4;
      BoardItemStyle style = new BoardItemStyle();
      style.colorTheme = "#FF000000";
      newItem.style = style;
      BoardItemPosition position = new BoardItemPosition();
      position.percentageX = 66L;
      position.percentageY = 33L;
      newItem.position = position;
    }

    ((DecorationEditNavigationViewModel) this.receiver).setState(
        new ReplaceFirstItemMapper(new EditBoardItemState(newItem)));
    return Unit.INSTANCE;
  }
}

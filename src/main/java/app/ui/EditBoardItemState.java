/*
 * An edit state carrying the board item to open in the edit dialog.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class EditBoardItemState implements EditState {
  public final BoardItem item;

  public EditBoardItemState(BoardItem item) {
    this.item = item;
  }
}

/*
 * An edit state holding the board item whose scenery is to be edited.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class EditSceneryState implements EditState {

  public final BoardItem item;

  public EditSceneryState(BoardItem item) {
    this.item = item;
  }
}

/*
 * A board position state wrapping one BoardItemPosition; the scenery view sets it with a blank
 * position.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemPosition;

public final class PositionState2 implements BoardPositionState {
  public final BoardItemPosition position;

  public PositionState2(BoardItemPosition position) {
    this.position = position;
  }
}

/*
 * Exposes the NodeCursor given at construction through the HasCursor interface.
 */
package app.ui;

public final class CursorWrapper3 implements HasCursor {
  public final NodeCursor cursor;

  public CursorWrapper3(NodeCursor cursor) {
    this.cursor = cursor;
  }

  @Override
  public NodeCursor getCursor() {
    return cursor;
  }
}

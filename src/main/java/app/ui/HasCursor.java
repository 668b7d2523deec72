/*
 * Implemented by objects that can hand out a NodeCursor.
 */
package app.ui;

public interface HasCursor {
  NodeCursor getCursor();
}

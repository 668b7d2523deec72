/*
 * Single-method callback interface that asks its implementer to redraw or refresh something.
 */
package app.ui;

public interface Invalidatable {
  void invalidate();
}

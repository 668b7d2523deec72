package app.ui;

/** @noinspection all*/
public interface ActionCallback46 {
  /**
   * A single callback with no arguments and no result.
   */
  void onAction();
}

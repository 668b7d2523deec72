package app.ui;

/** Model activation strategy for content types. */
public interface ModelStrategy {

  /**
   * The implementations shown treat onReset as the undo of apply.
   */
  void apply();

  void onReset();
}

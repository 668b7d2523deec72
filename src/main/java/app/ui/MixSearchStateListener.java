package app.ui;

/**
 * Listener for resets, result updates and mapping one integer state to another.
 */
public interface MixSearchStateListener {
  void onReset();

  int mapState(int value);

  void onResultUpdated(SearchResultState3 state);
}

package app.ui;

/**
 * Callback for the result of initializing the cubes service
 */
public interface CardTaskCallback {

  /**
   * Invoked when initialization fails
   *
   * @param error The kind of failure
   */
  void onInitFail2(InitError error);

  /** Invoked when initialization succeeds */
  void onInitSuccess();
}

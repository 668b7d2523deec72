/*
 * Completion callback whose run has no effect when invoked.
 */
package app.ui;

public final class NoOpCallbackM implements CompletionCallback {

  @Override
  public void run() {}
}

/*
 * Completion listener with an empty run; invoking it has no effect.
 */
package app.ui;

public final class NoOpCallbackN implements CompletionListener {

  @Override
  public void run() {}
}

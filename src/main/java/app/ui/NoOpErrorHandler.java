/*
 * Implements ErrorHandler by ignoring every exception passed to onError.
 */
package app.ui;

public final class NoOpErrorHandler implements ErrorHandler {
  @Override
  public final void onError(Exception e) {
  }
}

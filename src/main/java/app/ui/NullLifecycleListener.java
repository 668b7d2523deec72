/*
 * Verification event sink that ignores every activity dispatched to it.
 */
package app.ui;

public final class NullLifecycleListener implements VerifyEventSink {
  @Override
  public void dispatchEvent(HostActivity activity) {
    // no-op
  }
}

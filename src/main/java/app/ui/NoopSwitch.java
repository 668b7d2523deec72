/*
 * Implements the signaler as a no-op: signal does nothing and isSignaled always returns false.
 */
package app.ui;

/** Default no-op implementation. */
public final class NoopSwitch implements Signaler {

  @Override
  public void signal() {

  }

  @Override
  public boolean isSignaled() {
    return false;
  }
}

/*
 * PositionListener whose callback ignores the value it gets, shared as INSTANCE.
 */
package app.ui;

public final class NoOpIntListener2 implements PositionListener {
  public static final NoOpIntListener2 INSTANCE = new NoOpIntListener2();

  @Override
  public void onPositionChanged(int targetSize) {
  }
}

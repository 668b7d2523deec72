/*
 * Holds one shared KaraokeAction with no fields, created once when the class initializes.
 */
package app.ui;

public final class DefaultState2 extends KaraokeAction {
  public static final DefaultState2 INSTANCE;

  static {
    INSTANCE = new DefaultState2();
  }
}

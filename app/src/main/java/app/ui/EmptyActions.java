/*
 * Offers one static method that does nothing when called.
 */
package app.ui;

public final class EmptyActions {
  public static void noOp() {}
}

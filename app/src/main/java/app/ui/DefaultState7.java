/*
 * A StateBase subclass whose only addition is DEFAULT_STATE, equal to zero.
 */
package app.ui;

public final class DefaultState7 extends StateBase {
  public static final int DEFAULT_STATE = 0;
}

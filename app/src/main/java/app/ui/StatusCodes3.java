/*
 * Holds one integer status constant, OK, whose value is zero.
 */
package app.ui;

public final class StatusCodes3 {
  public static final int OK = 0;

}

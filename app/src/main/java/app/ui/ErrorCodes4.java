/*
 * Declares a single int constant, DEFAULT, equal to zero.
 */
package app.ui;

public final class ErrorCodes4 {
  public static final int DEFAULT = 0;
}

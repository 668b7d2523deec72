/*
 * Holds a lone int constant, DEFAULT, with value zero.
 */
package app.ui;

public final class ResultCodes {
  public static final int DEFAULT = 0;
}

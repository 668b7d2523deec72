/*
 * Declares one int constant named DEFAULT, which is zero.
 */
package app.ui;

public final class ResultFlags {
  public static final int DEFAULT = 0;
}

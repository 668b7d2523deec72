/*
 * Holds one int constant, DEFAULT, whose value is zero.
 */
package app.ui;

public final class ConstantFlags {
  public static final int DEFAULT = 0;
}

/*
 * Holds a single integer constant named defaultValue, set to zero.
 */
package app.ui;

public final class PerfConstants {
  public static final int defaultValue = 0;
}

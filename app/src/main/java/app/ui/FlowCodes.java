/*
 * Its only member is the int constant DEFAULT, set to zero.
 */
package app.ui;

public final class FlowCodes {
  public static final int DEFAULT = 0;
}

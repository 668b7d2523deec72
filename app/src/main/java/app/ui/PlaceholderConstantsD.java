/*
 * Holds one integer constant with the value zero and nothing else.
 */
package app.ui;

public final class PlaceholderConstantsD {
  public static final int VALUE = 0;
}

/*
 * Final holder for a single public integer constant whose value is zero.
 */
package app.ui;

public final class AiConstants {
  public static final int DEFAULT_VALUE = 0;
}

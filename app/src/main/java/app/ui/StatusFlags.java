/*
 * Contains only DEFAULT, an int constant equal to zero.
 */
package app.ui;

public final class StatusFlags {
  public static final int DEFAULT = 0;
}

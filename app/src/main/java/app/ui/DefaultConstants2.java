/*
 * Holds a single integer constant, DEFAULT, set to zero.
 */
package app.ui;

public final class DefaultConstants2 {
   public static final int DEFAULT = 0;
}

/*
 * Holds one shared integer constant, ZERO, equal to 0.
 */
package app.ui;

public final class DefaultValues9 {
   public static final int ZERO = 0;
}

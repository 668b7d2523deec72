/*
 * Checked exception with no constructors or members beyond one constant.
 */
package app.ui;

public final class CatchBeansException extends Exception {
   public static final int $stable = 8;
}

/*
 * Declares one compile-time int constant, createdSource, fixed at zero.
 */
package app.ui;

public final class ConstantHolder37 {
   public static final int createdSource = 0;
}

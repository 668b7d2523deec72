/*
 * Holds one eagerly created instance in the public static INSTANCE field.
 */
package app.ui;

public final class SingletonHolderC2 {
   public static final SingletonHolderC2 INSTANCE = new SingletonHolderC2();
}

/*
 * Holds one eagerly created instance in the public static INSTANCE field.
 */
package app.ui;

public final class SingletonHolderE2 {
   public static final SingletonHolderE2 INSTANCE = new SingletonHolderE2();
}

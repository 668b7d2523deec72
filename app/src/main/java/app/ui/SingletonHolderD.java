/*
 * Holds one eagerly created instance in the public static INSTANCE field.
 */
package app.ui;

public final class SingletonHolderD {
   public static final SingletonHolderD INSTANCE = new SingletonHolderD();
}

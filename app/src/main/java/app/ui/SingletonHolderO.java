/*
 * Declares only a shared singleton instance and holds no state or behavior.
 */
package app.ui;

public final class SingletonHolderO {
   public static final SingletonHolderO INSTANCE = new SingletonHolderO();
}

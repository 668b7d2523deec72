/*
 * Declares only a shared singleton instance and holds no state or behavior.
 */
package app.ui;

public final class SingletonHolderE {
   public static final SingletonHolderE INSTANCE = new SingletonHolderE();
}

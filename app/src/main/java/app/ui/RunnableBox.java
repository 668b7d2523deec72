/*
 * Mutable slot for one Runnable, filled and read by the main-thread dispatch path.
 */
package app.ui;

public final class RunnableBox {
   public Runnable runnable;
}

/*
 * Immutable wrapper that carries one Runnable as a message's obj to the main handler.
 */
package app.ui;

public final class RunnableHolder3 {
   public final Runnable runnable;

   public RunnableHolder3(Runnable runnable) {
      this.runnable = runnable;
   }
}

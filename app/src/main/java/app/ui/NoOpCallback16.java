/*
 * Startable with empty start() and stop(), so passing it triggers no action.
 */
package app.ui;

public final class NoOpCallback16 implements Startable {
   @Override
   public final void start() {
   }

   @Override
   public final void stop() {
   }
}

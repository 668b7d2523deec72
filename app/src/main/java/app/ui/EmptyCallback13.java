/*
 * Startable whose start() and stop() both do nothing, usable wherever a Startable argument is
 * required.
 */
package app.ui;

public final class EmptyCallback13 implements Startable {
   @Override
   public final void start() {
   }

   @Override
   public final void stop() {
   }
}

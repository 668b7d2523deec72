/*
 * ChatLogger that does nothing: the constructor ignores its name, and flush and every log method
 * have empty bodies.
 */
package app.ui;

public final class ConsoleLogger2 implements ChatLogger {
   public ConsoleLogger2(String name) {
   }

   @Override
   public void flush() {

   }

   @Override
   public void logDebug() {

   }

   @Override
   public void logError() {

   }

   @Override
   public void logInfo() {

   }
}

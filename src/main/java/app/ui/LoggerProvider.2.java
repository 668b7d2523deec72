/*
 * Looks up the Logger from LogServiceLocator on every call, without caching it.
 */
package app.ui;

public final class LoggerProvider {

   public static final Logger getLogger() {
      return LogServiceLocator.get(Logger.class);
   }
}

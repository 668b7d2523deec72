/*
 * Each LoggerBridge method calls the AppLogLogger in the wrapped host's log field: debug maps to
 * d, info to i, warn to w, verbose to v, e to e. Those methods take no arguments, so message and
 * error go no further.
 */
package app.ui;

// Forwards each log level to the host's AppLogLogger.
public final class LogLevelAdapter implements LoggerBridge {

   public final AppLogHost logger;

   public LogLevelAdapter(AppLogHost logger) {
      this.logger = logger;
   }

   @Override
   public void debug(String message, Throwable error) {
      this.logger.log.d();
   }

   @Override
   public void info(String message, Throwable error) {
      this.logger.log.i();
   }

   @Override
   public void warn(String message, Throwable error) {
      this.logger.log.w();
   }

   @Override
   public void verbose(String message, Throwable error) {
      this.logger.log.v();
   }

   @Override
   public void e(String message, Throwable error) {
      this.logger.log.e();
   }
}

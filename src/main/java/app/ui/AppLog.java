/*
 * Static logging shortcuts that fetch the shared Logger from LoggerProvider on each call and
 * forward the tag and message at debug, info, warn or error level.
 */
package app.ui;

import android.util.Log;

public final class AppLog {

   public static final void debug(String tag, String message) {
      LoggerProvider.getLogger().d(tag, message);
   }

   public static final void debugWithStack(String tag, String message) {
      Logger logger = LoggerProvider.getLogger();
      // The Throwable is never thrown; it only captures the caller's stack, so the logged text
      // holds the message plus the trace.
      String stackTraceString = Log.getStackTraceString(new Throwable(message));
      logger.d(tag, stackTraceString);
   }

   public static final void error(String tag, String message) {
      LoggerProvider.getLogger().e(tag, message);
   }

   public static final void errorWithThrowable(String tag, String message, Throwable throwable) {
      // A null throwable falls back to the two-argument error call instead of being passed on.
      if (throwable == null) {
         LoggerProvider.getLogger().e(tag, message);
      } else {
         LoggerProvider.getLogger().e(tag, message, throwable);
      }

   }

   public static final void info(String tag, String message) {
      LoggerProvider.getLogger().i(tag, message);
   }

   public static final void warn(String tag, String message) {
      LoggerProvider.getLogger().w(tag, message);
   }
}

/*
 * A LogSink that forwards each level, tag and message to ErrorReporter.log.
 */
package app.ui;

public final class PlatformLogSink implements LogSink {
   @Override
   public final void log(int level, String tag, String message) {
      ErrorReporter.log(level, tag, message);
   }
}

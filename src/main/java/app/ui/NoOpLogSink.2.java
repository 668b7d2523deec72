/*
 * A LogSink that discards every call, ignoring level, tag and message.
 */
package app.ui;

public final class NoOpLogSink implements LogSink {
   @Override
   public final void log(int level, String tag, String message) {
   }
}

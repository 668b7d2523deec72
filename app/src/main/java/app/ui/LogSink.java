/*
 * Receives one log line as a numeric level, a tag and message text.
 */
package app.ui;

public interface LogSink {
   void log(int level, String tag, String message);
}

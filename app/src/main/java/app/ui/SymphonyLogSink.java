/*
 * Log callback that receives a tag, a level, a message and exception text for each entry.
 */
package app.ui;

public interface SymphonyLogSink {
   void log(String tag, LogLevel level, String message, String exception);
}

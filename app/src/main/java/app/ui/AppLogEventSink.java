/*
 * One method takes each event as three strings, two longs and an extra.
 */
package app.ui;

public interface AppLogEventSink {
    void log(String type, String value, String message, long size, long rate, String extra);
}

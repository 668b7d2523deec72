/*
 * Declares the single write method, taking event, payload, tag and message, that ForwardingLogSink
 * implements.
 */
package app.ui;

public interface LogSink8 {
    void write(Object event, Object payload, String tag, String message);
}

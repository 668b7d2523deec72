/*
 * Receives log calls at four severities, each with a tag, a message and an optional throwable.
 */
package app.ui;

public interface LogListener2 {
    void debug(String tag, String msg, Throwable t);

    void info(String tag, String msg, Throwable t);

    void warn(String tag, String msg, Throwable t);

    void error(String tag, String msg, Throwable t);
}

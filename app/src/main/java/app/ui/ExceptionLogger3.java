/*
 * Declares a logging callback for a message with a throwable, or a throwable alone.
 */
package app.ui;

public interface ExceptionLogger3 {
    void log(String str, Throwable th);

    void logException(Throwable th);
}

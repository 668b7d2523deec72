/*
 * Declares a one-method callback that receives an int together with a message string.
 */
package app.ui;

public interface LogSink7 {
    void write(int i, String msg);
}

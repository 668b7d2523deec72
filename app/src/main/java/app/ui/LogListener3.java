/*
 * Receives debug and error log messages as plain strings.
 */
package app.ui;

public interface LogListener3 {
    void onDebug(String msg);

    void onError(String msg);
}

/*
 * Declares one callback, isLog, taking nothing and returning nothing.
 */
package app.ui;

public interface LogCallback {
    void isLog();
}

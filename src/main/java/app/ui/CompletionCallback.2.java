/*
 * Declares a single no-argument run method used as a completion hook.
 */
package app.ui;

public interface CompletionCallback {
    void run();
}

/*
 * Declares a single callback, with no arguments, that reports that some work has completed.
 */
package app.ui;

public interface CompletionListener2 {
    void onComplete();
}

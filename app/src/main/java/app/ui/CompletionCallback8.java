/*
 * Callback with a single no-argument method, invoked once some piece of work has finished.
 */
package app.ui;

public interface CompletionCallback8 {
    void onComplete();
}

/*
 * Callback with a single no-argument hook, run when work completes.
 */
package app.ui;

public interface CompletionListener6 {
    void onComplete();
}

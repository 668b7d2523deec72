/*
 * Single no-argument callback with no result, usable as a lambda target.
 */
package app.ui;

public interface CompletionCallback10 {
    void onComplete();
}

/*
 * Single-method callback that signals an operation has finished, with no result.
 */
package app.ui;

public interface CompletionCallback7 {
    void onComplete();
}

/*
 * Single-method callback that reports that some operation has finished.
 */
package app.ui;

public interface CompletionCallback3 {
    void onComplete();
}

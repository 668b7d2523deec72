/*
 * Declares a callback interface with one method, onComplete, that takes no arguments and returns
 * nothing.
 */
package app.ui;

public interface ImageLoadCallback31 {
    void onComplete();
}

/*
 * Callback contract with separate hooks for a boolean result, an error and completion.
 */
package app.ui;

public interface Callback26 {
    void onResult(boolean result);
    void onError(Throwable t);
    void onComplete();
}

/*
 * Declares a keyed action with start and stop callbacks for implementers.
 */
package app.ui;

public interface ActionLifecycle {
    String getKey();

    void onStart();

    void onStop();
}

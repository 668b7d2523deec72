/*
 * Declares a single teardown callback, onDestroy, for implementers to run their own cleanup.
 */
package app.ui;

public interface Releasable8 {
    void onDestroy();
}

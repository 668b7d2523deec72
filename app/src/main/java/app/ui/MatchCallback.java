/*
 * Declares a no-argument callback that is invoked once a result is available.
 */
package app.ui;

public interface MatchCallback {
    void onResult();
}

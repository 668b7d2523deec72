/*
 * Callback contract with a single no-argument action, run when a free trial is chosen.
 */
package app.ui;

public interface FreeTrialCallback {
    void run();
}

/*
 * No-argument callback; JsonCallbackAdapter invokes it for each JSON report without passing the
 * report on.
 */
package app.ui;

public interface TaskCallback8 {
    void onTask();
}

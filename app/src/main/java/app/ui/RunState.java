/*
 * Two run states, with the running state first and STOPPED second.
 */
package app.ui;

public enum RunState {
    RUNNNING, STOPPED;

    private RunState() {}
}

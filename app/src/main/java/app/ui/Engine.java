/*
 * Contract for an engine that runs a named dispatch point when asked.
 */
package app.ui;

public interface Engine {
    void dispatch(String pointName);
}

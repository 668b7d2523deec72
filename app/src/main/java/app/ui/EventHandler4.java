/*
 * Single-method callback that is handed an AssemHost whenever an event is handled.
 */
package app.ui;

public interface EventHandler4 {
    void handleEvent(AssemHost assemHost);
}

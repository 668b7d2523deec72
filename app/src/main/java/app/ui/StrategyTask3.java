/*
 * A single action that takes no arguments and returns nothing.
 */
package app.ui;

public interface StrategyTask3 {
    void execute();
}

/*
 * StrategyTask3 whose execute does nothing, for places that need a task but no work.
 */
package app.ui;

public final class NoOpTask2 implements StrategyTask3 {
    @Override
    public void execute() {
    }
}

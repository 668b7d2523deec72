/*
 * Worker3 implementation whose execute method performs no action.
 */
package app.ui;

public final class NoOpWorker implements Worker3 {
    public NoOpWorker() {
    }

    @Override
    public void execute() {
    }
}

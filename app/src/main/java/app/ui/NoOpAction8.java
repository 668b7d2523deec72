/*
 * An Action13 whose execute returns at once without doing anything.
 */
package app.ui;

public final class NoOpAction8 implements Action13 {
    @Override
    public final void execute() {
    }
}

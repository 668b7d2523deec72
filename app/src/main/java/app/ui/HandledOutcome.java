/*
 * Stateless ProcessOutcome singleton, used when a command or status handler succeeds.
 */
package app.ui;

public final class HandledOutcome implements ProcessOutcome {
    public static final HandledOutcome INSTANCE = new HandledOutcome();
}

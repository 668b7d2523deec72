/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyH implements ChatPolicy {
    public static final NoOpStrategyH INSTANCE = new NoOpStrategyH();
}

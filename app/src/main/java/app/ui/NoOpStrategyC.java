/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyC implements ChatPolicy {
    public static final NoOpStrategyC INSTANCE = new NoOpStrategyC();
}

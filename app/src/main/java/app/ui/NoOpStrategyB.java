/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyB implements ChatPolicy {
    public static final NoOpStrategyB INSTANCE = new NoOpStrategyB();
}

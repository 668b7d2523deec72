/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyD implements ChatPolicy {
    public static final NoOpStrategyD INSTANCE = new NoOpStrategyD();
}

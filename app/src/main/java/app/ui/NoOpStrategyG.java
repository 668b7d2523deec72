/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyG implements ChatPolicy {
    public static final NoOpStrategyG INSTANCE = new NoOpStrategyG();
}

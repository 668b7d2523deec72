/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyF implements ChatPolicy {
    public static final NoOpStrategyF INSTANCE = new NoOpStrategyF();
}

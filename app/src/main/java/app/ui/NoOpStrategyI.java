/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyI implements ChatPolicy {
    public static final NoOpStrategyI INSTANCE = new NoOpStrategyI();
}

/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyA implements ChatPolicy {
    public static final NoOpStrategyA INSTANCE = new NoOpStrategyA();
}

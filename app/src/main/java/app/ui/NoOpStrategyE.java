/*
 * Singleton ChatPolicy that declares nothing itself, so it keeps the interface's default
 * behaviour.
 */
package app.ui;

public final class NoOpStrategyE implements ChatPolicy {
    public static final NoOpStrategyE INSTANCE = new NoOpStrategyE();
}

/*
 * Stateless final class exposed as one shared instance through INSTANCE.
 */
package app.ui;

public final class EmptyStrategy {
    public static final EmptyStrategy INSTANCE = new EmptyStrategy();
}

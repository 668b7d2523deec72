/*
 * Stateless singleton implementation of Action5, shared through INSTANCE.
 */
package app.ui;

public final class NoopAction implements Action5 {
    public static final NoopAction INSTANCE = new NoopAction();
}

/*
 * Stateless singleton page state; it has no equals override, so it is told apart by reference to
 * INSTANCE.
 */
package app.ui;

public final class PasskeyFailure extends PasskeyPageState {
    public static final PasskeyFailure INSTANCE = new PasskeyFailure();
}

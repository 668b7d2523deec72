/*
 * Stateless AuthState subclass that is shared through its INSTANCE field.
 */
package app.ui;

public final class AuthStateDone extends AuthState {
    public static final AuthStateDone INSTANCE = new AuthStateDone();
}

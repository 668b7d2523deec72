/*
 * Stateless AuthState subclass that is exposed as the shared INSTANCE singleton.
 */
package app.ui;

public final class AuthStateIdle extends AuthState {
    public static final AuthStateIdle INSTANCE = new AuthStateIdle();
}

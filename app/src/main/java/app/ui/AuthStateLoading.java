/*
 * Stateless AuthState subclass, reached through the static INSTANCE singleton field.
 */
package app.ui;

public final class AuthStateLoading extends AuthState {
    public static final AuthStateLoading INSTANCE = new AuthStateLoading();
}

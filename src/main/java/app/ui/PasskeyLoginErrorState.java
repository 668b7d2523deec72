/*
 * PasskeyLoginState variant with no fields, shared as a single INSTANCE.
 */
package app.ui;

public final class PasskeyLoginErrorState extends PasskeyLoginState {
    public static final PasskeyLoginErrorState INSTANCE = new PasskeyLoginErrorState();
}

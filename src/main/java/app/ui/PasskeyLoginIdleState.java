/*
 * PasskeyLoginState variant with no fields, shared as a single INSTANCE.
 */
package app.ui;

public final class PasskeyLoginIdleState extends PasskeyLoginState {
    public static final PasskeyLoginIdleState INSTANCE = new PasskeyLoginIdleState();
}

/*
 * Singleton loading variant of PasskeyPageState; it carries no fields, so INSTANCE is the only
 * value needed.
 */
package app.ui;

public final class PasskeyLoading extends PasskeyPageState {
    public static final PasskeyLoading INSTANCE = new PasskeyLoading();
}

package app.ui;

/**
 * Stateless ScreenState subtype exposing one shared INSTANCE; compare by identity.
 */
public final class ScreenStateClosed extends ScreenState {
    public static final ScreenStateClosed INSTANCE = new ScreenStateClosed();
}

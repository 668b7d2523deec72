package app.ui;

/**
 * Stateless ScreenState subtype exposing one shared INSTANCE; compare by identity.
 */
public final class ScreenStateOpen extends ScreenState {
    public static final ScreenStateOpen INSTANCE = new ScreenStateOpen();
}

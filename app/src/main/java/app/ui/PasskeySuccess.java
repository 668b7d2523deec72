package app.ui;

public final class PasskeySuccess extends PasskeyPageState {
    /**
     * Shared single instance; the class holds no state of its own.
     */
    public static final PasskeySuccess INSTANCE = new PasskeySuccess();
}

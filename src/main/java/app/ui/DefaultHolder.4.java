package app.ui;

public final class DefaultHolder {
    /**
     * The single shared instance; the class declares no state.
     */
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}

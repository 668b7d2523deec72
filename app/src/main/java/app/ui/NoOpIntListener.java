/*
 * Shared singleton position listener whose callback ignores every step value it receives.
 */
package app.ui;

public final class NoOpIntListener implements PositionListener {
    public static final NoOpIntListener INSTANCE;

    @Override
    public final void onPositionChanged(int step) {}

    static {
        NoOpIntListener instance = new NoOpIntListener();
        INSTANCE = instance;
    }
}

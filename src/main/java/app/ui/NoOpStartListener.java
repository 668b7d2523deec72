/*
 * Shared StartListener whose onStart ignores its argument and does nothing.
 */
package app.ui;

public final class NoOpStartListener implements StartListener {
    public static final NoOpStartListener INSTANCE = new NoOpStartListener();

    @Override
    public final void onStart(int i) {
    }
}

/*
 * Shared PositionListener whose onFinished ignores the index and does nothing.
 */
package app.ui;

public final class NoOpIndexListener implements PositionListener {
    public static final NoOpIndexListener INSTANCE = new NoOpIndexListener();

    @Override
    public final void onFinished(int i) {
    }
}

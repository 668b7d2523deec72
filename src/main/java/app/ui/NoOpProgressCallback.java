/*
 * Shared singleton PositionListener whose onComplete ignores the value passed.
 */
package app.ui;

public final class NoOpProgressCallback implements PositionListener {
    public static final NoOpProgressCallback INSTANCE = new NoOpProgressCallback();

    @Override
    public final void onComplete(int it) {
    }
}

/*
 * Shared TrimListener whose hide and show callbacks both do nothing.
 */
package app.ui;

public final class NoOpTrimListener implements TrimListener {
    public static final NoOpTrimListener INSTANCE = new NoOpTrimListener();

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }
}

/*
 * Shared start listener whose onStart ignores the given value.
 */
package app.ui;

public final class EmptyDownloadStartListener implements StartListener {
    public static final EmptyDownloadStartListener INSTANCE = new EmptyDownloadStartListener();

    @Override
    public final void onStart(final int n) {
    }
}

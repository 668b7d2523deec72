/*
 * BooleanCallback that ignores every result passed to it.
 */
package app.ui;

public final class NoOpRefreshCallback implements BooleanCallback {
    @Override
    public final void onResult(boolean result) {
    }
}
